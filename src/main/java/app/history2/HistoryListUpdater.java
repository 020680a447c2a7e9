/*
 * Hands a finished list to shared history state and refreshes the history screen. a builds a fresh
 * copy that holds the same list and fragment for a new continuation. h runs o on that copy with
 * the unit value. o first rethrows a failed result, then passes the list to AppState.historyItems
 * and calls c on the fragment's adapter.
 */
package app.history2;

import app.state.AppState;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;

public final class HistoryListUpdater extends v6.g_2 implements A6.p_2 {
    public final List list;
    public final HistoryFragment fragment;

    public HistoryListUpdater(List list, HistoryFragment historyFragment, t6.e_2 continuation) {
        super(2, continuation);
        this.list = list;
        this.fragment = historyFragment;
    }

    @Override
    public final t6.e_2 a(Object value, t6.e_2 continuation) {
        return new HistoryListUpdater(list, fragment, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((HistoryListUpdater) a((K6.y_2) scope, (t6.e_2) continuation)).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        AppState.historyItems.g(this.list);
        t0.E_2 adapter = fragment.adapter;
        // The adapter can still be null here. In that case only the shared state takes the list
        // and nothing on screen is refreshed.
        if (adapter != null) {
            adapter.c();
        }
        return Unit.INSTANCE;
    }
}
