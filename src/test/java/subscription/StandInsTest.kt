package subscription

import adloading.AdsPreloader
import android.app.Application
import android.os.Looper
import app.state.AppState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun billingAnswersUnpaidUntilATestRecordsAPurchase() {
        val context = RuntimeEnvironment.getApplication()
        // Built as App.onCreate builds it.
        AdState.context = context
        AdState.billingClient = BillingClient.newBuilder(context)
            .setListener(PurchasesUpdatedListener { result, purchases -> AdState.onPurchasesUpdated(result, purchases) }).build()
        AdState.connect(context)
        idle()
        assertEquals(true, AdState.skuDetailsLoaded.value)
        assertFalse(AdState.isPremium())

        var details: List<ProductDetails> = emptyList()
        val monthly = QueryProductDetailsParams.Product.newBuilder().setProductId("img_monthly").setProductType(BillingClient.ProductType.SUBS).build()
        AdState.querySkuDetails(listOf(monthly), true) { _, list -> details = list }
        idle()
        val phase = details.single().subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single()
        assertEquals("$4.99", phase.formattedPrice)
        assertEquals("P1M", phase.billingPeriod)

        // The purchase flow ends unpaid.
        var purchased: Purchase? = null
        AdState.clicks.observeForever { purchased = it }
        AdState.launchBilling(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), "img_monthly", "subs")
        idle()
        assertNull(purchased)
        assertFalse(AdState.isPremium())

        // Only a test's own call records a purchase; billing then reports it on connecting.
        BillingClient.recordPurchaseForTest(BillingClient.ProductType.SUBS,
            Purchase("{\"productId\":\"img_monthly\",\"purchaseToken\":\"token\",\"purchaseState\":0}", ""))
        AdState.connect(context)
        idle()
        assertTrue(AdState.isPremium())
    }

    @Test
    fun adsEndInNoFillAndConsentIsNotRequired() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var error: LoadAdError? = null
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                error = loadAdError
            }
        })
        var preloaded = false
        AdsPreloader(activity, arrayOf("first", "second")) { preloaded = true }.load()
        idle()
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, error!!.code)
        assertTrue(preloaded)
        assertNull(AppState.interstitialAd)

        val consent = UserMessagingPlatform.getConsentInformation(activity)
        var updated = false
        consent.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
            { updated = true }, { })
        idle()
        assertTrue(updated)
        assertTrue(consent.canRequestAds())
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }
}
