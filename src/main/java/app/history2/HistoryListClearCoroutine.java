/*
 * Suspend block that writes a supplied list into the shared history store and then clears the
 * history fragment's adapter if it has one. invoke routes through create to obtain an instance
 * bound to the given continuation and runs invokeSuspend with Unit; the body does not suspend, so
 * the store update always precedes the adapter clear within a single call.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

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

public final class HistoryListClearCoroutine extends SuspendLambda implements ComparisonFunction {
    public final List items;
    public final HistoryFragment fragment;

    public HistoryListClearCoroutine(List list, HistoryFragment fragment, ContinuationType continuation) {
        // The 2 passed up is the block's arity, matching the scope and continuation that invoke
        // takes.
        super(2, continuation);
        this.items = list;
        this.fragment = fragment;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new HistoryListClearCoroutine(items, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HistoryListClearCoroutine) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(
                UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the store is modified.
        CoroutineSupportKt.throwOnFailure(result);
        ScanPreferences prefs = AppState.INSTANCE;
        // The store changes regardless of the adapter, so a fragment without one still leaves
        // shared history updated.
        AppState.historyStore.replaceAll(items);
        Presenter presenter = fragment.adapter;
        if (presenter != null) {
            presenter.clear();
        }
        return UnitValue.INSTANCE;
    }
}
