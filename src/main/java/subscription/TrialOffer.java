package subscription;

import com.cc.ocr.scanner.image.text.scanner.photo.subscription.App;

import f6.Z_2;

import java.util.List;

import m1.k_2;
import m1.l_2;
import m1.m_2;

public final class TrialOffer {
    public String trialText;
    public App appContext;
    public m_2 skuDetails;

    /**
     * Empty when there is no trial; otherwise the trial sentence followed by the recurring price.
     */
    public final String describeOffer() {
        if (trialText.length() == 0) {
            return "";
        }
        String recurringPrice = getRecurringPrice();
        return appContext.getResources().getString(2132017507) + " then " + recurringPrice + " Per Month";
    }

    /**
     * Scans every phase of every offer detail; a later matching phase overwrites an earlier one.
     * Returns "" when skuDetails.h is null or nothing matches.
     */
    public final String getRecurringPrice() {
        String formattedPrice;
        String str = "";
        Iterable<l_2> purchaseOfferDetails = (Iterable<l_2>) skuDetails.h;
        if (purchaseOfferDetails != null) {
            for (l_2 productDetailsItem : purchaseOfferDetails) {
                List<k_2> pricingPhaseList = (List<k_2>) productDetailsItem.b.b;
                Z_2.e(pricingPhaseList, "getPricingPhaseList(...)");
                for (k_2 pricePhaseItem : pricingPhaseList) {
                    if (!Z_2.a(pricePhaseItem.a, "Free")) {
                        formattedPrice = pricePhaseItem.a;
                        Z_2.e(formattedPrice, "getFormattedPrice(...)");
                        str = formattedPrice;
                    }
                }
            }
        }
        return str;
    }
}
