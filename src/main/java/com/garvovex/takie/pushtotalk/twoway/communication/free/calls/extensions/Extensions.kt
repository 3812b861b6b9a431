/*
 * Shows a permission-request dialog on an Activity and reports the user's choice through a Boolean
 * callback: false for the cancel button, true for the request button. Each button dismisses the
 * dialog before invoking the callback.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.extensions

import android.app.Activity
import android.app.Dialog
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.dialog.MaterialPermissionDialog

fun Activity.showPermissionDialog(clickListener: (Boolean) -> Unit) {
    val materialDialog = MaterialPermissionDialog(this)
    materialDialog.setTitle(getString(R.string.request_permission) + " ")
    val desc: String = getString(R.string.request_permission_desc)
    materialDialog.setMessage(desc)
    materialDialog.setNegativeClick(
        getString(R.string.str_cancel),
        object : MaterialPermissionDialog.NegativeClickListener {
            override fun onClick(dialog: Dialog?) {
                // The dialog is dismissed only when the listener receives a non-null dialog, but
                // the callback runs in both cases.
                dialog?.let { materialDialog.dismiss() }
                clickListener.invoke(false)
            }

        })
    materialDialog.setPositiveClick(
        getString(R.string.str_request),
        object : MaterialPermissionDialog.PositiveClickListener {
            override fun onClick(dialog: Dialog?) {
                dialog?.let { materialDialog.dismiss() }
                clickListener.invoke(true)
            }

        })
    materialDialog.show()
}

// Currently does nothing; the callback is never invoked.
fun Activity.showStopDialog(callback: (() -> Unit)) {
}
