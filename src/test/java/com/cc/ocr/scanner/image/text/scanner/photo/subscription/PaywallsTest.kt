package com.cc.ocr.scanner.image.text.scanner.photo.subscription

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cc.ocr.scanner.image.text.scanner.photo.activities.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import subscription.AdState
import subscription.PlanType

/** The paywalls nothing in the app opens, started directly. */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {
    private fun <T : Activity> open(screen: Class<T>): T =
        Robolectric.buildActivity(screen).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun flowsEndedUnpaid() = ShadowLog.getLogsForTag(AdState.tag).count { it.msg == "Billing response 1" }

    @Test
    fun premiumScreenSelectsAPlanSubscribesRestoresAndCloses() {
        val screen = open(PremiumActivity::class.java)
        screen.binding.monthlyPlan.performClick()
        assertTrue(screen.binding.monthlyPlan.isSelected)
        assertEquals(PlanType.MonthlyNew, screen.subscriptionViewModel.selectedPlan)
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
            screen.findViewById<View>(com.cc.ocr.scanner.image.text.scanner.photo.R.id.subscription_cross_button_two).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(screen.isFinishing)
        }
        // Each close starts the purchase flow of the yearly offer, which the stand-in ends unpaid.
        assertEquals(2, flowsEndedUnpaid())
        assertFalse(AdState.isPremium())
    }
}
