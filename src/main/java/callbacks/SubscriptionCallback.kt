package callbacks

/**
 * The paywall screens' result callback kept in their SubscriptionViewModel (= g6.SubscriptionCallback,
 * S5.SubscriptionListener, i.ResultHandler, w3.DialogResultHandler): it only names the screen.
 */
class SubscriptionCallback(val kind: Int, val activity: Any) {
    constructor(activity: Any) : this(0, activity)
}
