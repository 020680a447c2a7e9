/*
 * Coroutine body that shows HomeFragment's processing dialog and then sets the shared BooleanRef
 * to true to record that it is on screen. create hands the same holder to each new instance, so
 * any other step holding that object can later check it before dismissing the dialog. If the
 * dialog was never assigned, an uninitialized-property exception is thrown and the flag is not
 * set.
 */
package app.history2;

import android.app.Dialog;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ShowProcessingDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final Ref.BooleanRef flag;

    public ShowProcessingDialogLambda(HomeFragment homeFragment, Continuation continuation, Ref.BooleanRef flagHolder) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.flag = flagHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProcessingDialogLambda(this.fragment, continuation, this.flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProcessingDialogLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Dialog dialog = this.fragment.processingDialog;
        if (dialog != null) {
            // Showing comes before setting the flag, so the flag turns true only after show has
            // returned.
            dialog.show();
            this.flag.element = true;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
        throw null;
    }
}
