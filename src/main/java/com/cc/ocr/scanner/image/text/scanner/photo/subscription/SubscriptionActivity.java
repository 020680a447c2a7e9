/*
 * Paywall screen that offers monthly, weekly and yearly subscriptions. onCreate picks a layout by
 * screen height, binds every view, wires the click listeners and stores the three product requests
 * in a SubscriptionViewModel. Product details are fetched through AdState by observeSubscriptions.
 * That happens at once if AdState already reports details loaded, otherwise later through an
 * observer on skuDetailsLoaded. selectPlan keeps at most one plan view in the selected state.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.subscription;

import kotlin.collections.CollectionsKt;

import products.ProductItemBuilder;

import app.state.AppState;

import subscription.AdState;
import subscription.ActivityHost;
import subscription.SkuDetailsCallback;
import subscription.SubscriptionClickListener;
import subscription.SubscriptionObserver;
import subscription.SubscriptionViewModel;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.android.billingclient.api.QueryProductDetailsParams.Product;

public final class SubscriptionActivity extends AppCompatActivity {

    /**
     * Assigned 0 in the static initializer at the end of the class rather than at its declaration.
     */
    public static final int INITIAL_INDEX;
    /**
     * Created in onCreate; observeSubscriptions reads its two product lists, so it must run only
     * after onCreate has set them.
     */
    public SubscriptionViewModel subscriptionViewModel;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout plansLayout;
    public ConstraintLayout closeIconimageview;
    public RelativeLayout weeklylayout;
    public RelativeLayout monthlyLayout;
    public RelativeLayout yearlyLayout;
    public TextView txtPlanName;
    public TextView txtPlanInfo;
    public TextView txtPlanPrice;
    public TextView weeklyPriceText;
    public TextView monthlyPriceText;
    public TextView yearlyPriceText;
    public TextView trialPriceTv;
    public RelativeLayout subscriptionMonthlyLayout;
    public RelativeLayout subscriptionyearlyLayout;
    public ConstraintLayout subscriptionLayout;
    public ConstraintLayout subscribeButton;
    public LottieAnimationView lottieanimation;
    public TextView subscriptionOfferText;
    public TextView subscriptionMonthlyText;
    public TextView subscriptionYearlyText;
    public TextView monthlyDetailText;
    public TextView yearlyDetailText;
    public TextView txtTerms;
    public TextView txtDetails;
    /**
     * The plan view currently marked selected, or null if none; selectPlan is the only shown code
     * that changes it.
     */
    public View selectedView;

    // The names SubscriptionClickListener and the price refresh read these views by.
    public RelativeLayout getMonthlyselective() { return this.monthlyLayout; }
    public RelativeLayout getYearlyselective() { return this.yearlyLayout; }
    public TextView getSubscriptionWeeklyPlanBottomText() { return this.subscriptionOfferText; }
    public TextView getSubscriptionMonthlyPlanBottomText() { return this.subscriptionMonthlyText; }
    public TextView getSubscriptionYearlyPlanBottomText() { return this.subscriptionYearlyText; }
    /**
     * These getter names do not match the fields they return: getTextweekly, getTextmonthly and
     * getTextyearly return txtPlanName, txtPlanInfo and txtPlanPrice.
     */
    public TextView getTextweekly() { return this.txtPlanName; }
    public TextView getTextmonthly() { return this.txtPlanInfo; }
    public TextView getTextyearly() { return this.txtPlanPrice; }
    public TextView getWeeklypremiumTv() { return this.weeklyPriceText; }
    public TextView getMonthlypremiumTv() { return this.monthlyPriceText; }
    public TextView getYearlypremiumTv() { return this.yearlyPriceText; }
    public TextView getMonthlysavetv() { return this.monthlyDetailText; }
    public TextView getYearlysavetv() { return this.yearlyDetailText; }
    /**
     * getContinuetextview returns titleText, and getStartfreetrial returns subtitleText.
     */
    public TextView getContinuetextview() { return this.titleText; }
    public TextView getStartfreetrial() { return this.subtitleText; }
    public LinearLayout getMonthlydiscounts() { return this.plansLayout; }

    /**
     * Each non-null product list gets its own MutableLiveData and observer, and the query callback
     * posts the results into it. The observer is bound to this activity's lifecycle, so results
     * that arrive after the screen is destroyed are not delivered.
     */
    public final void observeSubscriptions() {
        SubscriptionViewModel viewModel = this.subscriptionViewModel;
        // Holds the three subscription products built in onCreate.
        ArrayList subscriptions = viewModel.skuDetailsCache;
        if (subscriptions != null) {
            SubscriptionObserver inAppObserver = new SubscriptionObserver(this, 2);
            LiveData inAppDetails = new MutableLiveData();
            inAppDetails.observe(this, inAppObserver);
            AdState.querySkuDetails(subscriptions, true, new SkuDetailsCallback(1, inAppDetails));
        }

        viewModel = this.subscriptionViewModel;
        // onCreate sets this list to null, so on that path only the first query runs.
        ArrayList pendingSkus = viewModel.pendingSkus;
        if (pendingSkus != null) {
            SubscriptionObserver pendingObserver = new SubscriptionObserver(this, 3);
            LiveData pendingDetails = new MutableLiveData();
            pendingDetails.observe(this, pendingObserver);
            AdState.querySkuDetails(pendingSkus, true, new SkuDetailsCallback(0, pendingDetails));
        }

    }


    /**
     * Clears the old selection before marking the new view. Passing null leaves nothing selected,
     * and passing the same view again keeps it selected.
     */
    public final void selectPlan(View view) {
        if (this.selectedView != null) {
            selectedView.setSelected(false);
        }

        this.selectedView = view;
        if (this.selectedView != null) {
            view.setSelected(true);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any layout work so AppState treats pauses from this screen as ones to track.
        AppState.shouldTrackPause = true;

        // Get layout: the compact one for screens up to 731dp high
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pixel height divided by density gives the height in dp. For example, 1920 px at
        // density 3.0 is 640 dp, which is at most 731, so the compact layout is used; 2400 px at
        // density 2.75 is about 872 dp and gets the other layout.
        this.setContentView((int) (dm.heightPixels / dm.density) <= 731 ? 2131558438 : 2131558437);

        // Init view
        View view = this.findViewById(2131361991);
        // Every view below is cast without a null check, so each ID must exist in both layouts
        // chosen above.
        this.closeIconimageview = (ConstraintLayout) view;
        view = this.findViewById(2131362704);
        this.weeklylayout = (RelativeLayout) view;
        view = this.findViewById(2131362308);
        this.monthlyLayout = (RelativeLayout) view;
        view = this.findViewById(2131362718);
        this.yearlyLayout = (RelativeLayout) view;
        view = this.findViewById(2131362596);
        this.subscriptionOfferText = (TextView) view;
        view = this.findViewById(2131362593);
        this.subscriptionMonthlyLayout = (RelativeLayout) view;
        view = this.findViewById(2131362597);
        this.subscriptionyearlyLayout = (RelativeLayout) view;
        view = this.findViewById(2131362592);
        this.subscriptionLayout = (ConstraintLayout) view;
        view = this.findViewById(2131362255);
        this.lottieanimation = (LottieAnimationView) view;
        view = this.findViewById(2131362594);
        this.subscriptionMonthlyText = (TextView) view;
        view = this.findViewById(2131362598);
        this.subscriptionYearlyText = (TextView) view;
        view = this.findViewById(2131362638);
        this.txtPlanName = (TextView) view;
        view = this.findViewById(2131362635);
        this.txtPlanInfo = (TextView) view;
        view = this.findViewById(2131362639);
        this.txtPlanPrice = (TextView) view;
        view = this.findViewById(2131362705);
        this.weeklyPriceText = (TextView) view;
        view = this.findViewById(2131362306);
        this.monthlyPriceText = (TextView) view;
        view = this.findViewById(2131362716);
        this.yearlyPriceText = (TextView) view;
        view = this.findViewById(2131362307);
        this.monthlyDetailText = (TextView) view;
        view = this.findViewById(2131362717);
        this.yearlyDetailText = (TextView) view;
        view = this.findViewById(2131362662);
        this.trialPriceTv = (TextView) view;
        view = this.findViewById(2131361951);
        this.subscribeButton = (ConstraintLayout) view;
        view = this.findViewById(2131362666);
        this.txtTerms = (TextView) view;
        view = this.findViewById(2131362665);
        this.txtDetails = (TextView) view;
        view = this.findViewById(2131362007);
        this.titleText = (TextView) view;
        view = this.findViewById(2131362582);
        this.subtitleText = (TextView) view;
        view = this.findViewById(2131362305);
        this.plansLayout = (LinearLayout) view;

        // The integer passed to each SubscriptionClickListener tells that listener which control
        // it serves: 0 is close, 1 is details, 2 is terms, 3 to 5 are the plan rows and 6 is the
        // subscribe button.
        this.closeIconimageview.setOnClickListener(new SubscriptionClickListener(this, 0));

        // Direction
        String direction = Locale.getDefault().getLanguage();
        // Language codes ar and fa (Arabic, Persian) are right-to-left, so the animation is
        // mirrored by flipping it horizontally.
        if (direction.startsWith("ar") || direction.startsWith("fa")) {
            this.lottieanimation.setScaleX(-1.0F);
        }

        // Show details
        this.txtDetails.setOnClickListener(new SubscriptionClickListener(this, 1));

        // Show term
        this.txtTerms.setOnClickListener(new SubscriptionClickListener(this, 2));

        // Prepare subscription products
        Product[] products = new Product[3];
        // The products go into array slots in the order monthly at index 0, weekly at index 1 and
        // yearly at index 2, and that array order is the order in which they are queried.
        ProductItemBuilder monthlyBuilder = new ProductItemBuilder(0);
        monthlyBuilder.productId = "img_monthly";
        monthlyBuilder.productType = "subs";
        products[0] = monthlyBuilder.build();
        ProductItemBuilder yearlyBuilder = new ProductItemBuilder(0);
        yearlyBuilder.productId = "img_yearly";
        yearlyBuilder.productType = "subs";
        products[2] = yearlyBuilder.build();
        ProductItemBuilder weeklyBuilder = new ProductItemBuilder(0);
        weeklyBuilder.productId = "img_weekly";
        weeklyBuilder.productType = "subs";
        products[1] = weeklyBuilder.build();

        // Builds a mutable list from the three products; this list becomes skuDetailsCache.
        ArrayList subscriptions = CollectionsKt.arrayListOf(products);
        SubscriptionViewModel viewModel = new SubscriptionViewModel();
        viewModel.skuDetailsCache = subscriptions;
        // No pending SKUs are set here, so observeSubscriptions skips its second query.
        viewModel.pendingSkus = null;
        this.subscriptionViewModel = viewModel;
        this.weeklylayout.setOnClickListener(new SubscriptionClickListener(this, 3));
        this.subscriptionMonthlyLayout.setOnClickListener(new SubscriptionClickListener(this, 4));
        this.subscriptionyearlyLayout.setOnClickListener(new SubscriptionClickListener(this, 5));
        this.subscribeButton.setOnClickListener(new SubscriptionClickListener(this, 6));
        // The host is attached only after the view model and its listeners are in place.
        this.subscriptionViewModel.host = new ActivityHost(this);

        LiveData skuDetailsLoaded = AdState.skuDetailsLoaded;
        Boolean loadedValue = (Boolean) skuDetailsLoaded.getValue();
        // A LiveData that has never been set returns null, which counts as not loaded.
        boolean skuDetailsOK = loadedValue == null ? Boolean.FALSE : loadedValue;

        // If details are not yet loaded, the billing connection is retried. This is skipped if App
        // has not yet stored a context in AdState.
        if (!skuDetailsOK) {
            Context currentContext = AdState.context;
            if (currentContext != null) {
                AdState.connect(currentContext);
            }
        }

        // When details are already loaded, the queries start immediately; otherwise observer mode
        // 0 waits for skuDetailsLoaded to change.
        if (skuDetailsOK) {
            this.observeSubscriptions();
        } else {
            SubscriptionObserver loadedObserver = new SubscriptionObserver(this, 0);
            skuDetailsLoaded.observe(this, loadedObserver);
        }

        SubscriptionObserver clickObserver = new SubscriptionObserver(this, 1);
        // Subscribed on every onCreate, and tied to this activity's lifecycle so it stops when the
        // activity is destroyed.
        AdState.clicks.observe(this, clickObserver);
    }

    static {
        INITIAL_INDEX = 0;
    }
}
