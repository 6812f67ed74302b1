// Stand-in for Google Play Billing's ProductDetails: a subscription with one offer and one pricing phase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String description;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String productType, String name, String description,
                           List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.description = description;
        this.offers = offers;
    }

    // A subscription with one offer of one pricing phase (price in INR, ISO 8601 period such as "P1M"). The name is the id
    // without its "_pre" suffix, words capitalised ("gold_pre" -> "Gold").
    static ProductDetails subscription(String productId, int price, String period) {
        String id = productId.toLowerCase(Locale.ROOT);
        String base = id.endsWith("_pre") ? id.substring(0, id.length() - 4) : id;
        StringBuilder name = new StringBuilder();
        for (String w : base.split("[_\\s]+")) {
            if (w.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        // The price here is always INR, formatted with a US locale; the real library gives Play's
        // price in the user's currency.
        PricingPhase phase = new PricingPhase(String.format(Locale.US, "\u20B9%.2f", (double) price), "INR", period);
        // Google Play issues real offer tokens; this stub derives one from the id and the billing
        // period.
        String offerToken = Integer.toHexString((id + "|" + period).hashCode()) + "-" + id;
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, name.toString(),
                name + " plan, billed " + price + " INR every " + period.substring(1),
                Collections.singletonList(new SubscriptionOfferDetails(offerToken, new PricingPhases(Collections.singletonList(phase)))));
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() { return formattedPrice; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getBillingPeriod() { return billingPeriod; }
    }
}
