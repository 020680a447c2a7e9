/*
 * Suspend block for the history fragment that pushes a new list into AppState.historyList and asks
 * the adapter to redraw everything. create builds an instance bound to a fresh continuation, and
 * invoke runs it with Unit; invokeSuspend finishes without suspending, setting the shared value
 * first so the adapter reads the new list when it rebinds.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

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
 * Replaces the shared history store with the given list, then refreshes the fragment's adapter.
 */
public final class HistoryListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final HistoryFragment fragment;

    public HistoryListRefreshCoroutine(List list, HistoryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryListRefreshCoroutine(items, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HistoryListRefreshCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown, leaving the shared list unchanged.
        ResultKt.throwOnFailure(result);
        // Setting the value first matters: notifyDataSetChanged below makes the adapter rebind,
        // and it should see the new list.
        AppState.historyList.setValue(items);
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // Redraws every row instead of computing a diff, so any size or order change in items
            // is handled.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
