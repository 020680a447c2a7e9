/*
 * Holds one product's details, its trial text and the app used for resources, and turns them into
 * a sentence for the paywall. describeOffer joins a resource string with the price from
 * getRecurringPrice. An empty trialText means no trial. buildOffers sets all three fields before
 * the methods are called.
 */
package subscription;

import com.cc.ocr.scanner.image.text.scanner.photo.subscription.App;

import f6.Z_2;

import java.util.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

public final class TrialOffer {
    public String trialText;
    public App appContext;
    public ProductDetails skuDetails;

    public final String describeOffer() {
        // Returning early for an empty trialText skips getRecurringPrice, so a product with no
        // free phase always yields "".
        if (trialText.length() == 0) {
            return "";
        }
        String recurringPrice = getRecurringPrice();
        return appContext.getResources().getString(2132017507) + " then " + recurringPrice + " Per Month";
    }

    public final String getRecurringPrice() {
        String formattedPrice;
        // Keeps the last phase not matched to "Free" across all offers: phases Free then $4.99
        // give "$4.99"; if no phase qualifies, "" is returned.
        String str = "";
        Iterable<SubscriptionOfferDetails> purchaseOfferDetails = skuDetails.getSubscriptionOfferDetails();
        if (purchaseOfferDetails != null) {
            for (SubscriptionOfferDetails productDetailsItem : purchaseOfferDetails) {
                List<PricingPhase> pricingPhaseList = productDetailsItem.getPricingPhases().getPricingPhaseList();
                Z_2.e(pricingPhaseList, "getPricingPhaseList(...)");
                for (PricingPhase pricePhaseItem : pricingPhaseList) {
                    if (!Z_2.a(pricePhaseItem.getFormattedPrice(), "Free")) {
                        formattedPrice = pricePhaseItem.getFormattedPrice();
                        Z_2.e(formattedPrice, "getFormattedPrice(...)");
                        str = formattedPrice;
                    }
                }
            }
        }
        return str;
    }
}
