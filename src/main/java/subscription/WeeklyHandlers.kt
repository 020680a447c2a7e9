/*
 * Gathers the weekly paywall's listeners, each picking its action from a kind fixed at
 * construction, together with the shared price writer. A connection flag (WeeklyObserver 3 or 4)
 * starts observing subscriptions and, for kind 3, asks for the offer's products. Product lists
 * then fill imageMap or the plan offers and prices, and a completed purchase closes the screen
 * with RESULT_OK. handleClose's queries answer through WeeklyPurchaseCallback, which either buys
 * the offer's first product or closes the screen.
 */
package subscription

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import billing.BillingService
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscrptionWeeklyActivity

/**
 * Clicks on the weekly paywall: 0 close, 1 details, 2 terms, 3 weekly, 4 monthly, 5 yearly plan,
 * 6 subscribe to the selected plan.
 */
class WeeklyClickHandler(val activity: SubscrptionWeeklyActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.handleClose()
            1 -> AlertDialog.Builder(activity).setView(LayoutInflater.from(activity).inflate(R.layout.layout_dialog_description, null)).show()
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/")))
            3, 4, 5 -> {
                // The clicked view goes to the screen for the selection look. The plan goes to the
                // view model, and subscribe later reads it as selectedPlan.
                activity.setSelectedView(v)
                activity.subscriptionViewModel.selectPlan(if (kind == 3) PlanType.WeeklyNew else if (kind == 4) PlanType.MonthlyNew else PlanType.YearlyNew)
            }
            else -> activity.subscriptionViewModel.selectedPlan?.let { AdState.launchBilling(activity, it.iconName, "subs") }
        }
    }
}

/**
 * The weekly paywall's billing observers: 0 the offer's products (kept in imageMap by product id),
 * 1 and 2 the plans' products (their prices shown), 3 and 4 the connection, 5 a completed purchase.
 */
class WeeklyObserver(val activity: SubscrptionWeeklyActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as List<*>).forEach { activity.imageMap[(it as ProductDetails).productId] = it }
            1, 2 -> {
                // The offers are replaced before any price is written. With any count but three,
                // showPlanPrices does nothing and the old texts stay.
                activity.subscriptionViewModel.offers = SubscriptionViewModel.buildOffers(value as List<*>)
                showPlanPrices(activity.subscriptionViewModel.offers, activity.priceText, activity.bonusText, activity.subscriptionMonthlyLayout)
            }
            3, 4 -> if (value == true) {
                activity.observeSubscriptions()
                // Only kind 3 asks for the offer's products, and only when the yearly view model
                // holds a cached query; the answer comes back as kind 0.
                if (kind == 3) activity.subscriptionYearlyViewModel.skuDetailsCache?.let {
                    BillingService.observeProducts(it as List<com.android.billingclient.api.QueryProductDetailsParams.Product>, activity, WeeklyObserver(activity, 0))
                }
            }
            else -> if (value is Purchase) {
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

/**
 * handleClose's billing answers: 0 the offer's products (their purchase flow starts), 1 the owned
 * subscriptions (the screen closes).
 */
class WeeklyPurchaseCallback(val activity: SubscrptionWeeklyActivity, val kind: Int) :
    ProductDetailsResponseListener, PurchasesResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // Only the first product is bought, and an empty list starts nothing. launchBilling finds
        // the product only if AdState kept its details, and otherwise it just logs.
        productDetailsList.firstOrNull()?.let { AdState.launchBilling(activity, it.productId, "subs") }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Any answer closes the screen, whatever purchases came back.
        activity.finish()
    }
}

/**
 * As on SubscriptionActivity: the plans' prices (offers in the products' order: monthly, yearly, weekly;
 * the weekly and yearly layouts have price views for monthly and weekly), then monthly is selected.
 */
internal fun showPlanPrices(offers: List<*>, monthlyPrice: TextView, weeklyPrice: TextView, monthlyPlan: View) {
    // Any count but three leaves both texts and the selection untouched.
    if (offers.size != 3) return
    monthlyPrice.text = (offers[0] as TrialOffer).getRecurringPrice()
    weeklyPrice.text = (offers[2] as TrialOffer).getRecurringPrice()
    // performClick runs the monthly view's own listener, so the default choice goes through the
    // same path as a tap.
    monthlyPlan.performClick()
}
