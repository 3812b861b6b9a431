/* Stand-in for Play Billing, which the registry does not serve: it connects, and knows only the products and
 * purchases that PlayStore holds (none, unless a test adds them); a purchase flow never pays. */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
