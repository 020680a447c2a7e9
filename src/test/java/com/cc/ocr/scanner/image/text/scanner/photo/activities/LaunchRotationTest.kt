/*
 * Checks how MainActivity alternates, on a first launch in a process, between opening
 * SubscriptionActivity and showing the splash interstitial. The choice is keyed on the appflow
 * counter in flowofapp. Also checks the interstitial shown once on Main's next resume after the
 * paywall closes. splashAd records the activities it is shown on instead of displaying anything.
 * unpaid clears the purchase and the shared interstitial after every test, so neither carries into
 * the next one.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscription.Purchases

/** MainActivity's launch rotation (paywall or the splash interstitial) and its resume interstitial. */
@RunWith(RobolectricTestRunner::class)
class LaunchRotationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Sets isFirstLaunch, since the rotation runs only on a first launch in the process. Idles so
     * work posted during setup has run before the checks.
     */
    private fun launch(firstInProcess: Boolean = false): MainActivity {
        AppState.isFirstLaunch = firstInProcess
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private val shownOn = ArrayList<Activity>()
    private val splashAd = object : InterstitialAd() {
        override fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback) {}
        override fun show(activity: Activity) { shownOn.add(activity) }
    }

    @After fun unpaid() { Purchases.forget(); AppState.interstitialAd = null }

    @Test
    fun launchRotationOpensThePaywallOnOddCountsOnceAProcess() {
        val flow = app.getSharedPreferences("flowofapp", Context.MODE_PRIVATE)
        val apathy = app.getSharedPreferences("Apathy", Context.MODE_PRIVATE)
        // Seeded with a nonzero value so the test can see the paywall launch reset it to 0.
        apathy.edit().putInt("state", 5).apply()
        launch(firstInProcess = true)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Starting from an unset counter, the paywall launch leaves appflow at 2. That is the even
        // count the next first launch sees.
        assertEquals(2, flow.getInt("appflow", 0))
        assertEquals(0, apathy.getInt("state", -1))

        launch() // same process: no rotation
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(2, flow.getInt("appflow", 0))

        AppState.interstitialAd = splashAd
        val main = launch(firstInProcess = true) // even count: the splash interstitial instead, back to 1
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(main), shownOn)
        assertEquals(1, flow.getInt("appflow", 0))

        // Once bought, a first launch neither opens the paywall nor shows the interstitial, and
        // the counter stays at 1.
        Purchases.buy()
        launch(firstInProcess = true)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(1, flow.getInt("appflow", 0))
    }

    @Test
    fun closingThePaywallShowsTheInterstitialOnMainsNextResumeOnceUnlessPremium() {
        AppState.isFirstLaunch = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppState.interstitialAd = splashAd
        controller.pause()
        Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().finish()
        // Two resumes follow the closed paywall, but only one show is recorded: only the first
        // resume shows the interstitial.
        controller.resume().pause().resume()
        assertEquals(listOf(controller.get()), shownOn)

        Purchases.buy()
        controller.pause()
        Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().finish()
        controller.resume()
        assertEquals(1, shownOn.size)
    }
}
