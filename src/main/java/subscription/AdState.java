package subscription;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's premium state over Play Billing. The app is paid only once billing reports a completed
 * purchase; isPremium, isAdFree, isSubscribed, isAdsRemoved, isAdDisabled, isAdReady and isShowing are
 * the names the screens give that one state.
 */
public final class AdState {
    public static final String tag = "BillingClass";
    // Scans allowed without a subscription (the settings counter shows "used/limit").
    public static final int freeScanLimit = 3;
    public static Context context;
    public static BillingClient billingClient;
    // True while billing is connected, so product details can be queried.
    public static final MutableLiveData<Boolean> skuDetailsLoaded = new MutableLiveData<>();
    // Each purchase completed in a purchase flow.
    public static final MutableLiveData<Purchase> clicks = new MutableLiveData<>();
    // Product details kept by querySkuDetails, for launchBilling.
    private static final Map<String, ProductDetails> productDetails = new HashMap<>();
    private static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    public static boolean isAdFree() {
        return premium;
    }

    public static boolean isSubscribed() {
        return premium;
    }

    public static boolean isAdsRemoved() {
        return premium;
    }

    public static boolean isAdDisabled() {
        return premium;
    }

    public static boolean isAdReady() {
        return premium;
    }

    public static boolean isShowing() {
        return premium;
    }

    /**
     * Connects billing; once connected, the purchases already owned set the premium state and
     * skuDetailsLoaded turns true.
     */
    public static void connect(Context context) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    handleError(billingResult.getResponseCode());
                    return;
                }
                queryPurchases(BillingClient.ProductType.SUBS);
                queryPurchases(BillingClient.ProductType.INAPP);
                skuDetailsLoaded.postValue(true);
            }

            @Override
            public void onBillingServiceDisconnected() {
                skuDetailsLoaded.postValue(false);
            }
        });
    }

    /**
     * Queries the products' details for the listener; with keep set, they are also kept for
     * launchBilling.
     */
    public static void querySkuDetails(List<QueryProductDetailsParams.Product> products, boolean keep, ProductDetailsResponseListener listener) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, detailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && keep) {
                for (ProductDetails details : detailsList) {
                    productDetails.put(details.getProductId(), details);
                }
            }
            listener.onProductDetailsResponse(billingResult, detailsList);
        });
    }

    /**
     * Starts the purchase flow for a product whose details querySkuDetails has kept; a
     * subscription is bought through its first offer.
     */
    public static void launchBilling(Activity activity, String productId, String productType) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            Log.e(tag, "No product details for " + productId);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            productParams.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams.build())).build());
    }

    /**
     * The billing client's purchase updates (listener.BillingListener): each completed purchase
     * makes the app paid and goes out through clicks.
     */
    public static void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            handleError(billingResult.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            if (handlePurchase(purchase)) {
                clicks.postValue(purchase);
            }
        }
    }

    /**
     * Logs a billing response code that is not OK; a lost service connection is connected again.
     */
    public static void handleError(int responseCode) {
        Log.e(tag, "Billing response " + responseCode);
        if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED && context != null) {
            connect(context);
        }
    }

    private static void queryPurchases(String productType) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        });
    }

    // A completed purchase makes the app paid and is acknowledged if it was not yet; a pending one
    // changes nothing.
    private static boolean handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return false;
        }
        premium = true;
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, billingResult -> Log.d(tag, "Acknowledged: " + billingResult.getResponseCode()));
        }
        return true;
    }
}
