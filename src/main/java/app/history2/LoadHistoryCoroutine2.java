package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import app.history3.BatchRecord;
import app.history3.HistoryBatchDao;
import continuation.ContinuationType;
import functions.ComparisonFunction;
import internal.coroutines.CoroutineSupportKt;
import scope.CoroutineScopeType;
import state.AppState;
import suspend.SuspendLambda;
import unit.UnitValue;

import java.util.List;

/**
 * Loads the records of one batch, selected by folderId, into the shared batch lists.
 */
public final class LoadHistoryCoroutine2 extends SuspendLambda implements ComparisonFunction {
    public final HistoryFragment fragment;
    public final int folderId;

    public LoadHistoryCoroutine2(HistoryFragment fragment, int folderId, ContinuationType continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new LoadHistoryCoroutine2(fragment, folderId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHistoryCoroutine2) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(
                UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSupportKt.throwOnFailure(result);
        HistoryDatabase database = fragment.database;
        HistoryBatchDao dao;
        List records;
        // With no database or DAO, records stays null and the lists below end up empty.
        if (database != null && (dao = database.getHistoryDao()) != null) {
            records = dao.getBatchesByBatchId(folderId);
        } else {
            records = null;
        }

        // Both lists are cleared before filling, even when nothing was loaded, so entries from the
        // previous batch never remain.
        AppState.batchImages.clear();
        AppState.batchRecords.clear();
        if (records != null) {
            // Records and images are appended in step, so index i of batchImages always belongs to
            // index i of batchRecords.
            for (BatchRecord record : (List<BatchRecord>) records) {
                AppState.batchRecords.add(record);
                AppState.batchImages.add(record.batchImage);
            }
        }
        return UnitValue.INSTANCE;
    }
}
