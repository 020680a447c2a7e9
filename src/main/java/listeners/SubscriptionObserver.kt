package listeners

import android.app.Activity
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.cc.ocr.scanner.image.text.scanner.photo.activities.PremiumActivity
import subscription.SubscriptionViewModel

/**
 * The premium screen's billing observers: 0 and 1 the plans' products, 2 the connection (queries the
 * prices once connected), 3 a completed purchase (the screen closes with RESULT_OK).
 */
class SubscriptionObserver(val activity: PremiumActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1 -> activity.subscriptionViewModel.offers = SubscriptionViewModel.buildOffers(value as List<*>)
            2 -> if (value == true) activity.observeSubscriptions()
            else -> if (value is Purchase) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
