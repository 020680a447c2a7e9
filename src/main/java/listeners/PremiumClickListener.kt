/*
 * Turns each premium-screen button into the action chosen by the kind fixed at construction, so
 * one class serves every button on the screen.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import billing.BillingService
import com.cc.ocr.scanner.image.text.scanner.photo.activities.PremiumActivity
import subscription.AdState
import subscription.PlanType

/**
 * Clicks on the premium screen: 0 closes, 1 yearly, 2 weekly and 5 monthly select a plan, 3 restores
 * (reads the purchases again), 4 opens the terms and privacy page, 6 subscribes to the selected plan.
 */
class PremiumClickListener(val activity: PremiumActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            1, 2, 5 -> {
                activity.selectPlan(v)
                // Both the screen and the view model are told: the screen gets the clicked view,
                // and the view model gets the PlanType picked from kind (1 yearly, 2 weekly,
                // otherwise monthly).
                activity.subscriptionViewModel.selectPlan(if (kind == 1) PlanType.YearlyNew else if (kind == 2) PlanType.WeeklyNew else PlanType.MonthlyNew)
            }
            // Restore reads the owned purchases again, and SubscriptionObserver kind 3 closes the
            // screen with RESULT_OK once a Purchase arrives.
            3 -> BillingService.checkPurchases(activity, SubscriptionObserver(activity, 3))
            4 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/")))
            else -> activity.subscriptionViewModel.selectedPlan?.let { AdState.launchBilling(activity, it.iconName, "subs") }
        }
    }
}
