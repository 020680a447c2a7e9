/*
 * Wraps the billing state held in AdState as LiveData for screens. Each method registers the given
 * observer against the owner's lifecycle, so the observer stops receiving values once that owner
 * is destroyed. Connection state and purchases come from AdState's shared LiveData, while each
 * product query gets a LiveData of its own. Several methods are plain aliases that forward their
 * arguments unchanged.
 */
package billing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import subscription.AdState

/**
 * The paywall screens' view of billing (kept in AdState): the connection, the products' details and
 * the completed purchases, each handed to an observer for the screen's lifecycle.
 */
object BillingService {

    fun isAvailable(): Boolean = AdState.billingClient.isReady

    fun isReady(): Boolean = isAvailable()

    /** Reports the connection state; billing is connected first if it is not. */
    fun waitForConnection(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        // The observer is registered whether or not a connection attempt was started, so both an
        // already-ready client and a fresh connect reach it through skuDetailsLoaded.
        if (!isAvailable()) AdState.connect(AdState.context)
        AdState.skuDetailsLoaded.observe(owner, observer)
    }

    fun startConnection(owner: LifecycleOwner, observer: Observer<in Boolean>) = waitForConnection(owner, observer)

    /** Queries the products' details and hands them to the observer. */
    fun observeProducts(products: List<QueryProductDetailsParams.Product>, owner: LifecycleOwner, observer: Observer<in List<ProductDetails>>) {
        // Each call makes a new LiveData and observes it before the query starts, so a result
        // posted from any thread reaches the observer on the main thread. Calling twice registers
        // two independent observers.
        val details = MutableLiveData<List<ProductDetails>>()
        details.observe(owner, observer)
        AdState.querySkuDetails(products, true) { _, detailsList -> details.postValue(detailsList) }
    }

    fun observeFallbackProducts(products: List<QueryProductDetailsParams.Product>, owner: LifecycleOwner, observer: Observer<in List<ProductDetails>>) =
        observeProducts(products, owner, observer)

    fun querySubscriptionPrices(products: List<QueryProductDetailsParams.Product>, owner: LifecycleOwner, observer: Observer<in List<ProductDetails>>) =
        observeProducts(products, owner, observer)

    fun queryProductPrices(products: List<QueryProductDetailsParams.Product>, owner: LifecycleOwner, observer: Observer<in List<ProductDetails>>) =
        observeProducts(products, owner, observer)

    /** Hands each purchase completed in a purchase flow to the observer. */
    fun observeLifecycleEvents(owner: LifecycleOwner, observer: Observer<in Purchase>) = AdState.clicks.observe(owner, observer)

    /** Hands each completed purchase already owned (queried as AdState.connect does), and each later one, to the observer. */
    fun checkPurchases(owner: LifecycleOwner, observer: Observer<in Purchase>) {
        observeLifecycleEvents(owner, observer)
        // Owned purchases go to onChanged directly, not through LiveData. They arrive on whatever
        // thread AdState calls back on, even if the owner is not yet started.
        AdState.queryPurchases(BillingClient.ProductType.SUBS, observer::onChanged)
        AdState.queryPurchases(BillingClient.ProductType.INAPP, observer::onChanged)
    }
}
