/*
 * Suspend lambda that publishes a history list. invoke builds a fresh instance through create with
 * the given continuation and runs invokeSuspend once with Unit. invokeSuspend sets
 * AppState.historyList to items and notifies the owner's adapter when one exists. It has no
 * suspension point, so it completes on whatever dispatcher invokes it; RenameHistoryItemJob runs
 * it on Main.
 */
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
 * Replaces the shared history store and refreshes the owner's adapter.
 */
public final class ListFragmentRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final HistoryListFragment owner;

    public ListFragmentRefreshCoroutine(List list, HistoryListFragment historyListFragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.owner = historyListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores value and copies items and owner, so every run publishes the same list to
        // the same owner.
        return new ListFragmentRefreshCoroutine(items, owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListFragmentRefreshCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result is rethrown first.
        ResultKt.throwOnFailure(result);
        AppState.historyList.setValue(items);
        HistoryAdapter adapter = owner.adapter;
        // The return value tells the cases apart: Unit means the adapter existed and was refreshed,
        // null means there was no adapter. The store is replaced in both cases.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        return null;
    }
}
