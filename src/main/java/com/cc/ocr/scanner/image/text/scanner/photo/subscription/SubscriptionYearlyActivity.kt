/*
 * Shows a yearly subscription paywall. onCreate picks one of two layouts from a remote-config
 * string and binds every view. It wires clicks to YearlyClickHandler instances told apart by an
 * index, and builds two SubscriptionViewModel product lists whose results go to
 * SubscriptionCallback. BillingService product observation starts at once when billing reports
 * itself available, otherwise after it connects, through YearlyObserver instances that are also
 * told apart by index. handleClose either closes the screen or, while AppSettings.launchCount is
 * below 4, hands the two yearly ProductDetails kept in imageMap to the BillingManager and queries
 * products or purchases, and AppSettings.isSubscriptionScreenVisible is true from onCreate until
 * onDestroy.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.subscription

import com.android.billingclient.api.ProductDetails as ImageAsset
import products.ProductItemBuilder
import internal.coroutines.AnalyticsLogger as Analytics
import purchase.BillingManager
import subscription.SubscriptionViewModel
import com.cc.ocr.scanner.image.text.scanner.photo.R
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backpress.BackPressCallback as BackPressedCallback
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import callbacks.SubscriptionCallback as ResultHandler
import java.text.DecimalFormat
import java.util.Locale
import settings.AppSettings
import callbacks.SubscriptionCallback as DialogResultHandler
import billing.BillingService
import subscription.YearlyClickHandler
import subscription.YearlyObserver
import subscription.YearlyPurchaseCallback

class SubscriptionYearlyActivity : BaseActivity() {
    lateinit var subscriptionViewModel: SubscriptionViewModel
    lateinit var subscriptionYearlyDialogViewModel: SubscriptionViewModel
    /**
     * Set from the launching intent's from_splash extra; a missing extra leaves it false.
     */
    var fromSplash: Boolean = false
    /**
     * The one view currently marked selected; setSelectedView uses it to keep at most one view
     * selected at a time.
     */
    var selectedView: View? = null
    /**
     * Keyed by product id. handleClose casts the values under img_yearly_offer and img_yearly to
     * ProductDetails, so anything stored under those keys must be a ProductDetails or the cast
     * throws ClassCastException, while an absent key simply yields null.
     */
    val imageMap: LinkedHashMap<String, Any> = LinkedHashMap()

    lateinit var helper: BillingManager
    lateinit var planTitleText: TextView
    lateinit var planSubtitleText: TextView
    lateinit var planDetailText: TextView
    lateinit var trialText: TextView
    lateinit var monthlyText: TextView
    lateinit var yearlyText: TextView
    lateinit var savingsText: TextView
    lateinit var labelText: TextView
    lateinit var discountText: TextView
    lateinit var cancelText: TextView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var offerText: TextView
    lateinit var priceText: TextView
    lateinit var extraText: TextView
    lateinit var bonusText: TextView
    lateinit var featureText: TextView
    lateinit var txtTerms: TextView
    lateinit var txtDetails: TextView
    lateinit var closeIconimageview: ConstraintLayout
    lateinit var weeklylayout: ViewGroup
    lateinit var subscriptionMonthlyLayout: ViewGroup
    lateinit var subscriptionyearlyLayout: ViewGroup
    lateinit var thirdLayout: ViewGroup
    lateinit var subscribeButton: ConstraintLayout
    lateinit var headerLayout: ConstraintLayout
    lateinit var footerLayout: ConstraintLayout
    lateinit var benefitsLayout: LinearLayout
    lateinit var bannerLayout: RelativeLayout
    lateinit var checkIconOne: ImageView
    lateinit var checkIconTwo: ImageView
    lateinit var checkIconThree: ImageView
    lateinit var lottieanimation: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onDestroy, which sets it back to false, so the flag spans the activity's
        // whole lifetime.
        AppSettings.isSubscriptionScreenVisible = true
        val displayMetrics = DisplayMetrics()
        this.getWindowManager().defaultDisplay.getMetrics(displayMetrics)
        Log.d("DevFireBaseInstallations", "setView: running remoteconfig" + AppSettings.remoteConfigValue)
        // Only an exact match of the remote-config string selects the second layout; every other
        // value gets the first. The lookups below use the same view IDs for either layout.
        if (AppSettings.remoteConfigValue == "yearly plan with straight card") setContentView(R.layout.activity_subscription_yearly_second) else setContentView(
            R.layout.activity_subscription_yearly_first
        )

        closeIconimageview = findViewById(R.id.subscription_cross_button_two)
        weeklylayout = findViewById(R.id.subscription_weekly)
        headerLayout = findViewById(R.id.subscription_container)
        footerLayout = findViewById(R.id.subscription_subscribe_container)
        planTitleText = findViewById(R.id.subscription_plan_title)
        subscriptionMonthlyLayout = findViewById(R.id.subscription_monthly)
        subscriptionyearlyLayout = findViewById(R.id.subscription_yearly)
        thirdLayout = findViewById(R.id.subscription_third)
        checkIconOne = findViewById(R.id.subscription_check_icon_one)
        checkIconTwo = findViewById(R.id.subscription_check_icon_two)
        checkIconThree = findViewById(R.id.subscription_check_icon_three)
        offerText = findViewById(R.id.subscription_off)

        priceText = findViewById(R.id.subscription_price)
        featureText = findViewById(R.id.subscription_feature)

        lottieanimation = findViewById(R.id.subscription_anim)

        planSubtitleText = findViewById(R.id.subscription_plan_subtitle)
        planDetailText = findViewById(R.id.subscription_plan_detail)
        trialText = findViewById(R.id.subscription_plan_trial)
        monthlyText = findViewById(R.id.subscription_plan_monthly)
        yearlyText = findViewById(R.id.subscription_plan_yearly)
        savingsText = findViewById(R.id.subscription_plan_cancel)
        labelText = findViewById(R.id.subscription_plan_label)
        discountText = findViewById(R.id.subscription_plan_discount)
        extraText = findViewById(R.id.subscription_plan_text)
        bonusText = findViewById(R.id.subscription_plan_bonus)
        cancelText = findViewById(R.id.subscription_plan_subtext)
        subscribeButton = findViewById(R.id.subscription_subscribe)
        txtTerms = findViewById(R.id.subscription_terms)
        txtDetails = findViewById(R.id.subscription_details)
        titleText = findViewById(R.id.loader_error_title)
        subtitleText = findViewById(R.id.welcome_one)

        benefitsLayout = findViewById(R.id.subscription_services)
        bannerLayout = findViewById(R.id.subscription_banner)

        // Created and initialized here because handleClose relies on it; touching this lateinit
        // before onCreate throws UninitializedPropertyAccessException.
        helper = BillingManager(this)
        helper.initialize()
        fromSplash = intent.getBooleanExtra("from_splash", false)
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(12, this, false))
        // Each clickable view gets its own YearlyClickHandler holding this activity and a distinct
        // index: 0 close, 1 details, 2 terms, 3 to 5 the three plan rows, 6 subscribe.
        closeIconimageview.setOnClickListener(YearlyClickHandler(this, 0))
        val animation1: android.view.animation.Animation =
            AnimationUtils.loadAnimation(this, 2130772021)
        subscribeButton.startAnimation(animation1)
        if (Locale.getDefault().language.startsWith("ar") ||
            Locale.getDefault().language.startsWith("fa")) {
            // Right-to-Left language
            lottieanimation.scaleX = -1f  // Horizontal flip
        }
        txtDetails.setOnClickListener(YearlyClickHandler(this, 1))
        txtTerms.setOnClickListener(YearlyClickHandler(this, 2))
        // Main plan list, in this order: monthly without trial, yearly with trial, weekly.
        val products = arrayListOf(
            ProductItemBuilder(0).apply { productId = "image_monthly_without_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "image_yearly_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_weekly"; productType = "subs" }.build()
        )
        subscriptionViewModel = SubscriptionViewModel(2, products)

        // This second list puts the two yearly ids that handleClose reads from imageMap ahead of
        // the three main ids.
        val dialogProducts = arrayListOf(
            ProductItemBuilder(0).apply { productId = "img_yearly_offer"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_yearly"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "image_monthly_without_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "image_yearly_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_weekly"; productType = "subs" }.build()
        )

        subscriptionYearlyDialogViewModel = SubscriptionViewModel(2, dialogProducts)

        weeklylayout.setOnClickListener(YearlyClickHandler(this, 3))
        subscriptionMonthlyLayout.setOnClickListener(YearlyClickHandler(this, 4))
        subscriptionyearlyLayout.setOnClickListener(YearlyClickHandler(this, 5))
        subscribeButton.setOnClickListener(YearlyClickHandler(this, 6))
        // Both result handlers are assigned before any BillingService observer is registered
        // below.
        subscriptionViewModel.onResult = ResultHandler(this)
        subscriptionYearlyDialogViewModel.onResult = DialogResultHandler(this)

        // When billing is available, observation starts immediately for the main lists and for the
        // second view model's primary list; otherwise YearlyObserver index 3 is handed to
        // waitForConnection.
        if (BillingService.isAvailable()) {
            observeSubscriptions()
            subscriptionYearlyDialogViewModel.primaryProducts?.let {
                BillingService.observeProducts(it, this, YearlyObserver(this, 0))
            }
        } else {
            BillingService.waitForConnection(this, YearlyObserver(this, 3))
        }

        if (BillingService.isAvailable()) observeSubscriptions() else BillingService.waitForConnection(
            this,
            YearlyObserver(this, 4)
        )
        // Registered in every case, unlike the observers above, which depend on availability.
        BillingService.observeLifecycleEvents(this, YearlyObserver(this, 5))
    }

    /**
     * Launch counts 0 to 3 take the offer path; for example, 3 stays on the screen while 4 closes
     * it. On that path the helper is cleared first, then given the two yearly ProductDetails from
     * imageMap, either of which may be null.
     */
    fun handleClose() {
        // On early launches the yearly offer is shown instead of closing the screen
        if (AppSettings.launchCount < 4) {
            helper.clear()
            val yearlyOfferImage = imageMap["img_yearly_offer"] as ImageAsset?
            val yearlyImage = imageMap["img_yearly"] as ImageAsset?

            helper.setProductImages(yearlyOfferImage, yearlyImage)

            // Unsubscribed users get a subscription check and then a product query with
            // YearlyPurchaseCallback index 0; subscribed users get only a purchase query with
            // index 1.
            if (!AppSettings.isSubscribed(this)) {
                AppSettings.checkSubscription(this)
                helper.queryProducts(YearlyPurchaseCallback(this, 0));
            } else {
                helper.queryPurchases(YearlyPurchaseCallback(this, 1));
            }
        } else {
            // Both branches finish and log an event; only the event name and the order differ.
            // finish() only schedules the close, so logging after it still runs with this activity
            // as context.
            if(AppSettings.remoteConfigValue == "yearly plan with straight card"){
                Analytics.logEvent(this@SubscriptionYearlyActivity, "yealry_straightcard_cross_clk")
                finish()
            }else {
                finish()
                Analytics.logEvent(this@SubscriptionYearlyActivity, "yearly_cross_btn_clk")
            }
        }
    }

    /**
     * Null product lists are skipped. The primary list goes to observer index 1 and the fallback
     * list to index 2, through separate BillingService calls.
     */
    fun observeSubscriptions() {
        subscriptionViewModel.primaryProducts?.let {
            BillingService.observeProducts(it, this, YearlyObserver(this, 1))
        }
        subscriptionViewModel.fallbackProducts?.let {
            BillingService.observeFallbackProducts(it, this, YearlyObserver(this, 2))
        }
    }

    @JvmName("selectView") // the selectedView property's setter has the JVM name setSelectedView
    fun setSelectedView(view: View?) {
        selectedView?.isSelected = false
        selectedView = view
        view?.isSelected = true
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun formatPrice(price: Double): String = DecimalFormat("#.##").format(price)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the flag set in onCreate.
        AppSettings.isSubscriptionScreenVisible = false
    }
}
