package settings

import android.content.Context
import subscription.AdState

/**
 * Flags of the alternative paywall screens (settings.AppSettings = w2.AppSettings). Nothing in this
 * version sets remoteConfigValue or counts launches, so they keep their defaults.
 */
object AppSettings {
    var premiumScreenOpened = false
    var isSubscriptionScreenVisible = false
    var isSubscriptionScreenShown = false
    var remoteConfigValue = ""
    var launchCount = 0

    fun isSubscribed(context: Context): Boolean = AdState.isSubscribed()

    /** Connects billing, so the owned subscriptions are read again. */
    fun checkSubscription(context: Context) = AdState.connect(context)
}
