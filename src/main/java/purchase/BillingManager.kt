/*
 * Works on AdState's shared billing client. initialize connects the client when it is not ready,
 * the products gathered by setProductImages become a details query, and purchase queries go to the
 * same client. products is the only state the manager keeps itself. setProductImages appends to
 * it, so clear must empty it before a new set is added.
 */
package purchase

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import subscription.AdState

/**
 * A paywall screen's billing helper: it connects billing for the screen, and queries the details of
 * the offer's products (set by setProductImages) or the subscriptions owned.
 */
class BillingManager(private val activity: Activity) {
    private val products = ArrayList<ProductDetails>()

    fun initialize() {
        if (!AdState.billingClient.isReady) AdState.connect(activity)
    }

    fun clear() = products.clear()

    /** Sets the offer's products; a missing one is left out. */
    fun setProductImages(offer: ProductDetails?, regular: ProductDetails?) {
        products.addAll(listOfNotNull(offer, regular))
    }

    fun queryProducts(listener: ProductDetailsResponseListener) {
        // Each kept ProductDetails is turned back into a query entry by its id and type. keep is
        // passed as true, so AdState stores the answers where launchBilling can find them.
        val query = products.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId).setProductType(it.productType).build()
        }
        AdState.querySkuDetails(query, true, listener)
    }

    fun queryPurchases(listener: PurchasesResponseListener) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        AdState.billingClient.queryPurchasesAsync(params, listener)
    }
}
