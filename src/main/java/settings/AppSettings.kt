package settings

import android.content.Context
import subscription.AdState

/**
 * Flags of the subscription screens, and the remote-config choice of the yearly screen's layout.
 */
object AppSettings {
    // Set when a subscription screen is created, and cleared when one is destroyed.
    var isSubscriptionScreenVisible = false
    var isSubscriptionScreenShown = false

    // No remote config is fetched in this build, so the screens keep their default layout.
    var remoteConfigValue = ""

    var launchCount = 0

    // The paid state itself is AdState's.
    fun isSubscribed(context: Context) = AdState.isSubscribed()

    fun checkSubscription(context: Context) = AdState.connect(context)
}
