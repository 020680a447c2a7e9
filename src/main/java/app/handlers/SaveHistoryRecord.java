/*
 * Coroutine body that inserts one HistoryRecord for the current image into the activity's history
 * database. It stores the returned row id in AppState.batchId, the key LoadHistoryList queries by.
 * It requires historyDatabase to be assigned and AppState.imageUrl to be non-null.
 */
package app.handlers;

import app.history3.HistoryRecord;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.state.AppState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveHistoryRecord extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImagePreviewActivity activity;

    public SaveHistoryRecord(ImagePreviewActivity imagePreviewActivity, Continuation completion) {
        super(2, completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveHistoryRecord(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveHistoryRecord)
                create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The month is not zero-padded, and hh is a 12-hour clock with no AM/PM marker, so morning
        // and afternoon times look alike. The default locale and time zone apply.
        String format = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());
        ImagePreviewActivity imagePreviewActivity = this.activity;
        // The record name is a string resource followed directly by the current epoch
        // milliseconds, with no separator between them.
        String record = imagePreviewActivity.getResources().getString(
                        R.string.photo_method)
                + System.currentTimeMillis();
        Intrinsics.checkNotNull(format);
        String imagePath = AppState.imageUrl;
        // A null AppState.imageUrl throws here, before anything is written to the database.
        Intrinsics.checkNotNull(imagePath);
        // The third argument is fixed at 0 for every record created by this body.
        HistoryRecord historyRecord = new HistoryRecord(record, format, 0, imagePath);
        HistoryDatabase database = imagePreviewActivity.historyDatabase;
        if (database != null) {
            // insert returns the new row id as a long. The int cast keeps only the low 32 bits, so
            // an id above Integer.MAX_VALUE would wrap to a negative batchId.
            AppState.batchId = (int) database.getHistoryDao().insert(historyRecord);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
