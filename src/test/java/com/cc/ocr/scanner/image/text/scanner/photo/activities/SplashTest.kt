/*
 * Checks where SplashActivity sends a launcher start and that it never navigates twice. An offline
 * first run goes to IntroActivity. A premium run with the intro flag already stored goes to
 * MainActivity. Both arrive within 400 ms and 10 ms of looper time and leave no delay timer set,
 * and the purchase state is reset after each test.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    /** Runs the splash's timers past its 3 s wait and checks that it navigated exactly once, to [screen]. */
    private fun assertOnlyNavigationTo(screen: Class<*>, within: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(within)
        assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Four more seconds of looper time would fire any timer still pending, so the
        // started-activity queue must then stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @After fun unpaid() = Purchases.forget()

    @Test
    fun offlineFirstRunGoesToTheIntroWithoutWaitingForAnAd() {
        Purchases.goOffline()
        val splash = splash()
        assertOnlyNavigationTo(IntroActivity::class.java, Duration.ofMillis(400))
        // delayTimer left null shows that this path never started an ad wait.
        assertNull(splash.delayTimer)
    }

    @Test
    fun premiumLaterRunGoesToMainWithoutAnAd() {
        // Storing true under showintro makes this run a later one rather than a first run.
        app.getSharedPreferences("showintro", Context.MODE_PRIVATE).edit().putBoolean("showintro", true).apply()
        Purchases.buy()
        val splash = splash()
        assertOnlyNavigationTo(MainActivity::class.java, Duration.ofMillis(10))
        assertNull(splash.delayTimer)
    }
}
