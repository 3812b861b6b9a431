/*
 * Subscription screen that shows three plan prices stored in PrefUtil under "key0", "key1" and
 * "key2". Tapping a plan starts a Billing purchase flow with index 0, 1 or 2. Every resume asks
 * Billing to verify subscription purchases, and leaving through skip or back clears the task and
 * starts HomeActivity again.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding.ActivityPremiumBinding
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Billing
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.PrefUtil

class PremiumActivity : AppCompatActivity() {
    lateinit var binding: ActivityPremiumBinding
    /**
     * Created on first use, with the application context.
     */
    private val prefUtil: PrefUtil by lazy { PrefUtil(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Makes links inside the privacy policy text clickable.
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        binding.skip.setOnClickListener { onBackPressed() }

        binding.montlyPrice.text = prefUtil.getString("key0")
        binding.sixPrice.text = prefUtil.getString("key1")
        binding.yearPrice.text = prefUtil.getString("key2")


        // Plan indices 0, 1 and 2 match the price keys key0, key1 and key2 shown above for
        // monthly, six and yearly.
        binding.montly.setOnClickListener { Billing.launchPurchaseFlow(0, this) }
        binding.six.setOnClickListener { Billing.launchPurchaseFlow(1, this) }
        binding.year.setOnClickListener { Billing.launchPurchaseFlow(2, this) }
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those beneath it in the task, so the
        // HomeActivity started next is not stacked on an earlier copy.
        finishAffinity()
        startActivity(Intent(this, HomeActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a purchase flow.
        Billing.verifySubPurchase(applicationContext)
    }
}
