package app.history2;

import android.app.Dialog;
import android.content.Intent;

import app.state.AppState;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that closes the processing dialog, then opens WebsiteScanActivity with the text
 * stored in AppState.extractedText.
 */
public final class WebsiteScanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String text;

    public WebsiteScanLambda(HomeFragment homeFragment, String text, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance that carries the same fragment and text and is bound to the given
        // continuation.
        return new WebsiteScanLambda(this.fragment, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebsiteScanLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        Dialog dialog = homeFragment.processingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
            throw null;
        }
        // The dialog is dismissed before navigating. The check above throws if processingDialog
        // was never initialised.
        dialog.dismiss();
        String scanText = this.text;
        if (StringsKt.isBlank(scanText)) {
            scanText = "";
        } else {
        }
        // The value is stored in shared state before startActivity. When the check above holds, an
        // empty string is stored instead of the text.
        AppState.extractedText = scanText;
        homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) WebsiteScanActivity.class));
        return Unit.INSTANCE;
    }
}
