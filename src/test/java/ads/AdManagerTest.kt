/*
 * Robolectric tests of AdManager's interstitial. Each test builds a MainActivity, requests an
 * interstitial and counts in done how many times the continuation runs. With no fill, a loading
 * dialog shows and the continuation waits for the main looper. When bought or offline, the
 * continuation runs at once and no dialog opens.
 */
package ads

import android.os.Looper
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import subscription.Purchases

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private var done = 0
    private fun main(): MainActivity {
        // The first-launch flag is cleared before setup, so the activity starts as on a later run.
        AppState.isFirstLaunch = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private fun show(activity: MainActivity) = AdManager.getInstance().showInterstitialAd(activity) { done++ }

    @After fun unpaid() = Purchases.forget()

    @Test
    fun interstitialShowsALoadingDialogAndGoesOnAfterNoFill() {
        val main = main()
        show(main)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertEquals(0, done)
        // Idling the main looper delivers the no-fill outcome, which closes the dialog and runs
        // the continuation exactly once.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)
        assertEquals(1, done)
    }

    @Test
    fun premiumOrOfflineGoesOnAtOnce() {
        Purchases.buy()
        show(main())
        assertEquals(1, done)
        Purchases.forget()
        Purchases.goOffline()
        show(main())
        // done is a running count: 1 after the bought show and 2 after the offline show, each with
        // no looper idle in between.
        assertEquals(2, done)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
