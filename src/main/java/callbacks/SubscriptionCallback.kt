/*
 * Stores a kind and an activity; the one-argument constructor uses kind 0.
 */
package callbacks

/**
 * The paywall screens' result callback kept in their SubscriptionViewModel: it only names the
 * screen.
 */
class SubscriptionCallback(val kind: Int, val activity: Any) {
    constructor(activity: Any) : this(0, activity)
}
