/*
 * Settings menu that ties each row to one action: close the task, rate, share, or check for
 * updates through InfoUtil, or open the privacy policy screen. Each InfoUtil action builds a new
 * InfoUtil with this activity as its context.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.InfoUtil

class SettingsActivity : AppCompatActivity() {
    /**
     * Silences the lint warning that an id looked up below may be missing from the inflated
     * layout.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val layoutExit: LinearLayout = findViewById(R.id.layoutExit)
        val layoutFeedback: LinearLayout = findViewById(R.id.layoutFeedback)
        val layoutShare: LinearLayout = findViewById(R.id.layoutShare)
        val layoutUpdate: LinearLayout = findViewById(R.id.layoutUpdate)
        val layoutPrivacy: LinearLayout = findViewById(R.id.layoutPrivacy)

        // Closes this activity and those beneath it in the task, rather than only going back to
        // the home screen.
        layoutExit.setOnClickListener { finishAffinity() }

        layoutFeedback.setOnClickListener { InfoUtil(this).rateUs() }

        layoutShare.setOnClickListener { InfoUtil(this).inviteFriends() }

        layoutUpdate.setOnClickListener { InfoUtil(this).checkUpdate() }

        layoutPrivacy.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicy_Activity::class.java))
        }
    }
}
