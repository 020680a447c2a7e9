package app.history2;

import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

/**
 * Coroutine that only shows a message. a makes a new copy for each run, and h starts it with the
 * unit value.
 */
public final class ToastMessageCoroutine extends v6.g_2 implements A6.p_2 {

    public final HistoryFragment fragment;

    public ToastMessageCoroutine(HistoryFragment historyFragment, t6.e_2 continuation) {
        super(2, continuation);

        this.fragment = historyFragment;

    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ToastMessageCoroutine) a((K6.y_2) scope, (t6.e_2) continuation)).o(r6.j_2.a);
    }

    @Override
    public final t6.e_2 a(Object value, t6.e_2 continuation) {

        return new ToastMessageCoroutine(fragment, continuation);
    }


    @Override
    public final Object o(Object result) {
        c3.s_2.h(result);

        HistoryFragment historyFragment = this.fragment;
        // Duration 0 is Toast.LENGTH_SHORT, and the text comes from string resource 2132017277.
        Toast.makeText(historyFragment.n(), historyFragment.t().getString(2132017277), 0).show();

        return r6.j_2.a;

    }
}
