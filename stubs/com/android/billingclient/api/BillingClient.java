/* Stand-in for Play Billing, which the registry does not serve: it connects, and knows only the products and
 * purchases that PlayStore holds (none, unless a test adds them); a purchase flow never pays. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    /** The action of the store's purchase screen that a billing flow opens. */
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Answers with the store's products whose ids were asked for, in the order asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.products) {
            for (ProductDetails product : PlayStore.products) {
                if (product.getProductId().equals(wanted.productId)) found.add(product);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>(PlayStore.purchases);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** Opens the store's purchase screen for the product, which the user leaves without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        activity.startActivity(new Intent(ACTION_PURCHASE).putExtra("productId", product.getProductId()));
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
    }
}
