/*
 * Suspend block that reads the owning fragment's database and returns whatever getAllHistory
 * yields, falling back to null if the database reference or its DAO is null. create makes a new
 * instance tied to the supplied continuation, and invoke uses it to run invokeSuspend with Unit in
 * one pass without suspending.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import app.history3.HistoryBatchDao;
import continuation.ContinuationType;
import functions.ComparisonFunction;
import internal.coroutines.CoroutineSupportKt;
import scope.CoroutineScopeType;
import suspend.SuspendLambda;
import unit.UnitValue;

public final class DatabaseQueryCoroutine extends SuspendLambda implements ComparisonFunction {
    public final HistoryListFragment owner;

    public DatabaseQueryCoroutine(HistoryListFragment historyListFragment, ContinuationType continuation) {
        super(2, continuation);
        this.owner = historyListFragment;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new DatabaseQueryCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DatabaseQueryCoroutine) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(
                UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so no query runs in that case.
        CoroutineSupportKt.throwOnFailure(result);
        HistoryBatchDao allHistory;
        HistoryDatabase database = owner.database;
        // Either missing link gives null rather than an exception; the caller has to handle a null
        // result as well as a list.
        return (database == null || (allHistory = database.getHistoryDao()) == null) ? null : allHistory.getAllHistory();
    }
}
