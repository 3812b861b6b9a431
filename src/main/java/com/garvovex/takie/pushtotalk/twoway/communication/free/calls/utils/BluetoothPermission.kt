package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import pub.devrel.easypermissions.EasyPermissions

class BluetoothPermission {
     val BLUETOOTH_PERMISSIONS_S: Array<String> = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    )
    /**
     * Requests the Bluetooth scan and connect permissions on Android 12 and later
     * when they are not granted yet.
     *
     * @param context: must be an Activity
     * @see EasyPermissions
     */
    fun askPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(context, *BLUETOOTH_PERMISSIONS_S)) {
                EasyPermissions.requestPermissions(
                    context as Activity,
                    "message",
                    11,
                    *BLUETOOTH_PERMISSIONS_S
                )
            }
        }
    }
}
