/*
 * Walks IntroActivity's four-page pager and its dot row. Next moves one page on from the page
 * actually shown, and Skip jumps to the last page. Next on the last page stores the showintro flag
 * as true, opens MainActivity and finishes. activeDot finds the dot whose drawable was created
 * from active_dot, and fails unless exactly one dot matches.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.cc.ocr.scanner.image.text.scanner.photo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @Test
    fun nextPagesOnFromTheShownPageSkipJumpsToTheLastAndNextThereOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.intro_pager)
        val dots = intro.findViewById<LinearLayout>(R.id.dots_layout)
        fun activeDot() = (0 until dots.childCount).single {
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_dot
        }
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, dots.childCount)
        assertEquals(0, activeDot())
        // Idles so posted ad callbacks have run before the ad view's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The stand-in's native ad ends in no fill: the ad view hides.
        assertEquals(View.GONE, intro.findViewById<View>(R.id.native_ad).visibility)

        intro.findViewById<View>(R.id.next_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(1, activeDot())
        // A swipe to page 3 is recorded: Next goes on to page 4.
        pager.setCurrentItem(2, false)
        intro.findViewById<View>(R.id.next_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        assertEquals(3, activeDot())
        assertFalse(intro.isFinishing)
        // Reaching the last page alone does not set the flag; only Next pressed on that page does.
        assertFalse(app.getSharedPreferences("showintro", Context.MODE_PRIVATE).getBoolean("showintro", false))

        // Skip shows the last page; Next there opens Main.
        pager.setCurrentItem(0, false)
        intro.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        intro.findViewById<View>(R.id.next_text).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(app.getSharedPreferences("showintro", Context.MODE_PRIVATE).getBoolean("showintro", false))
        assertTrue(intro.isFinishing)
    }
}
