/* Stand-in for Play Billing, which the registry does not serve: it connects, and knows only the products and
 * purchases that PlayStore holds (none, unless a test adds them); a purchase flow never pays. */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
