/*
 * Robolectric checks of SubscriptionActivity. They cover prices filled from the billing client's
 * details, plan selection in the view model, the layout chosen by screen size, and what subscribe,
 * details, terms and close do. BillingClient answers unpaid unless Purchases.buy recorded a
 * subscription. Its answers are posted to the main looper, so each step that reaches billing idles
 * it before the checks.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.subscription

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.scrolledFullyIntoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import subscription.AdState
import subscription.PlanType
import subscription.Purchases

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() then idle(), so the posted product details have filled the prices before a test
     * reads them.
     */
    private fun open(): SubscriptionActivity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().also { idle() }

    @After fun unpaid() = Purchases.forget()

    @Test
    fun plansShowBillingsPricesAndATapSelectsOne() {
        val screen = open()
        // textSize is in pixels, and dividing by scaledDensity gives sp; the default test screen
        // gets the compact layout's 13sp.
        assertEquals(13f, screen.findViewById<TextView>(R.id.weekly_label).textSize / screen.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals("$4.99", screen.subscriptionMonthlyText.text.toString())
        assertEquals("$1.99", screen.subscriptionOfferText.text.toString())
        assertEquals("$29.99", screen.subscriptionYearlyText.text.toString())
        assertTrue(screen.subscriptionMonthlyLayout.isSelected)
        assertEquals(PlanType.MonthlyNew, screen.subscriptionViewModel.selectedPlan)

        // A tap moves the selection: the weekly row becomes selected, the monthly row is cleared
        // and the view model's plan follows.
        screen.weeklylayout.performClick()
        assertTrue(screen.weeklylayout.isSelected)
        assertFalse(screen.subscriptionMonthlyLayout.isSelected)
        assertEquals(PlanType.WeeklyNew, screen.subscriptionViewModel.selectedPlan)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tallScreensGetTheFullLayoutWithTheSamePlans() {
        val screen = open()
        // The full layout's plan labels are 16sp, the compact one's (up to 731dp high) 13sp.
        val label = screen.findViewById<TextView>(R.id.weekly_label)
        assertEquals(16f, label.textSize / screen.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals("$1.99", screen.subscriptionOfferText.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theCompactLayoutShowsCloseAndScrollsSubscribeIntoView() {
        val screen = open()
        assertTrue(screen.findViewById<View>(R.id.label_close).width > 0)
        val button = screen.subscribeButton
        assertTrue(scrolledFullyIntoView(button))
    }

    @Test
    fun subscribeStartsTheBillingFlowWhichEndsUnpaid() {
        val screen = open()
        // Picks the yearly plan before subscribing. idle() then delivers the onPurchasesUpdated
        // answer the billing flow posted.
        screen.subscriptionyearlyLayout.performClick()
        screen.subscribeButton.performClick()
        idle()
        // The stand-in's flow ends USER_CANCELED (1): the screen stays and nothing is bought.
        assertTrue(ShadowLog.getLogsForTag(AdState.tag).any { it.msg == "Billing response 1" })
        assertFalse(AdState.isPremium())
        assertFalse(screen.isFinishing)

        // With no active network the toast is read without idling, so it is shown during the tap
        // itself.
        Purchases.goOffline()
        screen.subscribeButton.performClick()
        assertEquals(screen.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailsTermsAndClose() {
        val screen = open()
        screen.txtDetails.performClick()
        // Details opens a dialog, terms opens a browser link, and the close icon finishes the
        // screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        screen.txtTerms.performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://privacy.example/privacy-policy/", link.dataString)
        screen.closeIconimageview.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBoughtSubscriptionMakesThePaywallCloseWithResultOk() {
        val screen = open()
        // With a recorded purchase the flow completes OK and carries that purchase. After idling,
        // the user is premium and the paywall finishes with RESULT_OK.
        Purchases.buy()
        screen.subscribeButton.performClick()
        idle()
        assertTrue(AdState.isPremium())
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
