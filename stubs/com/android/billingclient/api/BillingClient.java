// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing 7): it answers unpaid. The
// connection succeeds, every product asked for has details with a plain price, no purchase is owned and
// every purchase flow ends in USER_CANCELED. Only a test's own recordPurchaseForTest call adds a purchase (then
// owned, and what a purchase flow completes with).
// Answers reach the listeners on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, List<Purchase>> recordedPurchases = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: records a purchase of the given product type that queryPurchasesAsync then returns. */
    public static void recordPurchaseForTest(String productType, Purchase purchase) {
        recordedPurchases.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * ready turns true at once, before the setup callback runs, whereas Play Billing reports ready
     * only after the service connects.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(recordedPurchases.getOrDefault(params.productType, new ArrayList<>()));
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // A purchase a test has recorded completes the flow; otherwise the flow ends unpaid.
        List<Purchase> recorded = new ArrayList<>();
        // params are ignored, and the flow completes with every recorded purchase of any type,
        // whereas Play Billing returns only what was bought in the flow.
        recordedPurchases.values().forEach(recorded::addAll);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(recorded.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), recorded.isEmpty() ? null : recorded));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here, whereas Play Billing's build() throws unless pending purchases were
         * enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
