/*
 * Coroutine body that hides the processing dialog only if it was shown, then shows the password
 * dialog with a short toast from a string resource. flag is a shared BooleanRef of the kind
 * ShowProcessingDialogLambda sets to true once it shows that dialog. create passes the same holder
 * object to the new instance, so all copies see one value. A dialog field that is read while
 * unassigned throws an uninitialized-property exception.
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
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class PasswordDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.BooleanRef flag;
    public final HomeFragment fragment;

    public PasswordDialogLambda(HomeFragment homeFragment, Continuation continuation, Ref.BooleanRef flagHolder) {
        super(2, continuation);
        this.flag = flagHolder;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.BooleanRef flagHolder = this.flag;
        return new PasswordDialogLambda(this.fragment, continuation, flagHolder);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PasswordDialogLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean processingShown = this.flag.element;
        HomeFragment homeFragment = this.fragment;
        // When the flag is false the processing dialog is left alone, so that field does not need
        // to be set.
        if (processingShown) {
            Dialog processingDialog = homeFragment.processingDialog;
            if (processingDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
                throw null;
            }
            processingDialog.dismiss();
        }
        Dialog dialog = homeFragment.passwordDialog;
        if (dialog != null) {
            dialog.show();
            // 0 is Toast.LENGTH_SHORT; the message text comes from a string resource.
            Toast.makeText(homeFragment.requireContext(), homeFragment.getResources().getString(2132017527), 0).show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordDialog");
        throw null;
    }
}
