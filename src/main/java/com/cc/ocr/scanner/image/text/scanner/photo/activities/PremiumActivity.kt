/*
 * Builds a subscription offer screen: it inflates a layout, checks that every required child view
 * exists, and bundles them into a PremiumBinding. It then wires each clickable area to a
 * PremiumClickListener that carries its own integer tag, starts a background animation, and
 * mirrors an arrow for Arabic and Persian locales. Three subscription products are handed to a
 * SubscriptionViewModel, and price queries run right away or once billing connects, while existing
 * purchases are always checked. selectPlan keeps at most one plan view selected, and
 * observeSubscriptions reads subscriptionViewModel, so it must only run after onCreate has
 * assigned it.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backpress.BackPressCallback
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import billing.BillingService
import callbacks.SubscriptionCallback
import databinding.PremiumBinding
import java.text.DecimalFormat
import java.util.Locale
import listeners.PremiumClickListener
import listeners.SubscriptionObserver
import products.ProductItemBuilder
import purchase.BillingManager
import settings.AppSettings
import subscription.SubscriptionViewModel
import androidx.viewbinding.ViewBindings

class PremiumActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0

        // Formatter for displaying prices
        @JvmStatic
        fun formatPrice(price: Double): String {
            val formatter = DecimalFormat("#.##")
            return formatter.format(price)
        }
    }

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumBinding

    /**
     * Created and initialized in onCreate, before any billing query is started.
     */
    lateinit var billingManager: BillingManager

    // ViewModel handling subscription data
    lateinit var subscriptionViewModel: SubscriptionViewModel
    /**
     * Stays null until selectPlan first runs.
     */
    var selectedPlanView: View? = null

    /**
     * Each list is queried only when it is non-null; subscription prices go to an observer tagged
     * 0 and product prices to one tagged 1, both bound to this activity.
     */
    fun observeSubscriptions() {
        val subscriptionList = subscriptionViewModel.subscriptionList
        if (subscriptionList != null) {
            BillingService.querySubscriptionPrices(subscriptionList, this, SubscriptionObserver(this, 0))
        }

        val purchaseList = subscriptionViewModel.purchaseList
        if (purchaseList != null) {
            BillingService.queryProductPrices(purchaseList, this, SubscriptionObserver(this, 1))
        }
    }

    // Handles UI updates for selected or deselected plans
    fun selectPlan(view: View?) {
        // Updates the 'isSelected' state for the previously selected and the current view.
        selectedPlanView?.isSelected = false
        // Passing null clears the selection; passing the view that is already selected unsets and
        // then resets it, so it stays selected.
        selectedPlanView = view
        selectedPlanView?.isSelected = true
    }


    // A generic helper to reduce the repetitive view lookups.
    private inline fun <reified T : View> requireView(root: View, id: Int): T {
        // findChildViewById searches the descendants of root; a view of the wrong type fails the
        // reified cast with ClassCastException, and a missing view throws NullPointerException
        // that names the resource.
        return ViewBindings.findChildViewById<View>(
            root,
            id
        ) as T? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(id)}"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root element's layout params are
        // ignored until setContentView attaches it.
        val rootView = layoutInflater.inflate(2131558435, null, false)

        // Lookups whose result is discarded still enforce that the view exists, so a layout
        // lacking any of them fails here in onCreate instead of later.
        requireView<ConstraintLayout>(rootView, 2131361937)
        requireView<ConstraintLayout>(rootView, 2131361938)
        requireView<ConstraintLayout>(rootView, 2131361939)
        val animatedView = requireView<ConstraintLayout>(rootView, 2131361953)

        requireView<ImageView>(rootView, 2131362000)

        val comparisonView = requireView<ConstraintLayout>(rootView, 2131362003)

        requireView<LinearLayout>(rootView, 2131362017)
        requireView<RelativeLayout>(rootView, 2131362020)

        val feature1Title = requireView<TextView>(rootView, 2131362021)
        requireView<ImageView>(rootView, 2131362217)
        requireView<ImageView>(rootView, 2131362218)
        requireView<ImageView>(rootView, 2131362216)

        requireView<LinearLayout>(rootView, 2131362268)
        requireView<LinearLayout>(rootView, 2131362269)

        val weeklyArrow = requireView<ImageView>(rootView, 2131362281)
        val feature2Layout = requireView<LinearLayout>(rootView, 2131362334)
        val feature2Title = requireView<TextView>(rootView, 2131362335)
        val feature4Title = requireView<TextView>(rootView, 2131362337)
        val imageLayout = requireView<ConstraintLayout>(rootView, 2131362338)

        requireView<ImageView>(rootView, 2131362469)
        requireView<TextView>(rootView, 2131362470)

        val foots = requireView<RelativeLayout>(rootView, 2131362514)
        requireView<RelativeLayout>(rootView, 2131362515)
        requireView<ScrollView>(rootView, 2131362542)
        requireView<ScrollView>(rootView, 2131362543)

        val saveText = requireView<TextView>(rootView, 2131362628)
        requireView<LinearLayout>(rootView, 2131362637)

        // The inflated root itself must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val rootLayout = rootView as ConstraintLayout

        val termPrivacy = requireView<ConstraintLayout>(rootView, 2131362639)
        val title = requireView<TextView>(rootView, 2131362640)
        requireView<ConstraintLayout>(rootView, 2131362641)
        val title1 = requireView<TextView>(rootView, 2131362642)
        val monthlyPlan = requireView<ConstraintLayout>(rootView, 2131362643)
        val weeklyTxt = requireView<TextView>(rootView, 2131362644)
        val weeklyPrice = requireView<TextView>(rootView, 2131362680)
        val planText = requireView<TextView>(rootView, 2131362683)
        val planPrice = requireView<TextView>(rootView, 2131362684)

        requireView<ConstraintLayout>(rootView, 2131362692)
        requireView<ConstraintLayout>(rootView, 2131362693)
        requireView<ConstraintLayout>(rootView, 2131362694)
        val textView325 = requireView<TextView>(rootView, 2131362708)
        val yearlyPlan = requireView<TextView>(rootView, 2131362726)
        val weeklyPlan = requireView<TextView>(rootView, 2131362728)

        val line = requireView<View>(rootView, 2131362746)
        val line1 = requireView<View>(rootView, 2131362747)
        val line2 = requireView<View>(rootView, 2131362748)

        val restoreButton = requireView<ConstraintLayout>(rootView, 2131362770)
        val textView349 = requireView<TextView>(rootView, 2131362771)
        val textView350 = requireView<TextView>(rootView, 2131362785)
        val textView351 = requireView<TextView>(rootView, 2131362787)
        val bottomLayout = requireView<ConstraintLayout>(rootView, 2131362788)

        // Arguments are positional and must match the PremiumBinding constructor order; the root
        // layout is passed both as the binding root and as a later field.
        binding = PremiumBinding(
            rootLayout,
            animatedView,
            comparisonView,
            feature1Title,
            weeklyArrow,
            feature2Layout,
            feature2Title,
            feature4Title,
            imageLayout,
            foots,
            saveText,
            rootLayout,
            termPrivacy,
            title,
            title1,
            monthlyPlan,
            weeklyTxt,
            weeklyPrice,
            planText,
            planPrice,
            textView325,
            yearlyPlan,
            weeklyPlan,
            line,
            line1,
            line2,
            restoreButton,
            textView349,
            textView350,
            textView351,
            bottomLayout
        )
        setContentView(binding.root)

        // Sets the flag in shared AppSettings before billing setup begins.
        AppSettings.isSubscriptionScreenVisible = true

        billingManager = BillingManager(this)
        // initialize is called straight after construction, before any price or purchase query
        // below.
        billingManager.initialize()


        // Registering with this activity as the lifecycle owner ties the callback to it: it is
        // active only while the activity is at least started, and it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(6, this@PremiumActivity, false)
        )

        // Each listener gets a distinct tag from 0 to 6, so one listener class can tell the
        // clicked areas apart.
        binding.comparisonView.setOnClickListener(PremiumClickListener(this, 0))

        // Animate the background view
        val animation = AnimationUtils.loadAnimation(this, 2130772021)
        binding.animatedView.startAnimation(animation)

        // Mirror the arrow icon for RTL languages (Arabic, Persian)
        val deviceLang = Locale.getDefault().language
        // The check matches on language-code prefix, so a default locale of "ar-EG" has language
        // "ar" and flips the arrow horizontally.
        if (deviceLang.startsWith("ar") || deviceLang.startsWith("fa")) {
            binding.weeklyArrow.scaleX = -1f
        }

        binding.yearlyPlan.setOnClickListener(PremiumClickListener(this, 1))

        binding.weeklyPlan.setOnClickListener(PremiumClickListener(this, 2))

        // Three subscription entries are built in the order monthly, yearly, weekly, each of
        // product type "subs".
        val productList = arrayListOf(
            ProductItemBuilder(0).apply {
                productId = "img_monthly"
                productType = "subs"
            }.build(),
            ProductItemBuilder(0).apply {
                productId = "img_yearly"
                productType = "subs"
            }.build(),
            ProductItemBuilder(0).apply {
                productId = "img_weekly"
                productType = "subs"
            }.build()
        )

        // Must be assigned before observeSubscriptions runs, because that method reads both of its
        // lists.
        subscriptionViewModel = SubscriptionViewModel(28, productList)

        binding.restoreButton.setOnClickListener(PremiumClickListener(this, 3))

        binding.termPrivacy.setOnClickListener(PremiumClickListener(this, 4))

        binding.monthlyPlan.setOnClickListener(PremiumClickListener(this, 5))

        binding.animatedView.setOnClickListener(PremiumClickListener(this, 6))

        // The callback is attached after the view model is built and before billing queries start.
        subscriptionViewModel.callback = SubscriptionCallback(4, this)

        val billingService = BillingService

        // Query prices right away when billing is ready, otherwise once it connects
        if (billingService.isReady()) {
            // If billing is already connected, prices are queried at once.
            observeSubscriptions()
        } else {
            // Otherwise the connection is started with an observer tagged 2.
            billingService.startConnection(this, SubscriptionObserver(this, 2))
        }

        // Existing purchases are checked whether or not billing was ready, through an observer
        // tagged 3.
        billingService.checkPurchases(this, SubscriptionObserver(this, 3))

    }
}
