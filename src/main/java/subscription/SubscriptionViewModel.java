/*
 * Holds the subscription screen's state and turns Play Billing product details into TrialOffer
 * entries. buildOffers walks each product's pricing phases, takes the billing period of a phase
 * matched to "Free" as the trial length, and renders it as a count followed by a unit string.
 * selectPlan then picks the offer at the plan's index and writes its description into the
 * activity's trialPriceTv. The same two product lists serve the paywall screens under primary and
 * fallback names.
 */
package subscription;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cc.ocr.scanner.image.text.scanner.photo.subscription.App;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;

import f6.Z_2;

import I6.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

public final class SubscriptionViewModel {
    /**
     * Null until assigned; selectPlan and the observer skip all screen updates while it is null.
     */
    public ActivityHost host;
    /**
     * Set by selectPlan even when no offer can be shown.
     */
    public PlanType selectedPlan;
    /**
     * TrialOffer entries from buildOffers, read by PlanType.index; null until the observer stores
     * a built list.
     */
    public ArrayList offers;
    public ArrayList pendingSkus;
    /**
     * The observer compares this list's size with the built offers before showing them.
     */
    public ArrayList skuDetailsCache;
    // The paywall screens' result callback (PremiumActivity's callback, the offer screens' onResult).
    public Object callback;

    /**
     * Leaves every field null.
     */
    public SubscriptionViewModel() {
    }

    /**
     * The paywall screens' form: the products to query; kind is R8's merge index.
     */
    public SubscriptionViewModel(int kind, ArrayList<QueryProductDetailsParams.Product> products) {
        // The products land in skuDetailsCache, the list the observer checks against built offers.
        this.skuDetailsCache = products;
    }

    // The paywall screens' names for the two product lists and the callback.
    public ArrayList<QueryProductDetailsParams.Product> getPrimaryProducts() { return this.skuDetailsCache; }
    public void setPrimaryProducts(ArrayList<QueryProductDetailsParams.Product> products) { this.skuDetailsCache = products; }
    public ArrayList<QueryProductDetailsParams.Product> getFallbackProducts() { return this.pendingSkus; }
    public void setFallbackProducts(ArrayList<QueryProductDetailsParams.Product> products) { this.pendingSkus = products; }
    /**
     * These getters share fields with the primary and fallback accessors, so a value set under one
     * name is read back under the other.
     */
    public ArrayList<QueryProductDetailsParams.Product> getSubscriptionList() { return this.skuDetailsCache; }
    public ArrayList<QueryProductDetailsParams.Product> getPurchaseList() { return this.pendingSkus; }
    public Object getOnResult() { return this.callback; }
    public void setOnResult(Object onResult) { this.callback = onResult; }

