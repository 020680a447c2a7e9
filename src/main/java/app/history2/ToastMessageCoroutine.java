/*
 * Shows a short message on the history screen as a one-step coroutine body with no suspension
 * point.
 */
package app.history2;

import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that only shows a message. create makes a new copy for each run, and invoke starts it
 * with the unit value.
 */
public final class ToastMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HistoryFragment fragment;

    public ToastMessageCoroutine(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);

        this.fragment = historyFragment;

    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToastMessageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        return new ToastMessageCoroutine(fragment, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure. invoke always passes the unit value, so
        // that path normally continues.
        ResultKt.throwOnFailure(result);

        HistoryFragment historyFragment = this.fragment;
        // 0 is LENGTH_SHORT. Fragment.getResources goes through requireContext, so calling this on
        // a detached fragment throws IllegalStateException.
        Toast.makeText(historyFragment.getContext(), historyFragment.getResources().getString(2132017277), 0).show();

        return Unit.INSTANCE;

    }
}
