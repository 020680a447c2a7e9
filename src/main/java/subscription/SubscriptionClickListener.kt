/*
 * Handles the taps on a subscription screen, where one listener class serves several views and
 * each instance is told apart by the integer index it was built with. Index 0 closes the screen, 1
 * shows a dialog of billing terms, and 2 opens a fixed privacy-policy page. Indexes 3 to 5 restyle
 * the three plan cards to mark weekly, monthly or yearly as chosen and record that plan in the
 * activity's view model. Any other index starts a purchase for the plan the view model holds, so a
 * plan branch has to run first or the purchase branch does nothing. All state lives in the
 * activity; the listener only reads and writes its views and view model.
 */
package subscription

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import subscription.AdState as AppContextHolder
import app.handlers.DialogDismissClickListener

/**
 * The index is fixed for the life of the instance, and every value outside 0 to 5 (for example 6
 * or -1) falls through to the purchase branch.
 */
class SubscriptionClickListener(
    val activity: SubscriptionActivity,
    val index: Int,
) : View.OnClickListener {
    /**
     * Branches 3 to 5 pass v on with !!, so they expect the clicked view, which the framework
     * supplies to an OnClickListener.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The layout is inflated with no parent, and the dialog takes it as its content
                // through setView below.
                val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_description, null)

                val title = dialogView.findViewById<TextView>(R.id.tv_title)
                val description = dialogView.findViewById<TextView>(R.id.tv_subtitle)

                // Title and body are set in code, replacing whatever text the layout itself holds.
                title.text = "Subscription Details"
                description.text =
                    "• Your subscription will be charged through the Google Play Store.\n" +
                        "• If you cancel your subscription, it will remain active until the end of the current billing period.\n" +
                        "• Your subscription will automatically renew unless you turn off auto-renew at least 24 hours before the end of the current period.\n" +
                        "• To manage your subscription or disable automatic renewal, go to your Google Play Store account settings.\n" +
                        "• If you cancel during the trial period, you won't be charged.\n" +
                        "• If you have any questions or issues, please don't hesitate to contact our customer support team. We're here to help!"

                // The dialog is built with the R.style.AlertDialog theme.
                val dialogBuilder = AlertDialog.Builder(activity, R.style.AlertDialog)
                // Attach the custom content view to the dialog parameters
                dialogBuilder.setView(dialogView)
                val dialog = dialogBuilder.create()

                // The close button needs the built dialog to dismiss, so its listener is set only
                // after create() returns.
                val okButton = dialogView.findViewById<Button>(R.id.bt_close)
                okButton.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                // Closing goes through DialogDismissClickListener, which receives the dialog built
                // above together with the second argument as it stands.
                okButton.setOnClickListener(
                    DialogDismissClickListener(
                        dialog,
                        16,
                    ),
                )
                // The dialog is shown only after its view and close button are fully set up.
                dialog.show()
            }
            2 -> {
                // ACTION_VIEW with an https URI is handled by whatever app opens web links; if no
                // app can handle it, startActivity throws ActivityNotFoundException.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/")))
            }
            3 -> {
                // Branches 3, 4 and 5 each set every view in the plan group, so the result does
                // not depend on which plan was chosen before: exactly one card gets selected_plan
                // and the other two get transparent_plan.
                activity.weeklylayout.setBackgroundResource(R.drawable.selected_plan)
                activity.monthlyselective.setBackgroundResource(R.drawable.transparent_plan)
                activity.yearlyselective.setBackgroundResource(R.drawable.transparent_plan)

                activity.subscriptionWeeklyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.subscriptionMonthlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.subscriptionYearlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                activity.textweekly.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.textmonthly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.textyearly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                // With weekly chosen, both savings labels stay blue; the monthly and yearly
                // branches instead turn their own label green.
                activity.yearlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.monthlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.blue))

                activity.weeklypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.monthlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.yearlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                // Weekly shows the continue text and hides the free-trial prompt, the trial price
                // and the monthly discount.
                activity.continuetextview.visibility = View.VISIBLE
                activity.startfreetrial.visibility = View.GONE
                activity.trialPriceTv.visibility = View.GONE
                activity.monthlydiscounts.visibility = View.GONE

                // The activity's selectPlan gets the clicked view, then the view model records
                // WeeklyNew, which is the value the purchase branch later reads.
                activity.selectPlan(v!!)
                activity.subscriptionViewModel.selectPlan(PlanType.WeeklyNew)
            }

            4 -> {
                activity.weeklylayout.setBackgroundResource(R.drawable.transparent_plan)
                activity.monthlyselective.setBackgroundResource(R.drawable.selected_plan)
                activity.yearlyselective.setBackgroundResource(R.drawable.transparent_plan)

                activity.subscriptionWeeklyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.subscriptionMonthlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.subscriptionYearlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                activity.textweekly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.textmonthly.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.textyearly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                activity.yearlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.monthlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.green))

                activity.weeklypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.monthlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.yearlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))

                // Monthly swaps in the free-trial prompt and discount; trialPriceTv's visibility
                // is not set here, so it keeps whatever the layout or an earlier branch gave it.
                activity.continuetextview.visibility = View.GONE
                activity.startfreetrial.visibility = View.VISIBLE
                activity.monthlydiscounts.visibility = View.VISIBLE

                activity.selectPlan(v!!)
                // The view model now holds MonthlyNew for the purchase branch.
                activity.subscriptionViewModel.selectPlan(PlanType.MonthlyNew)
            }
            5 -> {
                activity.weeklylayout.setBackgroundResource(R.drawable.transparent_plan)
                activity.monthlyselective.setBackgroundResource(R.drawable.transparent_plan)
                activity.yearlyselective.setBackgroundResource(R.drawable.selected_plan)

                activity.subscriptionWeeklyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.subscriptionMonthlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.subscriptionYearlyPlanBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white))

                activity.textweekly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.textmonthly.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.textyearly.setTextColor(ContextCompat.getColor(activity, R.color.blue))

                activity.yearlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.green))
                activity.monthlysavetv.setTextColor(ContextCompat.getColor(activity, R.color.blue))

                activity.weeklypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.monthlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
                activity.yearlypremiumTv.setTextColor(ContextCompat.getColor(activity, R.color.blue))

                // Only this branch rewrites continuetextview's text, so after picking yearly and
                // then weekly, the weekly view shows this same string.
                activity.continuetextview.text = activity.resources.getString(R.string.price_details_lifetime_subscription2)

                activity.trialPriceTv.visibility = View.GONE
                activity.continuetextview.visibility = View.VISIBLE
                activity.startfreetrial.visibility = View.GONE
                activity.monthlydiscounts.visibility = View.GONE

                activity.selectPlan(v!!)
                // The view model now holds YearlyNew for the purchase branch.
                activity.subscriptionViewModel.selectPlan(PlanType.YearlyNew)
            }
            else -> {
                // The connectivity check runs before any billing call, so with no network the
                // purchase flow is never started.
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val activeNetwork = connectivityManager.activeNetworkInfo

                // Billing proceeds only when an active network exists and reports itself
                // connected; a null network or a disconnected one goes to the toast.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    // Lifetime plan is a one-time purchase, the others are subscriptions
                    activity.subscriptionViewModel.selectedPlan
                        ?.iconName
                        ?.let {
                            // The plan's iconName picks the product type: "life_time_plan" is
                            // launched as "inapp" and every other name as "subs". A null
                            // selectedPlan or iconName skips both calls without any message.
                            if (it == "life_time_plan") {
                                AppContextHolder.launchBilling(activity, it, "inapp")
                            } else {
                                AppContextHolder.launchBilling(activity, it, "subs")
                                // Only the subscription path writes this debug log entry with the
                                // plan name.
                                Log.d("jjjcjcjcuedi", "subscribe: $it")
                            }
                        }
                } else {
                    // With no connection, the user only sees a short toast and no plan state
                    // changes.
                    Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
