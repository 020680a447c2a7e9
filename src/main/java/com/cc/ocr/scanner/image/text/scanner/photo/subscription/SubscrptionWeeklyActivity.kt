/*
 * Shows the weekly subscription paywall with one fixed layout. onCreate binds the views, attaches
 * WeeklyClickHandler instances told apart by index, and sets up two SubscriptionViewModel
 * instances; the main one holds a weekly-trial list and has no fallback list. BillingService
 * product observation starts at once when billing is available, or after it connects, through
 * WeeklyObserver instances. handleClose finishes the screen once AppSettings.launchCount reaches
 * 4. Below that, it passes the yearly ProductDetails kept in imageMap to the BillingManager and
 * queries products or purchases, and AppSettings.isSubscriptionScreenVisible stays true between
 * onCreate and onDestroy.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.subscription

import com.android.billingclient.api.ProductDetails as ImageAsset
import products.ProductItemBuilder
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
import callbacks.SubscriptionCallback
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import java.text.DecimalFormat
import java.util.Locale
import callbacks.SubscriptionCallback as SubscriptionListener
import settings.AppSettings
import billing.BillingService
import subscription.WeeklyClickHandler
import subscription.WeeklyObserver
import subscription.WeeklyPurchaseCallback

class SubscrptionWeeklyActivity : BaseActivity() {
    lateinit var subscriptionViewModel: SubscriptionViewModel
    lateinit var subscriptionYearlyViewModel: SubscriptionViewModel
    /**
     * True only when the launching intent carried from_splash set to true.
     */
    var fromSplash: Boolean = false
    /**
     * Tracks the single selected view so that setSelectedView can deselect it when another is
     * chosen.
     */
    var selectedView: View? = null
    /**
     * handleClose reads img_yearly_offer and img_yearly from here and casts them to
     * ProductDetails; a value of another type throws ClassCastException, while a missing key gives
     * null.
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
        // Set for as long as the activity lives; onDestroy resets it.
        AppSettings.isSubscriptionScreenVisible = true
        val displayMetrics = DisplayMetrics()
        this.getWindowManager().defaultDisplay.getMetrics(displayMetrics)
        Log.d("DevFireBaseInstallations", "setView: running remoteconfig" + AppSettings.remoteConfigValue)
        // This screen always uses the weekly layout, whatever the remote-config value logged
        // above.
        setContentView(R.layout.activity_subscription_weekly)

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

        // Must be ready before handleClose runs, since handleClose clears it and queries through
        // it.
        helper = BillingManager(this)
        helper.initialize()
        fromSplash = intent.getBooleanExtra("from_splash", false)
        // The activity is the lifecycle owner, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(13, this, false))
        // Indexes 0 to 6 distinguish the views sharing WeeklyClickHandler: close, details, terms,
        // the three plan rows, then subscribe.
        closeIconimageview.setOnClickListener(WeeklyClickHandler(this, 0))
        val animation1: android.view.animation.Animation =
            AnimationUtils.loadAnimation(this, 2130772021)
        subscribeButton.startAnimation(animation1)
        if (Locale.getDefault().language.startsWith("ar") ||
            Locale.getDefault().language.startsWith("fa")) {
            // Right-to-Left language
            lottieanimation.scaleX = -1f  // Horizontal flip
        }
        txtDetails.setOnClickListener(WeeklyClickHandler(this, 1))
        txtTerms.setOnClickListener(WeeklyClickHandler(this, 2))
        // Monthly without trial, plain yearly and weekly with trial, in that order.
        val products = arrayListOf(
            ProductItemBuilder(0).apply { productId = "image_monthly_without_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_yearly"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_weekly_trial"; productType = "subs" }.build()
        )
        // Built with the no-argument constructor and its lists set directly. Because
        // fallbackProducts is null, observeSubscriptions observes only the primary list for this
        // screen.
        subscriptionViewModel = SubscriptionViewModel().apply {
            primaryProducts = products
            fallbackProducts = null
        }

        // The same five-product list as the yearly screen's second view model, beginning with the
        // two ids that handleClose looks up.
        val yearlyProducts = arrayListOf(
            ProductItemBuilder(0).apply { productId = "img_yearly_offer"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_yearly"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "image_monthly_without_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "image_yearly_trial"; productType = "subs" }.build(),
            ProductItemBuilder(0).apply { productId = "img_weekly"; productType = "subs" }.build()
        )

        subscriptionYearlyViewModel = SubscriptionViewModel(2, yearlyProducts)

        weeklylayout.setOnClickListener(WeeklyClickHandler(this, 3))
        subscriptionMonthlyLayout.setOnClickListener(WeeklyClickHandler(this, 4))
        subscriptionyearlyLayout.setOnClickListener(WeeklyClickHandler(this, 5))
        subscribeButton.setOnClickListener(WeeklyClickHandler(this, 6))
        // Both handlers are the same SubscriptionCallback class, imported under two names, created
        // with different first arguments.
        subscriptionViewModel.onResult = SubscriptionListener(27, this)
        subscriptionYearlyViewModel.onResult = SubscriptionCallback(9, this)

        // Available billing starts observation right away, with WeeklyObserver index 0 for the
        // yearly list; otherwise index 3 waits for the connection.
        if (BillingService.isAvailable()) {
            observeSubscriptions()
            subscriptionYearlyViewModel.primaryProducts?.let {
                BillingService.observeProducts(it, this, WeeklyObserver(this, 0))
            }
        } else {
            BillingService.waitForConnection(this, WeeklyObserver(this, 3))
        }

        if (BillingService.isAvailable()) observeSubscriptions() else BillingService.waitForConnection(
            this,
            WeeklyObserver(this, 4)
        )
        // Registered regardless of billing availability.
        BillingService.observeLifecycleEvents(this, WeeklyObserver(this, 5))
    }

    /**
     * Counts 0 to 3 keep the user here and show the yearly offer; from 4 on the screen closes. The
     * helper is cleared before receiving the possibly null ProductDetails.
     */
    fun handleClose() {
        // On early launches the yearly offer is shown instead of closing the screen
        if (AppSettings.launchCount < 4) {
            helper.clear()
            val yearlyOfferImage = imageMap["img_yearly_offer"] as ImageAsset?
            val yearlyImage = imageMap["img_yearly"] as ImageAsset?

            helper.setProductImages(yearlyOfferImage, yearlyImage)

            // Not subscribed leads to a subscription check plus a product query with
            // WeeklyPurchaseCallback index 0; subscribed leads only to a purchase query with index
            // 1.
            if (!AppSettings.isSubscribed(this)) {
                AppSettings.checkSubscription(this)
                helper.queryProducts(WeeklyPurchaseCallback(this, 0));
            } else {
                helper.queryPurchases(WeeklyPurchaseCallback(this, 1));
            }
        } else {
            // Unlike the yearly screen, this close path logs no analytics event.
            finish()
        }
    }

    /**
     * Each product list is observed only when it is non-null: primary through observer index 1,
     * fallback through index 2.
     */
    fun observeSubscriptions() {
        subscriptionViewModel.primaryProducts?.let {
            BillingService.observeProducts(it, this, WeeklyObserver(this, 1))
        }
        subscriptionViewModel.fallbackProducts?.let {
            BillingService.observeFallbackProducts(it, this, WeeklyObserver(this, 2))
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
        // Resets the visibility flag that onCreate raised.
        AppSettings.isSubscriptionScreenVisible = false
    }
}
