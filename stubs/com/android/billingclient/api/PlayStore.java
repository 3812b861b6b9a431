/* Stand-in for Play Billing, which the registry does not serve: it connects, and knows only the products and
 * purchases that PlayStore holds (none, unless a test adds them); a purchase flow never pays. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** The store's side of this stand-in: its catalogue and this user's purchases, both empty here. */
public final class PlayStore {
    public static final List<ProductDetails> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    private PlayStore() {
    }
}
