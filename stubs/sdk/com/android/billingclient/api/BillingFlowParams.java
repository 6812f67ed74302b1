// Stand-in for Google Play Billing's BillingFlowParams: the products and offers to buy, and the account id.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final String obfuscatedAccountId;
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(String obfuscatedAccountId, List<ProductDetailsParams> list) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.productDetailsParamsList = list;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String obfuscatedAccountId;
        private final List<ProductDetailsParams> list = new ArrayList<>();

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) { this.obfuscatedAccountId = obfuscatedAccountId; return this; }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list.clear();
            this.list.addAll(list);
            return this;
        }

        /**
         * Nothing is checked here, so an empty product list or a null product is accepted and only
         * launchBillingFlow reacts to it, whereas Play Billing's build rejects such parameters
         * with an exception.
         */
        public BillingFlowParams build() { return new BillingFlowParams(obfuscatedAccountId, new ArrayList<>(list)); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) { this.productDetails = productDetails; return this; }

            public Builder setOfferToken(String offerToken) { this.offerToken = offerToken; return this; }

            public ProductDetailsParams build() { return new ProductDetailsParams(productDetails, offerToken); }
        }
    }
}
