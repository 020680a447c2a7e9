/*
 * Suspend block that returns the result of getAllHistory from the owning fragment's database DAO,
 * or null when either the database or its DAO is null. invoke creates a copy bound to the new
 * continuation through create and runs invokeSuspend with Unit, which completes without suspending
 * and hands the list back to the caller unchanged.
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

public final class DatabaseCountCoroutine extends SuspendLambda implements ComparisonFunction {
    public final HistoryListFragment owner;

    public DatabaseCountCoroutine(HistoryListFragment historyListFragment, ContinuationType continuation) {
        super(2, continuation);
        this.owner = historyListFragment;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new DatabaseCountCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DatabaseCountCoroutine) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value instead of querying.
        CoroutineSupportKt.throwOnFailure(result);
        HistoryBatchDao allHistory;
        HistoryDatabase database = owner.database;
        // The DAO is assigned inside the condition so it is fetched once; the || short-circuits,
        // so getHistoryDao is never called on a null database.
        return (database == null || (allHistory = database.getHistoryDao()) == null) ? null : allHistory.getAllHistory();
    }
}
