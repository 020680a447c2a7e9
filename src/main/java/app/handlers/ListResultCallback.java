/*
 * Passes a result on to a stored Kotlin function. handleResult forwards the product list only when
 * the billing response code is 0; otherwise it logs and hands the code to AdState.handleError.
 * onSuccess forwards whatever the task delivers, with no check.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import subscription.AdState;

import java.util.List;

public final class ListResultCallback implements OnSuccessListener {
    public final Function1 callback;

    public ListResultCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void handleResult(BillingResult billingResult, List products) {
        Context context = AdState.context;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(products, "p1");
        Log.e(AdState.tag, String.valueOf(billingResult.getResponseCode()));
        // Response code 0 is the billing library's OK. Every other code, such as 1 for a user
        // cancel, goes to the error branch and the callback is not invoked.
        if (billingResult.getResponseCode() == 0) {
            callback.invoke(products);
        } else {
            Log.e(AdState.tag, "ErrorPoint27");
            Context context2 = AdState.context;
            AdState.handleError(billingResult.getResponseCode());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        int value = MainActivity.DEFAULT_STATE;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
