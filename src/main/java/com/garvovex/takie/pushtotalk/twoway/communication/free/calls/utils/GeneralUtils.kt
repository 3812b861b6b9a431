package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

import android.content.Context

object GeneralUtils {

    /**
     * This is a function to verify if app is installed from PlayStore.
     *
     * @param mContext: `Context` Used to access [PackageManager].
     */

    fun playstoreAppVerfication(mContext: Context): Boolean {
        val validInstallers: MutableList<String?> = ArrayList(
            listOf(
                "com.android.vending",  // Play Store
                "com.google.android.feedback"
            )
        )
        val installerPackageName =
            mContext.packageManager.getInstallerPackageName(mContext.packageName)
        return installerPackageName != null && validInstallers.contains(installerPackageName)
    }
}
