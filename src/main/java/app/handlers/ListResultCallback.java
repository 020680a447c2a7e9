package app.handlers;

import android.content.Context;
import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity;

import A6.l_2;
import f6.Z_2;
import k3.e_2;
import m1.g_2;
import subscription.AdState;

import java.util.List;

public final class ListResultCallback implements e_2 {
    public final l_2 callback;

    public ListResultCallback(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Logs the response code every time. Only code 0 passes the products to the callback.
     */
    public final void handleResult(g_2 billingResult, List products) {
        Context context = AdState.context;
        l_2 callback = this.callback;
        Z_2.f(callback, "$callback");
        Z_2.f(billingResult, "p0");
        Z_2.f(products, "p1");
        Log.e(AdState.tag, String.valueOf(billingResult.b));
        if (billingResult.b == 0) {
            callback.i(products);
        } else {
            Log.e(AdState.tag, "ErrorPoint27");
            Context context2 = AdState.context;
            AdState.handleError(billingResult.b);
        }
    }

    @Override
    public final void c(Object obj) {
        int value = MainActivity.DEFAULT_STATE;
        l_2 callback = this.callback;
        Z_2.f(callback, "$tmp0");
        callback.i(obj);
    }
}
