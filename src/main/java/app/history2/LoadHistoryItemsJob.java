/*
 * Runs as a SuspendLambda: invoke builds a fresh job through create and calls invokeSuspend with
 * Unit. The body has no suspension point, so it finishes in one pass on whatever thread runs it.
 * The body sets AppState.batchId, queries the owner's database and rebuilds AppState.batchRecords
 * and AppState.imagePaths as parallel lists, with one entry in each per record.
 */
package app.history2;

import android.util.Log;

import app.history3.BatchRecord;
import app.history3.HistoryBatchDao;
import app.state.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that loads the batch records for batch id batchId from the owner's database into the
 * shared AppState lists.
 */
public final class LoadHistoryItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int batchId;
    public final HistoryListFragment owner;

    /**
     * batchId is carried into every copy that create makes, so each run queries the same batch.
     */
    public LoadHistoryItemsJob(HistoryListFragment historyListFragment, int batchId, Continuation continuation) {
        super(2, continuation);
        this.owner = historyListFragment;

        this.batchId = batchId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        HistoryListFragment historyListFragment = this.owner;
        return new LoadHistoryItemsJob(historyListFragment, this.batchId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        LoadHistoryItemsJob job = (LoadHistoryItemsJob) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        List<BatchRecord> records = null;
        // Rethrows if the coroutine was resumed with a failed Result, before any shared state
        // changes.
        ResultKt.throwOnFailure(value);
        // The opened batch becomes the current one, whose text an edit rebuilds.
        AppState.batchId = batchId;
        HistoryDatabase database = this.owner.database;
        if (database != null) {
            HistoryBatchDao dao = database.getHistoryDao();
            if  (dao != null) {
                records = dao.getBatchesByBatchId(batchId);
            }


        }
        // Both lists are cleared even when the database or DAO is null; in that case they stay
        // empty while batchId is still updated.
        AppState.imagePaths.clear();
        AppState.batchRecords.clear();
        if (records != null) {
            for (BatchRecord batchRecord : records) {
                AppState.batchRecords.add(batchRecord);


                // A null or empty batchImage falls back to defaultTitle, which keeps the two lists
                // aligned. For example, records with images "a.jpg" and "" give imagePaths
                // ["a.jpg", defaultTitle]. checkNotNull throws if defaultTitle is null.
                if (batchRecord.batchImage == null || batchRecord.batchImage.length() == 0) {
                    ArrayList fileNames = AppState.imagePaths;
                    String defaultTitle = AppState.defaultTitle;
                    Intrinsics.checkNotNull(defaultTitle);
                    fileNames.add(defaultTitle);
                }
                else {
                    AppState.imagePaths.add(batchRecord.batchImage);
                }

                Log.d("historygetch", "itemClick: " + AppState.imagePaths);

            }
        }
        return Unit.INSTANCE;
    }
}
