/*
 * Coroutine body that records a batch in history. It builds a HistoryRecord from a resource string
 * plus the current millisecond count, a formatted timestamp, 0, and the first path in
 * AppState.imagePaths. It inserts the record and stores the value insert returns in
 * AppState.batchId. activity.historyDatabase must be set first, and imagePaths must be non-empty.
 */
package app.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.history3.HistoryRecord;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class SaveHistoryEntry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchPreviewActivity activity;

    public SaveHistoryEntry(BatchPreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveHistoryEntry(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveHistoryEntry task = (SaveHistoryEntry) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;

        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // M gives the month without zero padding, and hh gives the hour on a 12-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
        String formattedDate = dateFormat.format(new Date());

        BatchPreviewActivity activity = this.activity;

        // The number is appended directly after the string, with no separator.
        String historyName = activity.getResources().getString(2132017183) + System.currentTimeMillis();
        Intrinsics.checkNotNull(formattedDate);

        // An empty imagePaths throws IndexOutOfBoundsException here, and a null first element
        // fails the check below with NullPointerException.
        Object item = AppState.imagePaths.get(0);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        String historyText = (String) item;

        HistoryRecord entity = new HistoryRecord(historyName, formattedDate, 0, historyText);
        HistoryDatabase historyDatabase = activity.historyDatabase;

        if (historyDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        // The value insert returns is narrowed to int, keeping only its low 32 bits.
        AppState.batchId = (int) historyDatabase.getHistoryDao().insert(entity);

        return Unit.INSTANCE;
    }
}
