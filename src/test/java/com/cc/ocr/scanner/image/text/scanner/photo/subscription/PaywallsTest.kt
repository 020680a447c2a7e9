/*
 * Robolectric checks of PremiumActivity and the weekly and yearly offer screens, each started
 * directly with open(). Prices come from the billing client's product details and purchases from
 * Purchases. Unpaid purchase flows are counted through log entries under AdState.tag. Every
 * billing answer is posted to the main looper, so each check idles it before reading.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.subscription

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.scrolledFullyIntoView
import com.cc.ocr.scanner.image.text.scanner.photo.activities.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import subscription.AdState
import subscription.PlanType
import subscription.Purchases

/** The paywalls nothing in the app opens, started directly. */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {
    /**
     * setup() creates and resumes the screen, and idling then runs the billing answers it queued,
     * so prices and selection are in place before any check.
     */
    private fun <T : Activity> open(screen: Class<T>): T =
        Robolectric.buildActivity(screen).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * 1 is BillingResponseCode.USER_CANCELED, which launchBillingFlow posts whenever no purchase
     * is recorded. The log collects entries over the whole test, so counts add up across screens.
     */
    private fun flowsEndedUnpaid() = ShadowLog.getLogsForTag(AdState.tag).count { it.msg == "Billing response 1" }
    /**
     * Opens fresh weekly and yearly screens on every call.
     */
    private fun offerScreens() = listOf(open(SubscrptionWeeklyActivity::class.java), open(SubscriptionYearlyActivity::class.java))

    @After fun unpaid() = Purchases.forget()

    @Test
    fun eachScreenShowsThePlansPricesWithMonthlySelected() {
        val premium = open(PremiumActivity::class.java).binding
        assertEquals(listOf("$4.99", "$29.99", "$1.99"), listOf(premium.weeklyPrice, premium.textView325, premium.planPrice).map { it.text.toString() })
        assertTrue(premium.monthlyPlan.isSelected)
        for (screen in offerScreens()) {
            assertEquals("$4.99", screen.findViewById<TextView>(R.id.subscription_price).text.toString())
            assertEquals("$1.99", screen.findViewById<TextView>(R.id.subscription_plan_bonus).text.toString())
            assertTrue(screen.findViewById<View>(R.id.subscription_monthly).isSelected)
        }
    }

    @Test
    fun restoreClosesThePremiumScreenOnlyOnceASubscriptionIsOwned() {
        val screen = open(PremiumActivity::class.java)
        // Buying alone, even after AdState picks it up, leaves the screen open; only the restore
        // tap then finishes it with RESULT_OK.
        Purchases.buy()
        assertFalse(screen.isFinishing)
        screen.binding.restoreButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneTheWeeklyScreenShowsCloseAndScrollsContinueIntoView() {
        val screen = open(SubscrptionWeeklyActivity::class.java)
        val close = screen.findViewById<TextView>(R.id.label_close)
        // A positive width means the close label was laid out on this small screen.
        assertTrue(close.width > 0 && close.text == screen.getString(R.string.close))
        val button = screen.subscribeButton
        assertTrue(scrolledFullyIntoView(button))
    }

    @Test
    fun fromTheFourthLaunchCloseClosesTheOfferScreens() {
        // Robolectric already ran onCreate once for this test, so three more calls make four
        // launches, the count from which close finishes the offer screens.
        repeat(3) { RuntimeEnvironment.getApplication().onCreate() }
        for (screen in offerScreens()) {
            screen.findViewById<View>(R.id.subscription_cross_button_two).performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun premiumScreenSelectsAPlanSubscribesRestoresAndCloses() {
        val screen = open(PremiumActivity::class.java)
        screen.binding.monthlyPlan.performClick()
        assertTrue(screen.binding.monthlyPlan.isSelected)
        assertEquals(PlanType.MonthlyNew, screen.subscriptionViewModel.selectedPlan)
        // The animatedView and restore taps together must end exactly one billing flow unpaid.
        // With nothing bought, the screen stays open until comparisonView closes it.
        screen.binding.animatedView.performClick()
        screen.binding.restoreButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, flowsEndedUnpaid())
        assertFalse(screen.isFinishing)
        screen.binding.comparisonView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun weeklyAndYearlyScreensOfferTheDiscountOnClose() {
        for (screen in listOf(open(SubscrptionWeeklyActivity::class.java), open(SubscriptionYearlyActivity::class.java))) {
            screen.findViewById<View>(R.id.subscription_cross_button_two).performClick()
            // The discount flow's answer is posted to the main looper, so idling runs its
            // USER_CANCELED result before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(screen.isFinishing)
        }
        // On the first launch each close starts the purchase flow of the yearly offer, which the stand-in ends unpaid.
        assertEquals(2, flowsEndedUnpaid())
        assertFalse(AdState.isPremium())
    }
}
