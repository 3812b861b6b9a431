/*
 * Builds and loads Google Mobile Ads banners sized to their container, and keeps loaded native ads
 * in shared state. The companion's instance getter hands out one shared AdsManager, built from the
 * context stored by the first constructor call, so some AdsManager must exist before instance is
 * read or mContext!! throws. loadBannerAd checks a preference flag and clears the host layout. It
 * then asks getAdSize for an adaptive size from the container or screen width, attaches a new
 * AdView and reports the result through AdmobBannerAdListener.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.PrefUtil

class AdsManager(val context: Context) {

    private val TAG = "AdManagerAds"

    companion object {
        /**
         * Set only by the first AdsManager constructed; later constructors leave it as is, so
         * every AdView and AdLoader here uses that first context.
         */
        private var mContext: Context? = null
        private var adsManagerInstance: AdsManager? = null
        /**
         * Holds the most recent ad delivered by loadNativeAds, each new one replacing the last.
         */
        private var myNativeAd: NativeAd? = null
        var mInterstitialAd: InterstitialAd? = null
        private var mInterstitialGetStartedAd: InterstitialAd? = null
        var reload = true

        val instance: AdsManager
            get() {
                if (adsManagerInstance == null) {
                    adsManagerInstance = AdsManager(mContext!!)
                }
                return adsManagerInstance!!
            }
    }

    init {
        if (mContext == null) {
            mContext = context
        }
    }

    private var adView: AdView? = null


    /**
     * The context must be an Activity or the cast throws. Example: an unmeasured container (width
     * 0) on a 1080-pixel-wide screen with density 3.0 gives 1080 / 3.0 = 360 dp, which becomes the
     * adaptive banner width.
     */
    fun getAdSize(ad_view_container: RelativeLayout, context: Context): AdSize {
        // Step 1 - Determine the screen width to use for the ad width.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = ad_view_container.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        // Step 2 - Determine the adaptive ad width once the width is known, according to the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun loadBannerAd(
        adLayout: RelativeLayout?,
        context: Context,
        listener: AdmobBannerAdListener
    ): AdView? {
        val pref = PrefUtil(context)

        // The flag defaults to true, so banners load until the preference is stored as false; null
        // is then returned without touching the layout.
        if (!pref.getBool("Show_ad", true)) { return null }

        if (adLayout == null) { return null }
        // Clearing first means repeated calls replace the earlier banner rather than adding a
        // second one; the adView field likewise keeps only the newest.
        adLayout.removeAllViews()
        adLayout.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        this.adView = AdView(mContext!!)
        adView!!.adUnitId = "BANNER_AD_UNIT_ID"

        val adSize = getAdSize(adLayout, context)
        adView!!.setAdSize(adSize)
        adLayout.addView(adView)
        adView!!.loadAd(adRequest)
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e(TAG, "AdManager Banner Ad Loaded")
                listener.onAdLoaded()
                adLayout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "AdManager Banner Ad Failed To Load")
                super.onAdFailedToLoad(adError)
                listener.onAdFailed()
            }
        }
        return adView
    }

    interface AdmobBannerAdListener {
        fun onAdFailed()
        fun onAdLoaded()
    }

    private fun loadNativeAds() {
        val builder = AdLoader.Builder(mContext!!, "NATIVE_AD_UNIT_ID")
        builder.forNativeAd { ad: NativeAd ->
            myNativeAd = ad
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failure is only logged; myNativeAd keeps whatever ad it held before.
                Log.e("Ads Error : ",adError.message)
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
