/*
 * Connects to Google Play Billing, records subscription state and prices, and launches
 * subscription purchases. Creating a Billing instance builds the client and connects on an IO
 * coroutine. Once setup returns OK, it stores whether a purchased subscription exists through
 * PrefUtil, then queries three subscription products, caching them and saving their prices. The
 * client and the product cache live in the companion object, so all instances share them.
 * launchPurchaseFlow has no effect until the product query has returned, and verifySubPurchase has
 * no effect until an instance has built the client.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Billing(private val context: Context) {
    /**
     * Created on first use, which happens inside the product-details callback.
     */
    private val prefUtil: PrefUtil by lazy {
        PrefUtil(context)
    }
    companion object{
        // shared by all Billing instances
        private var billingClient: BillingClient? = null
        /**
         * Set only by the showProducts callback, and null until it returns; while it is null,
         * launchPurchaseFlow does nothing.
         */
        private var productsDetailsList: List<ProductDetails>? = null

        /// launches the purchase flow for the plan at the given index of the queried products
        fun launchPurchaseFlow(plan:Int,activity: Activity) {
            try {
                // The companion var is copied to a local so the null check smart-casts.
                val productDetailsList = productsDetailsList

                if (productDetailsList != null) {
                    Log.d("kaidi", "launchPurchaseFlow: $productDetailsList")

                    // plan is a position in the list returned by the product query. An
                    // out-of-range index, or a product with no subscription offer (which makes the
                    // !! below throw), ends in the catch block's log and toast.
                    val selectedOfferToken = productDetailsList[plan].subscriptionOfferDetails?.get(0)?.offerToken

                    val productDetailsParamsList =
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                // product details come from queryProductDetailsAsync()
                                .setProductDetails(productDetailsList[plan])
                                // the first offer of the subscription is used
                                .setOfferToken(selectedOfferToken!!)
                                .build()
                        )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // Launch the billing flow
                    billingClient?.launchBillingFlow(activity, billingFlowParams)

                }
            } catch (e: Exception) {
                Log.d("kaidi", "launchPurchaseFlow: "+e.localizedMessage)
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }
        fun verifySubPurchase(context: Context) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
            // The response code is not checked; only the purchase list is read.
            billingClient?.queryPurchasesAsync(params.build()) { billingResult, purchaseList ->

                val completedPurchases = purchaseList.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // For example, with two PURCHASED entries, premium becomes true and the first
                // product id of the first entry is stored. With none, the stored string is cleared
                // and premium becomes false.
                if (completedPurchases.size > 0) {
                    PrefUtil.setPremium(context, true)
                    val sku = completedPurchases[0].products.get(0)
                    PrefUtil.setPremiumString(sku, context)
                } else {
                    PrefUtil.setPremiumString("", context)
                    PrefUtil.setPremium(context, false)
                }
            }
        }

    }
    init {
        initBilling()
    }


    private fun initBilling() {
        // Initialize the billing client
        try {
            // Assigning the companion field replaces any client built by an earlier Billing
            // instance.
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener { billingResult, _ -> billingResult.responseCode }
                .build()

            // The connection starts in GlobalScope, so it is not tied to any Activity or other
            // lifecycle.
            GlobalScope.launch {



                withContext(Dispatchers.IO) {
                    establishConnection()
                }

            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun establishConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup triggers the purchase check and the product query. Other codes
                // and a disconnection leave the cached state as it was.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifySubPurchase(context)
                    showProducts()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }




    private fun showProducts() {
        // The three product ids come from string resources, and all are queried as subscriptions.
        val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(context.getString(R.string.subscription))
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(context.getString(R.string.six))
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(context.getString(R.string.sub_yearly))
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)

        // The response code is ignored, and the returned list replaces the cache.
        billingClient?.queryProductDetailsAsync(params.build()) {
                billingResult,
                productDetailsList ->
                productsDetailsList = productDetailsList
                // stores the formatted prices of the three plans
                for (i in productDetailsList.indices) {
                    val productDetails = productDetailsList[i]
                    Log.d("kaiii", "showProducts: $productDetails")
                    // Each write takes the formatted price of the first pricing phase of the first
                    // offer, stored under key0, key1 and key2 for positions 0, 1 and 2. A null
                    // anywhere along that chain is stored as the text "null" by toString().
                    prefUtil.setString("key0",productDetailsList[0].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString())
                    prefUtil.setString("key1",productDetailsList[1].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString())
                    prefUtil.setString("key2",productDetailsList[2].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString())

                }


            }

    }
}
