/*
 * Coroutine body that moves the bound layout's progress bar to a single value fixed when the
 * object is built. Each create call yields a copy holding the same binding and value but the new
 * continuation, which invoke then runs immediately. Values outside the bar's range are limited to
 * that range by the bar itself.
 */
package app.history2;

import app.databinding.ProgressLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressLayoutBinding binding;
    public final int progress;

    public ProgressUpdateLambda(ProgressLayoutBinding progressLayoutBinding, int i, Continuation continuation) {
        super(2, continuation);
        this.binding = progressLayoutBinding;
        this.progress = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateLambda(this.binding, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops with the stored exception if the resumed result failed, leaving the bar unchanged.
        ResultKt.throwOnFailure(obj);
        this.binding.progressBar.setProgress(this.progress);
        return Unit.INSTANCE;
    }
}
