/*
 * Home screen that sends taps to the single-call, group-call or settings screens, and for
 * non-premium users loads a banner and puts an interstitial ad in front of the two call entries. A
 * call tap stores its destination in type, then either calls move() at once (premium) or requests
 * an interstitial whose result arrives in AdLoadedStatus. That callback shows the ad and calls
 * move() when it closes or fails to show, or calls move() directly if nothing was loaded. move()
 * reads type to pick the target, so type must be set before the ad request.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads.AddId
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads.AdsManager
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds.AdLoadStatusListener
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds.AdMobInterstitialNew
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds.InterstitialClosedListener
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds.InterstitialClosedListenerImplementer
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.PrefUtil

class HomeActivity : AppCompatActivity(), AdLoadStatusListener {
    /**
     * Holds this activity as the listener handed to loadInterstitialAd, so the ad result comes
     * back to AdLoadedStatus; it is assigned in onCreate before any click can use it.
     */
    var madLoadStatusListener: AdLoadStatusListener? = null

    /**
     * Destination picked by the last action: 0 opens MainActivity, 1 opens
     * ScanWifiDevices_Activity, and any other value (back press sets 3) makes move() show the exit
     * dialog.
     */
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        madLoadStatusListener = this
        val premium : LottieAnimationView = findViewById(R.id.premium)

        premium.setOnClickListener {
            val intent = Intent(this@HomeActivity, PremiumActivity::class.java)
            startActivity(intent)
        }

        val layout_single_call: ConstraintLayout = findViewById(R.id.layout_single_call)
        val layout_group_call: ConstraintLayout = findViewById(R.id.layout_group_call)
        val layout_settings: ConstraintLayout = findViewById(R.id.layout_settings)
        val framelayoutbanner: RelativeLayout = findViewById(R.id.framelayoutbanner)

        // Premium users get no banner, and the container is set to GONE so it takes no layout
        // space.
        if (!PrefUtil.isPremium(applicationContext)) {
            AdsManager.instance.loadBannerAd(
                framelayoutbanner, this,
                object : AdsManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {}
                    override fun onAdFailed() {}
                }
            )
        } else framelayoutbanner.visibility = View.GONE

        layout_single_call.setOnClickListener {
            // type is set before the ad request because move(), reached later through the ad
            // callback, reads it to choose the screen.
            type = 0
            if (!PrefUtil.isPremium(applicationContext)) AdMobInterstitialNew.loadInterstitialAd(
                this, AddId.getAdmobInterstitialId(),
                madLoadStatusListener
            )
            else move()
        }

        layout_group_call.setOnClickListener {
            type = 1
            if (!PrefUtil.isPremium(applicationContext)) AdMobInterstitialNew.loadInterstitialAd(
                this, AddId.getAdmobInterstitialId(),
                madLoadStatusListener
            )
            else move()
        }

        layout_settings.setOnClickListener {
            val move = Intent(this, SettingsActivity::class.java)
            startActivity(move)
        }
    }

    override fun onBackPressed() {
        // Because type is shared, a pending ad callback that calls move() after this falls into
        // the else branch and shows the exit dialog instead of opening a call screen.
        type = 3
        showExitDialog()
    }

    /**
     * Example: after a group-call tap, type is 1, so this starts ScanWifiDevices_Activity.
     */
    fun move() {
        if (type == 0) {
            val move = Intent(this, MainActivity::class.java)
            startActivity(move)
        } else if (type == 1) {
            val move = Intent(this, ScanWifiDevices_Activity::class.java)
            startActivity(move)
        } else {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        val exitDialog = ExitDialog()
        exitDialog.show(supportFragmentManager, "tag")
    }

    /**
     * Called with the interstitial load result; the branch checks
     * AdMobInterstitialNew.isAlreadyLoaded and ignores the adLoaded and status arguments.
     */
    override fun AdLoadedStatus(adLoaded: Boolean, status: Int) {
        if (AdMobInterstitialNew.isAlreadyLoaded) {
            AdMobInterstitialNew.showInterstitial(this)
            // Both the closed and the failed-to-show paths call move(), so the user reaches the
            // chosen screen whether or not the ad is displayed.
            InterstitialClosedListenerImplementer.setOnInterstitialClosedMaster(object : InterstitialClosedListener {
                override fun onInterstitialClosed() {
                    move()
                }

                override fun onInterstitialFailedToShow() {
                    move()
                }
            })
        } else move()
    }
}
