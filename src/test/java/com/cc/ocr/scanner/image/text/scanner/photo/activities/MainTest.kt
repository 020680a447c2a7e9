/*
 * Covers MainActivity's shell. Bottom navigation swaps the fragment hosted in mainHostFragment,
 * and back on Home asks through an exit dialog. Back closes an open history search instead of
 * asking. Two startup side effects are checked only through logs. launch clears isFirstLaunch so
 * no launch rotation runs, and idles so posted work has settled. shown reads the first child
 * fragment of the NavHostFragment, which is the screen currently displayed.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.history3.HistoryRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.SettingFragment
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun launch(): MainActivity {
        AppState.isFirstLaunch = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }
    private fun MainActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).childFragmentManager.fragments.first()


    @Test
    fun bottomNavigationSwitchesTabsAndBackOnHomeAsksBeforeLeaving() {
        val main = launch()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.historyFragment; idle()
        assertTrue(main.shown() is HistoryFragment)
        nav.selectedItemId = R.id.settingFragment; idle()
        assertTrue(main.shown() is SettingFragment)
        nav.selectedItemId = R.id.homeFragment; idle()
        assertTrue(main.shown() is HomeFragment)

        // The first back press opens the exit dialog. Cancelling hides it and leaves the activity
        // running.
        main.onBackPressed(); idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The stand-in's native ad ends in no fill: the dialog's ad view hides.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.native_ad).visibility)
        dialog.findViewById<View>(R.id.exit_cancel_button).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed(); idle()
        // A second back press opens a new dialog, read again from ShadowDialog. Its exit button
        // finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_button).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWhileTheHistorySearchIsOpenClosesAndClearsIt() {
        // Reset to empty, so the wait below ends only once the history screen has loaded the
        // inserted row.
        AppState.historyList.value = emptyList()
        // Writes one record through a separate connection to the database named My History, and
        // closes it before launch.
        val db = Room.databaseBuilder(app, HistoryDatabase::class.java, "My History").allowMainThreadQueries().build()
        db.historyDao().insert(HistoryRecord("scan 1", "15/12/2026", 0, "file:///a.jpg"))
        db.close()
        val main = launch()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.historyFragment
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, idling the looper and sleeping between checks, until the
        // history list holds the row.
        while (AppState.historyList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(50) }
        idle()
        // HistoryFragment exposes its search views through companion fields, read here once the
        // fragment is showing.
        HistoryFragment.searchHistoryButton!!.performClick()
        assertEquals(View.VISIBLE, HistoryFragment.searchLayout!!.visibility)
        HistoryFragment.searchEditText!!.setText("scan")

        main.onBackPressed(); idle()
        assertEquals(View.GONE, HistoryFragment.searchLayout!!.visibility)
        assertEquals("", HistoryFragment.searchEditText!!.text.toString())
        assertFalse(AppState.isHistorySearchOpen)
        // No exit dialog was created, because the back press was used to close the search.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(main.isFinishing)
    }

    @Test
    fun updateCheckFailsWithoutThePlayStoreAndTheAppGoesOn() {
        val main = launch()
        // The update check reports onError under the PlayCore tag, and the launch still completes
        // with the activity running.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { it.msg.startsWith("onError") })
        assertFalse(main.isFinishing)
    }

    @Test
    fun consentUpdateThroughUmpLetsAdsBeRequestedOnce() {
        launch()
        // The consent update's success reaches ConsentUpdateHandler: ads may be requested, once.
        assertEquals(1, ShadowLog.getLogsForTag("TestDebug").count { it.msg == "setGdpr: can show Adds" })
    }
}
