/*
 * Suspend block that loads the records of one folder from the history fragment's database into
 * shared state. It records the folder as the current batch id, queries the DAO by that id, then
 * rebuilds AppState.batchRecords and AppState.imagePaths from the result. create makes an instance
 * bound to a fresh continuation and invoke runs it with Unit; the body completes without
 * suspending.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import app.history3.BatchRecord;
import app.history3.HistoryBatchDao;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.state.AppState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

public final class LoadHistoryCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;
    /**
     * Batch id used both as the query key and as the value stored in AppState.batchId.
     */
    public final int folderId;

    public LoadHistoryCoroutine2(HistoryFragment fragment, int folderId, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadHistoryCoroutine2(fragment, folderId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHistoryCoroutine2) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The id is stored before the query, so it changes even when the database or DAO is
        // missing and nothing loads.
        AppState.batchId = folderId;
        HistoryDatabase database = fragment.database;
        HistoryBatchDao dao;
        List records;
        if (database != null && (dao = database.getHistoryDao()) != null) {
            records = dao.getBatchesByBatchId(folderId);
        } else {
            records = null;
        }

        // Both lists are cleared whatever the query returned, so a missing database or null result
        // leaves them empty instead of holding the previous folder's entries.
        AppState.imagePaths.clear();
        AppState.batchRecords.clear();
        if (records != null) {
            // Records and images are appended in step, so index i of imagePaths always belongs to
            // index i of batchRecords.
            for (BatchRecord record : (List<BatchRecord>) records) {
                AppState.batchRecords.add(record);
                // Each record's batchImage is added even when it is null, which keeps the two
                // lists the same length.
                AppState.imagePaths.add(record.batchImage);
            }
        }
        return Unit.INSTANCE;
    }
}
