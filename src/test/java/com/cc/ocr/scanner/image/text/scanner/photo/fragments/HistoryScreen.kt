/*
 * Opens MainActivity, switches its bottom navigation to the History tab and waits until the
 * history list exists, so every test starts from the screen a user reaches. It keeps the
 * controller so tests can drive lifecycle changes. It also offers typed view lookup, a
 * touch-dispatched tap, dialog clicks that drain the main looper, the entries of the latest popup
 * menu, and a polling waitFor for work that ends outside the looper.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The History tab of MainActivity, reached as a user does, and the gestures the history tests use. */
class HistoryScreen {
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    val main: MainActivity

    init {
        AppState.isFirstLaunch = false // no launch paywall
        main = controller.setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.historyFragment
        waitFor("history tab") { main.findViewById<View>(R.id.rv_history) != null }
    }

    fun <T : View> v(id: Int): T = main.findViewById(id)

    /** A finger's tap on [target]: the window hands the touch to whatever view takes it there. */
    fun tap(target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down time, event time and meta state are all 0; both events hit the target's centre
            // in window coordinates, so a view drawn over it would take the tap instead.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0))
        idle()
    }

    /**
     * A member extension, so callers outside this class reach it through with(screen).
     */
    fun Dialog.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    /** The entries of the row menu last popped up, by the word each shows, in order. */
    fun popupItems(): Map<String, View> = (shadowOf(main.application).latestPopupWindow.contentView as ViewGroup)
        .let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) as ViewGroup } }.associateBy { (it.getChildAt(0) as TextView).text.toString() }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        /** Lets the main looper and the app's background coroutines run until [cond] holds (at most ~25 s). */
        fun waitFor(what: String, cond: () -> Boolean) {
            // Each round idles 100 ms of looper time, then sleeps 20 ms of real time so other
            // threads can progress; cond is first checked after one idle.
            repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (cond()) return; Thread.sleep(20) }
            throw AssertionError("timed out: $what")
        }
    }
}
