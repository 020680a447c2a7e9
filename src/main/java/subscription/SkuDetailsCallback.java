/*
 * Passes a product-details query on to LiveData: every answer, whatever its response code, is
 * posted as a list into the LiveData given at construction.
 */
package subscription;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Posts the queried product details into the LiveData that SubscriptionActivity observes; kind 1
 * serves the subscription list, kind 0 the pending one.
 */
public final class SkuDetailsCallback implements ProductDetailsResponseListener {
    public final int kind;
    /**
     * Typed as LiveData but cast to MutableLiveData when posting, so it must be a MutableLiveData
     * or the cast throws ClassCastException.
     */
    public final LiveData details;

    public SkuDetailsCallback(int kind, LiveData details) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ((MutableLiveData) this.details).postValue(productDetailsList);
    }
}