    /**
     * Builds one TrialOffer per product in input order, so offer positions follow the product
     * list; an empty list gives an empty result. Every element must be a ProductDetails or the
     * cast throws.
     */
    public static ArrayList buildOffers(List billingSkuList) {
        String days;

        ArrayList offers = new ArrayList();
        Iterator it = billingSkuList.iterator();

        while (it.hasNext()) {
            ProductDetails billingSkuDetails = (ProductDetails) it.next();

            Z_2.f(billingSkuDetails, "billingSkuDetail");
            TrialOffer offerModel = new TrialOffer();
            offerModel.skuDetails = billingSkuDetails;

            Iterable iterable = offerModel.skuDetails.getSubscriptionOfferDetails();
            if (iterable != null) {
                Iterator<SubscriptionOfferDetails> it1 = iterable.iterator();
                while (it1.hasNext()) {
                    List pricePhaseList = it1.next().getPricingPhases().getPricingPhaseList();
                    Z_2.e(pricePhaseList, "getPricingPhaseList(...)");

                    Iterator priceIt = pricePhaseList.iterator();
                    while (priceIt.hasNext()) {
                        PricingPhase item = (PricingPhase) priceIt.next();
                        Z_2.a(item.getFormattedPrice(), "Free");
                    }
                }
            }

            String billingPeriod;
            // Start with no trial; the text is replaced only when a period is found below.
            offerModel.trialText = "";
            App thisApp = App.instance;
            // throw null raises NullPointerException, so App.instance must be set before any offer
            // is built.
            if (thisApp == null) {
                Z_2.n("thisApp");
                throw null;
            }
            offerModel.appContext = thisApp;

            // Stays empty unless some phase matches "Free"; if several do, the last one seen
            // across all offers wins.
            String recurringBillingPeriod = "";
            iterable = offerModel.skuDetails.getSubscriptionOfferDetails();
            if (iterable != null) {
                Iterator<SubscriptionOfferDetails> it1 = iterable.iterator();
                while (it1.hasNext()) {
                    List pricePhaseList = it1.next().getPricingPhases().getPricingPhaseList();
                    Z_2.e(pricePhaseList, "getPricingPhaseList(...)");

                    Iterator priceIt = pricePhaseList.iterator();
                    while (priceIt.hasNext()) {
                        PricingPhase item = (PricingPhase) priceIt.next();

                        if (Z_2.a(item.getFormattedPrice(), "Free")) {
                            billingPeriod = item.getBillingPeriod();
                            Z_2.e(billingPeriod, "getBillingPeriod(...)");
                            recurringBillingPeriod = billingPeriod;
                        }
                    }
                }
            }

            String trialText;
            if (!Z_2.a(recurringBillingPeriod, "")) {
                // Removing everything but digits and dots turns an ISO 8601 period such as P7D
                // into "7"; a mixed period such as P1W3D would give "13", so that case recomputes
                // days below.
                Pattern nonDigitChar = Pattern.compile("[^0-9.]");
                Z_2.e(nonDigitChar, "compile(pattern)");
                days = nonDigitChar.matcher(recurringBillingPeriod).replaceAll("");
                Z_2.e(days, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

                Log.e("trialDetails", recurringBillingPeriod);
                // Counts how many of the D, W, M and Y tests pass; more than one sends the period
                // to the summing branch.
                int countAlphaChar = 0;
                if (h_2.g(recurringBillingPeriod, "D")) {
                    countAlphaChar = 1;
                }
                if (h_2.g(recurringBillingPeriod, "W")) {
                    countAlphaChar++;
                }
                if (h_2.g(recurringBillingPeriod, "M")) {
                    countAlphaChar++;
                }
                if (h_2.g(recurringBillingPeriod, "Y")) {
                    countAlphaChar++;
                }

                App contextApp = offerModel.appContext;
                String unit = "";
                if (countAlphaChar > 1) {
                    // Several units in the period: convert the whole period to days
                    List rawParts = h_2.u(recurringBillingPeriod, new String[]{"P"});
                    // Takes the second element of the split result; a result with fewer than two
                    // elements throws.
                    recurringBillingPeriod = (String) rawParts.get(1);
                    List<String> periodParts = null;

                    // Each count is scaled with fixed lengths, 365 days a year, 30 a month and 7 a
                    // week, then summed: counts of 1 month and 3 days give 30 + 3 = 33.
                    int Y = 0;
                    int M = 0;
                    int W = 0;
                    int D = 0;

                    if (h_2.g(recurringBillingPeriod, "Y")) {
                        List<String> yearParts = h_2.u(recurringBillingPeriod, new String[]{"Y"});
                        recurringBillingPeriod = yearParts.get(1);
                        // parseInt throws NumberFormatException if the text before the unit is not
                        // a plain integer.
                        Y = Integer.parseInt(yearParts.get(0));
                        Y *= 365;
                    }
                    if (h_2.g(recurringBillingPeriod, "M")) {
                        periodParts = h_2.u(recurringBillingPeriod, new String[]{"M"});
                        recurringBillingPeriod = periodParts.get(1);
                        M = Integer.parseInt(periodParts.get(0));
                        M *= 30;
                    }
                    if (h_2.g(recurringBillingPeriod, "W")) {
                        periodParts = h_2.u(recurringBillingPeriod, new String[]{"W"});
                        recurringBillingPeriod = periodParts.get(1);
                        W = Integer.parseInt(periodParts.get(0));
                        W *= 7;
                    }
                    if (h_2.g(recurringBillingPeriod, "D")) {
                        periodParts = h_2.u(recurringBillingPeriod, new String[]{"D"});
                        D = Integer.parseInt(periodParts.get(0));
                    }
                    days = String.valueOf(Y + M + W + D);
                    Z_2.a(days, "1");
                    // The summed case uses the same unit string as the D and W branches.
                    unit = contextApp.getString(2132017526);
                    Z_2.e(unit, "getString(...)");

                } else if (h_2.g(recurringBillingPeriod, "D")) {
                    Z_2.a(days, "1");
                    unit = contextApp.getString(2132017526);
                    Z_2.c(unit);
                } else if (h_2.g(recurringBillingPeriod, "M")) {
                    unit = contextApp.getString(2132017344);
                    Z_2.e(unit, "getString(...)");
                } else if (h_2.g(recurringBillingPeriod, "Y")) {
                    unit = contextApp.getString(2132017528);
                    Z_2.e(unit, "getString(...)");
                } else if (h_2.g(recurringBillingPeriod, "W")) {
                    unit = contextApp.getString(2132017526);
                    Z_2.e(unit, "getString(...)");
                }
                // Days "7" and the unit give "7" plus a space plus the unit text.
                trialText = days + " " + unit;
            } else {
                // An empty trialText is what describeOffer and selectPlan treat as no trial.
                trialText = "";
            }
            offerModel.trialText = trialText;

            ProductDetails skuDetails = offerModel.skuDetails;
            if (!Z_2.a(skuDetails.getProductId(), PlanType.MonthlyNew.iconName)) {
                Z_2.a(skuDetails.getProductId(), PlanType.YearlyNew.iconName);
            }

            offers.add(offerModel);
        }
        return offers;


    }

    /**
     * Records the plan, then shows the offer at plan.index only when offers exist, the index is in
     * range and host is set. YearlyNew has index 2, so it needs at least three offers; with two,
     * the method returns after storing the plan.
     */
    public final void selectPlan(PlanType plan) {

        selectedPlan = plan;
        List<TrialOffer> offers = this.offers;

        if (offers != null) {

            // Does nothing on its own; the size is also logged on the next line.
            offers.size();
            Log.d("itSubscriptionCustomSkt", ("planSelected: " + offers.size()));

            int index = plan.index;

            // Safety check
            if (index < 0 || index >= offers.size()) {
                return;
            }

            ActivityHost hostInst = host;
            if (hostInst != null) {
                TrialOffer offer = offers.get(index);
                Z_2.e(offer, "get(...)");
                SubscriptionActivity activity = hostInst.activity;
                activity.getClass();
                String headline = offer.trialText;
                // headline only decides which branch runs; the text displayed comes from
                // describeOffer or the fixed string below.
                if (headline.length() == 0) {
                    headline = "";
                } else {
                    headline = ("GET " + headline + " " + offer.appContext.getString(2132017526) + " ");
                }
                if (headline.length() != 0) {
                    View textPriceThree01 = activity.trialPriceTv;
                    // A null trialPriceTv leads to an exception instead of a silent skip.
                    if (textPriceThree01 == null) {
                        Z_2.n("trialPriceTv");
                        throw null;
                    }
                    textPriceThree01.setVisibility(0);
                    TextView textPriceThree = activity.trialPriceTv;
                    if (textPriceThree == null) {
                        Z_2.n("trialPriceTv");
                        throw null;
                    }
                    textPriceThree.setText(offer.describeOffer());
                } else {
                    // Both branches make the view visible, so it shows whether or not a trial
                    // exists.
                    View textPriceThree01 = activity.trialPriceTv;
                    if (textPriceThree01 == null) {
                        Z_2.n("trialPriceTv");
                        throw null;
                    }
                    textPriceThree01.setVisibility(0);
                    TextView textPriceThree = activity.trialPriceTv;
                    if (textPriceThree == null) {
                        Z_2.n("trialPriceTv");
                        throw null;
                    }
                    textPriceThree.setText(offer.describeOffer());
                    // With no trial, describeOffer returned an empty string; this replaces it with
                    // a resource string and a fixed monthly price.
                    TextView textPriceThree02 = activity.trialPriceTv;
                    if (textPriceThree02 == null) {
                        Z_2.n("trialPriceTv");
                        throw null;
                    }
                    textPriceThree02.setText(activity.getApplicationContext().getResources().getString(2132017507) + " then $3.99 Per Month");
                }

            }
        }


    }
}
