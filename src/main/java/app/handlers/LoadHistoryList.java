/*
 * Coroutine body that copies every batch record stored under AppState.batchId from the activity's
 * history database into the shared AppState.batchRecords list. It needs the activity's
 * historyDatabase assigned beforehand, and it needs AppState.batchId to hold the id to query,
 * which SaveHistoryRecord sets.
 */
package app.handlers;

import app.history3.BatchRecord;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.state.AppState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadHistoryList extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImagePreviewActivity activity;

    public LoadHistoryList(ImagePreviewActivity imagePreviewActivity, Continuation completion) {
        super(2, completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Returns a fresh instance bound to the same activity for each launch. The value argument
        // is ignored.
        return new LoadHistoryList(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance and runs its body at once, with Unit as the resumed value.
        return ((LoadHistoryList)
                create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImagePreviewActivity imagePreviewActivity = this.activity;
        HistoryDatabase database = imagePreviewActivity.historyDatabase;
        if (database != null) {
            // The cast expects the DAO to return an ArrayList. Any other List type fails here with
            // ClassCastException.
            List<BatchRecord> historyList =
                    (ArrayList<BatchRecord>) database.getHistoryDao().getBatchesByBatchId(AppState.batchId);
            Iterator<BatchRecord> it = historyList.iterator();

            while (it.hasNext()) {
                // Records are appended to the shared list, not replacing its contents, so running
                // this twice for the same batch adds each record twice.
                AppState.batchRecords.add(it.next());
            }
            return Unit.INSTANCE;
        }
        // A null historyDatabase throws UninitializedPropertyAccessException named "instance", and
        // nothing is added to the list.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
