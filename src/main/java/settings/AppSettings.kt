/*
 * Holds process-wide screen flags and counters in plain fields, which reset when the process
 * starts. launchCount is the exception, as it is also saved to SharedPreferences. The subscription
 * checks go to AdState.
 */
package settings

import android.content.Context
import subscription.AdState

/**
 * Flags of the subscription screens, the remote-config choice of the yearly screen's layout, and the
 * number of launches.
 */
object AppSettings {
    // Set when a subscription screen is created, and cleared when one is destroyed.
    var isSubscriptionScreenVisible = false
    var isSubscriptionScreenShown = false

    // No remote config is fetched in this build, so the screens keep their default layout.
    var remoteConfigValue = ""

    // The number of times the app has been launched, kept in the app's preferences.
    var launchCount = 0

    // Raised once per launch, from App.onCreate.
    @JvmStatic
    fun countLaunch(context: Context) {
        val preferences = context.getSharedPreferences("launches", Context.MODE_PRIVATE)
        // Reads the stored count, adds one and writes it back with apply, which saves in the
        // background. On a first launch it reads the default 0 and stores 1.
        launchCount = preferences.getInt("launchCount", 0) + 1
        preferences.edit().putInt("launchCount", launchCount).apply()
    }

    // The paid state itself is AdState's.
    fun isSubscribed(context: Context) = AdState.isSubscribed()

    fun checkSubscription(context: Context) = AdState.connect(context)
}
