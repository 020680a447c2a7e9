package app.handlers;

import android.content.Context;
import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity;

import kotlin.jvm.functions.Function1;
import f6.Z_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.android.billingclient.api.BillingResult;
import subscription.AdState;

import java.util.List;

public final class ListResultCallback implements OnSuccessListener {
    public final Function1 callback;

    public ListResultCallback(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Logs the response code every time. Only code 0 passes the products to the callback.
     */
    public final void handleResult(BillingResult billingResult, List products) {
        Context context = AdState.context;
        Function1 callback = this.callback;
        Z_2.f(callback, "$callback");
        Z_2.f(billingResult, "p0");
        Z_2.f(products, "p1");
        Log.e(AdState.tag, String.valueOf(billingResult.getResponseCode()));
        if (billingResult.getResponseCode() == 0) {
            callback.invoke(products);
        } else {
            Log.e(AdState.tag, "ErrorPoint27");
            Context context2 = AdState.context;
            AdState.handleError(billingResult.getResponseCode());
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int value = MainActivity.DEFAULT_STATE;
        Function1 callback = this.callback;
        Z_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }
}
