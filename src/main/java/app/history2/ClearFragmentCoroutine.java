package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.history.HistoryAdapter;
import kotlinx.coroutines.CoroutineScope;
import app.state.AppState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

/**
 * Replaces the shared history store and clears the owner's adapter.
 */
public final class ClearFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final HistoryListFragment owner;

    public ClearFragmentCoroutine(List list, HistoryListFragment historyListFragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.owner = historyListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearFragmentCoroutine(items, owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearFragmentCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result is rethrown first.
        ResultKt.throwOnFailure(result);
        AppState.historyList.setValue(items);
        HistoryAdapter presenter = owner.adapter;
        // The return value tells the cases apart: Unit means the adapter existed and was cleared,
        // null means there was no adapter. The store is replaced in both cases.
        if (presenter != null) {
            presenter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        return null;
    }
}
