/*
 * Test helpers that change the billing state every screen reads. buy() records a subscription in
 * BillingClient and has AdState query it again. forget() resets BillingClient, AdState and its
 * LiveData by reflection after each test. goOffline() removes the active network.
 */
package subscription

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: a purchase only through the billing stand-in's test call, and the network switched off. */
object Purchases {
    /** Records a bought subscription and lets the app pick it up as it does on start (AdState.connect). */
    fun buy() {
        // The purchase JSON names the img_monthly product with a token and is kept under SUBS, the
        // type that queryPurchasesAsync is asked for subscriptions.
        BillingClient.recordPurchaseForTest(BillingClient.ProductType.SUBS,
            Purchase("{\"productId\":\"img_monthly\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""))
        // connect queries purchases again, and its answers are posted to the main looper, so
        // idling runs them before the caller checks anything.
        AdState.connect(AdState.context)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The billing stand-in and AdState are process-wide: a later test starts unpaid again. */
    fun forget() {
        (BillingClient::class.java.getDeclaredField("recordedPurchases").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Clearing the recorded purchases alone would leave the premium flag that AdState had
        // already set.
        AdState::class.java.getDeclaredField("premium").apply { isAccessible = true }.setBoolean(null, false)
        // AdState.clicks keeps the last purchase for new observers (a paywall opened later would close at once).
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        // NOT_SET is the sentinel LiveData uses for no value and -1 is its start version, so the
        // LiveData looks as if nothing was ever posted.
        field("mData").set(AdState.clicks, field("NOT_SET").get(null))
        field("mVersion").setInt(AdState.clicks, -1)
    }

    fun goOffline() {
        // With no active network info and an inactive default network, the subscribe tap shows
        // no_internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setDefaultNetworkActive(false)
    }
}
