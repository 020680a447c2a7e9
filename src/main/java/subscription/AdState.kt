/*
 * Owns the single BillingClient and the premium flag, and every billing step passes through it.
 * connect opens the connection and, once it is ready, reads the purchases already owned.
 * querySkuDetails fetches product details and can keep them, launchBilling buys a kept product,
 * and onPurchasesUpdated receives the outcome. Every completed purchase, whether owned or just
 * bought, goes through handlePurchase, which sets the flag and acknowledges the purchase.
 */
package subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's premium state over Play Billing. The app is paid only once billing reports a completed
 * purchase; isPremium, isAdFree, isSubscribed, isAdsRemoved, isAdDisabled, isAdReady and isShowing are
 * the names the screens give that one state.
 */
object AdState {
    const val tag = "BillingClass"

    // Scans allowed without a subscription (the settings counter shows "used/limit").
    const val freeScanLimit = 3

    // The settings screen's name for freeScanLimit.
    const val total = freeScanLimit

    @JvmField var context: Context? = null
    /**
     * Must be assigned before connect or any query, since it is not set in this object; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    // True while billing is connected, so product details can be queried.
    @JvmField val skuDetailsLoaded = MutableLiveData<Boolean>()

    // Each purchase completed in a purchase flow.
    @JvmField val clicks = MutableLiveData<Purchase>()

    // Product details kept by querySkuDetails, for launchBilling.
    private val productDetails = HashMap<String, ProductDetails>()
    /**
     * Written only by handlePurchase and only to true, so it stays false until a completed
     * purchase is seen in this process.
     */
    private var premium = false

    @JvmStatic fun isPremium() = premium
    @JvmStatic fun isAdFree() = premium
    @JvmStatic fun isSubscribed() = premium
    @JvmStatic fun isAdsRemoved() = premium
    @JvmStatic fun isAdDisabled() = premium
    @JvmStatic fun isAdReady() = premium
    @JvmStatic fun isShowing() = premium

    /**
     * Connects billing; once connected, the purchases already owned set the premium state and
     * skuDetailsLoaded turns true.
     */
    @JvmStatic
    fun connect(context: Context?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup goes to handleError and skips the purchase reads, and
                // skuDetailsLoaded is left as it was.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    handleError(billingResult.responseCode)
                    return
                }
                // Both product types are read, so either a subscription or a one-time purchase can
                // make the app paid. The two answers arrive asynchronously and in no set order.
                queryPurchases(BillingClient.ProductType.SUBS)
                queryPurchases(BillingClient.ProductType.INAPP)
                // postValue is used because this callback may run off the main thread. Observers
                // see true once the purchase queries have started, not once they have answered.
                skuDetailsLoaded.postValue(true)
            }

            override fun onBillingServiceDisconnected() {
                skuDetailsLoaded.postValue(false)
            }
        })
    }

    /**
     * Queries the products' details for the listener; with keep set, they are also kept for
     * launchBilling.
     */
    @JvmStatic
    fun querySkuDetails(products: List<QueryProductDetailsParams.Product>, keep: Boolean, listener: ProductDetailsResponseListener) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The details are kept before the listener is called, so a listener that starts a purchase
        // right away finds them in the map.
        billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && keep) {
                detailsList.forEach { productDetails[it.productId] = it }
            }
            listener.onProductDetailsResponse(billingResult, detailsList)
        }
    }

    /**
     * Starts the purchase flow for a product whose details querySkuDetails has kept; a
     * subscription is bought through its first offer.
     */
    @JvmStatic
    fun launchBilling(activity: Activity, productId: String, productType: String) {
        // Only products kept by querySkuDetails with keep set can be bought; an unknown id is
        // logged and no flow starts.
        val details = productDetails[productId]
        if (details == null) {
            Log.e(tag, "No product details for $productId")
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (productType == BillingClient.ProductType.SUBS) {
            // A subscription needs an offer token, and the first offer is taken, so the kept
            // details must carry at least one offer.
            productParams.setOfferToken(details.subscriptionOfferDetails!![0].offerToken)
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build())
    }

    /**
     * The billing client's purchase updates (listener.BillingListener): each completed purchase
     * makes the app paid and goes out through clicks.
     */
    @JvmStatic
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow goes to handleError, and so does an OK answer with no list,
        // which is then only logged.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            handleError(billingResult.responseCode)
            return
        }
        for (purchase in purchases) {
            // postValue keeps only the latest value until the main thread takes it. When one
            // update holds several completed purchases, an observer may therefore see only the
            // last one.
            if (handlePurchase(purchase)) clicks.postValue(purchase)
        }
    }

    /**
     * Logs a billing response code that is not OK; a lost service connection is connected again.
     */
    @JvmStatic
    fun handleError(responseCode: Int) {
        Log.e(tag, "Billing response $responseCode")
        if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED && context != null) connect(context)
    }

    // The purchases owned of the type: each completed one sets the premium state and is handed to owned.
    fun queryPurchases(productType: String, owned: (Purchase) -> Unit = {}) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // owned runs only for purchases that handlePurchase accepts. connect passes no callback,
        // so there the query only sets the flag and acknowledges.
        billingClient.queryPurchasesAsync(params) { _, purchases -> purchases.forEach { if (handlePurchase(it)) owned(it) } }
    }

    // A completed purchase makes the app paid and is acknowledged if it was not yet; a pending one
    // changes nothing.
    private fun handlePurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        premium = true
        // Acknowledgement is sent each time an unacknowledged purchase is seen, and its result is
        // only logged.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { Log.d(tag, "Acknowledged: ${it.responseCode}") }
        }
        return true
    }
}
