/*
 * Coroutine body that shows one short toast with a fixed string resource, taking the context and
 * resources from the host HistoryListFragment.
 */
package app.history2;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToastNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryListFragment host;

    public ToastNotifier(HistoryListFragment historyListFragment, Continuation continuationType) {
        super(2, continuationType);
        this.host = historyListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationType) {
        return new ToastNotifier(this.host, continuationType);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToastNotifier notifier = (ToastNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned; invokeSuspend itself returns
        // Unit here.
        notifier.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        androidx.fragment.app.Fragment fragment = this.host;
        // Toast.makeText needs a thread with a Looper, so this must run on one, such as the main
        // dispatcher. getResources throws IllegalStateException when the host is not attached to a
        // context.
        Toast.makeText(fragment.getContext(), fragment.getResources().getString(2132017277), 0).show();
        return Unit.INSTANCE;
    }
}
