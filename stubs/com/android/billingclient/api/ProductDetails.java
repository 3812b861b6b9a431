/* Stand-in for Play Billing, which the registry does not serve: it connects, and knows only the products and
 * purchases that PlayStore holds (none, unless a test adds them); a purchase flow never pays. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A subscription with one offer of one pricing phase. */
public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> offers;

    public ProductDetails(String productId, String offerToken, String formattedPrice) {
        this.productId = productId;
        this.offers = Collections.singletonList(new SubscriptionOfferDetails(offerToken, formattedPrice));
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(formattedPrice);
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

        PricingPhases(String formattedPrice) {
            this.pricingPhaseList = Collections.singletonList(new PricingPhase(formattedPrice));
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
