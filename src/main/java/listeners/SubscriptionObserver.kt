/*
 * Serves as every LiveData observer of the premium screen. kind chooses how a value is read: as a
 * product list, a connection flag or a purchase. The product branches cast the value to a list,
 * while the other branches ignore values of any other shape.
 */
package listeners

import android.app.Activity
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.cc.ocr.scanner.image.text.scanner.photo.activities.PremiumActivity
import subscription.SubscriptionViewModel
import subscription.TrialOffer

/**
 * The premium screen's billing observers: 0 and 1 the plans' products (their prices shown), 2 the
 * connection (queries the prices once connected), 3 a completed purchase (the screen closes with RESULT_OK).
 */
class SubscriptionObserver(val activity: PremiumActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1 -> {
                val offers = SubscriptionViewModel.buildOffers(value as List<*>)
                // The offers replace the view model's offers even when there are not exactly three
                // of them.
                activity.subscriptionViewModel.offers = offers
                // As on SubscriptionActivity: the plans' prices (offers in the products' order: monthly,
                // yearly, weekly, shown in the monthly box, the yearly row and the plan row), then monthly is selected.
                if (offers.size == 3) with(activity.binding) {
                    listOf(weeklyPrice, textView325, planPrice).zip(offers) { view, offer -> view.text = (offer as TrialOffer).getRecurringPrice() }
                    // Clicking monthly runs that view's own listener, so the default choice goes
                    // through the same path as a user's tap.
                    monthlyPlan.performClick()
                }
            }
            // Only true starts observing the subscriptions; false or null does nothing.
            2 -> if (value == true) activity.observeSubscriptions()
            else -> if (value is Purchase) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
