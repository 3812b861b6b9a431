/*
 * Connection menu that opens one of three connection screens and, when created, checks three
 * permissions. If any one is missing, showPermissionDialog is shown first, and the system request
 * for all three runs only when its callback passes true.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding.ActivityMainBinding
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.extensions.showPermissionDialog
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.BluetoothActivity
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.HotspotActivity

/**
 * Connection menu: Bluetooth, hotspot or Wi-Fi Direct.
 */
class MainActivity : AppCompatActivity() {
    /**
     * These are checked and requested as one group: one missing entry is enough to request all
     * three again, including those already granted.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnFromBluetooth.setOnClickListener { startActivity(Intent(this, BluetoothActivity::class.java)) }
        binding.btnFromHotspot.setOnClickListener { startActivity(Intent(this, HotspotActivity::class.java)) }
        binding.btnFromWifidirect.setOnClickListener { startActivity(Intent(this, FromWifiDirect_Activity::class.java)) }
        binding.imgBackButton.setOnClickListener { onBackPressed() }

        if (permissions.any { ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            // The request is sent with request code 1; a false answer from the dialog leaves the
            // permissions ungranted with no system prompt.
            showPermissionDialog { request ->
                if (request) ActivityCompat.requestPermissions(this, permissions, 1)
            }
        }
    }
}
