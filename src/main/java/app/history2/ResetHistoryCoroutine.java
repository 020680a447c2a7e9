/*
 * Suspend block that replaces the shared history store with the supplied list and clears the
 * history fragment's adapter afterwards. create returns a fresh instance bound to the caller's
 * continuation, and invoke runs it with Unit; invokeSuspend has no suspension point, so replacing
 * the store and clearing the adapter run back to back, the store first.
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

public final class ResetHistoryCoroutine extends SuspendLambda implements ComparisonFunction {
    public final List items;
    public final HistoryFragment fragment;

    public ResetHistoryCoroutine(List list, HistoryFragment fragment, ContinuationType continuation) {
        // Arity 2 lines up with invoke's two parameters, scope and continuation.
        super(2, continuation);
        this.items = list;
        this.fragment = fragment;
    }

    @Override
    public final ContinuationType create(Object value, ContinuationType continuation) {
        return new ResetHistoryCoroutine(items, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetHistoryCoroutine) create((CoroutineScopeType) scope,
                (ContinuationType) continuation)).invokeSuspend(
                UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any change is made.
        CoroutineSupportKt.throwOnFailure(result);
        ScanPreferences prefs = AppState.INSTANCE;
        // Replacement happens unconditionally; only the adapter clear depends on the fragment
        // having an adapter.
        AppState.historyStore.replaceAll(items);
        Presenter presenter = fragment.adapter;
        if (presenter != null) {
            presenter.clear();
        }
        return UnitValue.INSTANCE;
    }
}
