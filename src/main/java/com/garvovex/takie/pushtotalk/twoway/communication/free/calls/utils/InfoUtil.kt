/*
 * Builds store intents from the host activity's package name. Rating and update checks both open
 * the store app page, and inviting friends shares the app name and web link through a chooser.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R

/**
 * Opens this app's store page, or shares a link to it.
 */
class InfoUtil(private val activity: Activity) {
    /**
     * Built once per instance; for package a.b it is the web details URL ending in id=a.b.
     */
    private val storeLink = "https://play.google.com/store/apps/details?id=" + activity.packageName

    fun rateUs() = openStorePage()

    fun checkUpdate() = openStorePage()

    fun inviteFriends() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + ": " + storeLink)
        // A null title leaves the chooser with its default heading.
        activity.startActivity(Intent.createChooser(share, null))
    }

    private fun openStorePage() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // No store app: its web page instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
        }
    }
}
