// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing 7): any product asked for has
// details with a plain US-dollar price. A subscription has one offer of one pricing phase, whose period
// ("weekly", "monthly" or "yearly" in the product id) sets the price; a one-time product has a one-time price.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final PricingPhase pricingPhase;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // The price rests only on the id's text, tried in this order, so an id holding "week" and
        // "year" gets $1.99 (1,990,000 micros); the real class reads the price set in the store.
        if (productId.contains("week")) {
            pricingPhase = new PricingPhase("$1.99", 1_990_000L, "P1W");
        } else if (productId.contains("month")) {
            pricingPhase = new PricingPhase("$4.99", 4_990_000L, "P1M");
        } else if (productId.contains("year")) {
            pricingPhase = new PricingPhase("$29.99", 29_990_000L, "P1Y");
        } else {
            pricingPhase = new PricingPhase("$49.99", 49_990_000L, "");
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId, pricingPhase)) : null;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails(pricingPhase) : null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String productId, PricingPhase pricingPhase) {
            // Made from the product id; the real offer token is an opaque string from the store.
            this.offerToken = productId + "-offer";
            this.pricingPhases = new PricingPhases(Collections.singletonList(pricingPhase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            // Fixed here; the real class gives the ISO 4217 code of the store's price.
            return "USD";
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }

        public long getPriceAmountMicros() {
            return price.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return price.getPriceCurrencyCode();
        }
    }
}
