/*
 * Coroutine body that reports a failure from HomeFragment's processing by closing the fragment's
 * processing dialog and then showing a short toast with the exception's message. create copies the
 * captured fragment and exception into a fresh instance tied to the new continuation, and invoke
 * runs that copy's invokeSuspend at once. The dialog must already be assigned, otherwise an
 * uninitialized-property exception is thrown before any toast appears.
 */
package app.history2;

import android.app.Dialog;
import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final Exception error;

    public ErrorToastLambda(HomeFragment homeFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToastLambda(this.fragment, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result holds a failure, so the UI is not touched after a
        // failed step.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        Dialog dialog = homeFragment.processingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
            throw null;
        }
        dialog.dismiss();
        // String.valueOf turns a null message into the text "null" instead of failing; 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(homeFragment.requireContext(), String.valueOf(this.error.getMessage()), 0).show();
        return Unit.INSTANCE;
    }
}
