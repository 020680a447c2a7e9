/*
 * Runs as a two-argument suspend block that overwrites the shared history store with a supplied
 * list and then clears the owning list fragment's adapter. invoke builds a fresh instance through
 * create, bound to the new continuation, and starts invokeSuspend with Unit. invokeSuspend runs
 * straight through without suspending, so the store replacement and the adapter clear happen in
 * that order in one pass.
 */
package app.history2;

import continuation.ContinuationType;
import functions.ComparisonFunction;
import internal.coroutines.CoroutineSupportKt;
import prefs.ScanPreferences;
import presenter.Presenter;
import scope.CoroutineScopeType;
import state.AppState;
import suspend.SuspendLambda;
import unit.UnitValue;

import java.util.List;

public final class ClearFragmentStateCoroutine extends SuspendLambda implements ComparisonFunction {
    public final List items;
    public final HistoryListFragment owner;

    public ClearFragmentStateCoroutine(List list, HistoryListFragment historyListFragment, ContinuationType continuation) {
        // Arity 2 matches invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.items = list;
        this.owner = historyListFragment;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new ClearFragmentStateCoroutine(items, owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearFragmentStateCoroutine) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(
                UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value the block was resumed with is a failure, before any state is
        // touched.
        CoroutineSupportKt.throwOnFailure(result);
        ScanPreferences prefs = AppState.INSTANCE;
        // The store is replaced even when the fragment has no adapter, so the shared list never
        // depends on an adapter existing.
        AppState.historyStore.replaceAll(items);
        Presenter presenter = owner.adapter;
        // Unlike ListFragmentRefreshCoroutine, this always returns Unit, whether or not an adapter
        // existed.
        if (presenter != null) {
            presenter.clear();
        }
        return UnitValue.INSTANCE;
    }
}
