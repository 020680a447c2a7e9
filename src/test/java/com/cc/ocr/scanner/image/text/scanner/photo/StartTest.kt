/*
 * Follows the start-up chain the way a user would. start() launches SplashActivity with a launcher
 * intent and gives each screen 4 seconds of looper time. It then builds whatever activity was
 * started next and taps next_text on the intro until that moves on. It stops at MainActivity and
 * records the home fragment, the bottom navigation titles and any activity Main started. The test
 * runs start() twice to compare the first run with a later one.
 */
package com.cc.ocr.scanner.image.text.scanner.photo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: launches the launcher activity as a tap on the icon would, follows the screens it opens (tapping
 * through the intro as a user would) and prints them. README: `mvn -B test -Dtest=StartTest`.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun start(): List<String> {
        val screens = mutableListOf<String>()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        var activity: Activity? = null
        // The cap of six screens ends the walk if the chain never reaches MainActivity.
        while (intent != null && screens.size < 6) {
            // Each started intent is turned into an activity class by its component's class name,
            // so only explicit intents can be followed.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            screens += type.simpleName
            // Moving the main looper's clock forward 4 seconds lets timed steps such as a splash
            // delay fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The intro is tapped through one page at a time until it starts something or finishes
            // itself.
            while (intent == null && activity is IntroActivity && !activity.isFinishing) {
                activity.findViewById<View>(R.id.next_text).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            if (activity is MainActivity) break
        }
        // The cast fails if the walk ended without reaching MainActivity.
        val main = activity as MainActivity
        val nav = main.binding.bottomNav as BottomNavigationView
        val menu = (0 until nav.menu.size()).joinToString(", ") { nav.menu.getItem(it).title.toString() }
        // The shown screen is the NavHostFragment's primary navigation fragment in
        // mainHostFragment.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!.childFragmentManager.primaryNavigationFragment
        screens += "${fragment!!.javaClass.simpleName} under the bottom navigation: $menu"
        // An activity started by MainActivity itself, if any, is recorded by its short class name.
        if (intent != null) screens += "then ${intent.component!!.shortClassName}"
        println("Screens: " + screens.joinToString(" -> "))
        return screens
    }

    @Test
    fun firstRunShowsTheIntroThenMainAndLaterRunsGoStraightToMain() {
        // The process starts its manifest providers first (Robolectric doesn't): the process lifecycle for the app-open ad.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cc.ocr.scanner.image.text.scanner.photo.androidx-startup")
        val first = start()
        assertEquals(listOf("SplashActivity", "IntroActivity", "MainActivity"), first.take(3))
        assertEquals(HomeFragment::class.java.simpleName + " under the bottom navigation: Home, History, Settings", first[3])
        // The second start() runs with the state the first run left, and the intro must be
        // skipped.
        assertEquals(listOf("SplashActivity", "MainActivity"), start().take(2))
    }
}
