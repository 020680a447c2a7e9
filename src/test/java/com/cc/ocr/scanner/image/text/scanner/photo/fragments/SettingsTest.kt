/*
 * Robolectric checks of the settings tab inside MainActivity. Each test writes the preferences the
 * app reads on start, builds a fresh activity, switches the bottom navigation to settings and taps
 * rows. It then reads the activities the taps started and the dialogs and toasts they showed. The
 * rating dialog, the scan counter kept in preferences, the promo slides and the premium state set
 * through Purchases are each covered. Purchases.forget runs after every test because that billing
 * state outlives the activity.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.scrolledFullyIntoView
import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import subscription.Purchases
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
    private lateinit var main: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Generic lookup on the current main. The caller's type argument picks the view class, and a
     * wrong one fails with a cast error.
     */
    private fun <T : View> v(id: Int): T = main.findViewById(id)
    private fun openSettings(scansUsed: Int = 0) {
        // commit() writes synchronously, so the count is in place before the activity reads it.
        // The counter row then shows it over 3, so 2 shows as "2/3".
        app.getSharedPreferences("Apathy", Context.MODE_PRIVATE).edit().putInt("state", scansUsed).commit()
        AppState.isFirstLaunch = false // no launch paywall
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item id switches tabs, and idle() runs the posted fragment transaction so
        // the settings views exist.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settingFragment
        idle()
    }
    /**
     * Each call pops one entry from the application's queue of started activities and gives null
     * when the queue is empty, so asserting null means nothing else was started.
     */
    private fun started() = shadowOf(app).nextStartedActivity
    /**
     * Setting rating fires the bar's change listener. That listener updates the message and, from
     * 4 stars, opens the store.
     */
    private fun rate(stars: Float) = ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar).apply { rating = stars }

    @After fun unpaid() = Purchases.forget()

    @Test
    fun sharesTheAppAndOpensThePrivacyPolicy() {
        openSettings()
        assertEquals("0/3", v<TextView>(R.id.counterText).text.toString())
        v<View>(R.id.toChangeOne).performClick()
        // The share goes through a chooser, whose own intent carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        v<View>(R.id.toChngeThree).performClick()
        assertEquals("https://studio.example/privacy-policy/", started().dataString)
        v<View>(R.id.option5Layout).performClick()
        assertEquals(FeedBackActivity::class.java.name, started().component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneTheFeedbackRowScrollsIntoViewAndOpensFeedback() {
        // At 360x640dp the feedback row lies further down than at the class's 411x891dp, so it has
        // to be scrolled fully into view before the tap.
        openSettings()
        val row = v<View>(R.id.option5Layout)
        assertTrue(scrolledFullyIntoView(row))
        row.performClick()
        assertEquals(FeedBackActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun ratingTextsFollowTheStarsAndFourOrMoreOpenTheStore() {
        openSettings()
        v<View>(R.id.toChangeTwo).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.clPlayStore).performClick() // no stars: nothing
        assertNull(ShadowToast.getLatestToast()); assertNull(started())
        rate(2f)
        // Two stars show the low-rating message. The store button then only thanks the user,
        // without opening anything.
        assertEquals(app.getString(R.string.rate_message_low), dialog.findViewById<TextView>(R.id.tv_message).text)
        dialog.findViewById<View>(R.id.clPlayStore).performClick()
        assertEquals(app.getString(R.string.thanks_for_enjoying_the_app), ShadowToast.getTextOfLatestToast())
        assertNull(started())
        rate(4f)
        // Four stars open the store as soon as the rating is set, with no button tap, and dismiss
        // the dialog.
        assertEquals("market://details?id=${app.packageName}", started().dataString)
        assertFalse(dialog.isShowing)
        // No store app: market:// is not taken and the https page opens in a browser.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("some.browser", "some.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // The previous dialog was dismissed, so the row is tapped again for a new one.
        v<View>(R.id.toChangeTwo).performClick()
        rate(5f)
        assertEquals(store, started().dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun homeAsksForARatingOnceWhenTheCounterIsOne() {
        // A stored count of 1 makes home show the rating dialog on start. The count then moves to
        // 2, so the next start no longer sees 1.
        app.getSharedPreferences("showratingbar", Context.MODE_PRIVATE).edit().putInt("showratingbar", 1).commit()
        AppState.isFirstLaunch = false
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get(); idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ratingBar) != null)
        assertEquals(2, app.getSharedPreferences("showratingbar", Context.MODE_PRIVATE).getInt("showratingbar", 0))
    }

    @Test
    fun theScanLimitRowLeadsNonSubscribersToThePaywall() {
        // With two of three scans used, the row opens the paywall directly.
        openSettings(scansUsed = 2)
        v<View>(R.id.tvRmAds).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)
        openSettings(scansUsed = 3)
        assertEquals("3/3", v<TextView>(R.id.counterText).text.toString())
        v<View>(R.id.tvRmAds).performClick()
        // With all 3 used, the row first shows the scan-limit dialog, whose confirm opens the
        // paywall and dismisses the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.scan_limit_title), dialog.findViewById<TextView>(R.id.dialog_title).text)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun thePromoSlidesTurnAndPremiumHidesPromoAndAd() {
        openSettings()
        // The slides take turns, one at a time, in order (animator durations are zero in Robolectric: only the pauses count).
        val slides = listOf(R.id.promo_slide_one, R.id.promo_slide_two, R.id.promo_slide_three, R.id.promo_slide_four, R.id.promo_slide_five)
        val shown = mutableListOf<Int>()
        // 40 samples 50 ms apart cover 2 s of looper time. Each sample allows at most one visible
        // slide and records a slide only when it differs from the last one recorded.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val now = slides.indices.filter { v<View>(slides[it]).visibility == View.VISIBLE }
            assertTrue(now.size <= 1)
            if (now.isNotEmpty() && now[0] != shown.lastOrNull()) shown += now[0]
        }
        // More than five changes, each index one after the previous modulo 5, means the fifth
        // slide wraps to the first, for example [0, 1, 2, 3, 4, 0].
        assertTrue(shown.toString(), shown.size > 5 && shown.zipWithNext().all { (a, b) -> b == (a + 1) % 5 })
        v<View>(R.id.remove_ads_button).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)
        main.findViewById<View>(R.id.toolbar_premium).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)

        // Purchases.buy records a subscription and lets AdState pick it up. A new activity then
        // hides the promo button, the ad template and the toolbar's premium entry, and the
        // scan-limit row starts nothing.
        Purchases.buy()
        openSettings()
        assertEquals(View.GONE, v<View>(R.id.remove_ads_button).visibility)
        assertEquals(View.GONE, v<View>(R.id.templateView).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.toolbar_premium).visibility)
        v<View>(R.id.tvRmAds).performClick()
        assertNull(started())
    }
}
