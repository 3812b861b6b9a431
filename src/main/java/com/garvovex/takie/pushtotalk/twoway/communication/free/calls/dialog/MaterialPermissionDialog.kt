/*
 * Shows a non-cancelable card-style permission prompt whose title, message, colour, corner radius
 * and buttons are set through setters before show(). The message is rendered as HTML, so tags in
 * it become styled text. Each show() builds a new Dialog from the current fields and stores it.
 * Both buttons pass that field as it stands when clicked, while dismiss() closes only the most
 * recent dialog. Buttons do not close the dialog themselves, and the negative button is hidden
 * unless a negative listener is set.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R

class MaterialPermissionDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    private var title: String? = ""
    private var message: String? = ""
    private var radius: Float = 24.0f
    private var positiveText: String? = ""
    private var negativeText: String? = null
    /**
     * A colour resource id, resolved with ContextCompat.getColor during buildDialog; a raw colour
     * value passed here would be looked up as an id.
     */
    private var backgroundColor: Int = R.color.white

    private var positiveClickListener: PositiveClickListener? = null
    private var negativeClickListener: NegativeClickListener? = null

    /**
     * set title
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * set description message
     */
    fun setMessage(message: String) {
        this.message = message
    }

    fun setPositiveClick(positiveText: String, positiveClickListener: PositiveClickListener?) {
        this.positiveText = positiveText
        this.positiveClickListener = positiveClickListener
    }

    fun setNegativeClick(negativeText: String?, negativeClickListener: NegativeClickListener?) {
        this.negativeText = negativeText
        this.negativeClickListener = negativeClickListener
    }

    fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun show() {
        /**
         * Creating views
         */
        dialog = buildDialog()
        if (dialog != null) dialog!!.show()
    }

    fun dismiss() {
        if (dialog != null) dialog!!.dismiss()
    }

    private fun buildDialog(): Dialog? {
        dialog = Dialog(activity)
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 24 pixels of transparent inset on each side keep the card off the screen edges while the
        // window spans the full width.
        val padding = 24
        val dialogBackground = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(dialogBackground, padding)
        if (dialog != null && dialog!!.window != null && dialog!!.window!!
                .decorView != null
        ) {
            dialog!!.window!!.decorView!!.background = inset
        }
        if (dialog != null && dialog!!.window != null) dialog!!.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches are ignored; only dismiss() or listener code closes it.
        if (dialog != null) dialog!!.setCancelable(false)
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         *  Setting view
         */
        val dialogView: View = layoutInflater.inflate(R.layout.layout_permission_dialog, null)
        /**
         *  getting layout ids
         */
        val cardView: CardView = dialogView.findViewById(R.id.cardAd)
        cardView.setCardBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
        cardView.radius = radius
        val tvHeading: TextView = dialogView.findViewById(R.id.tv_title)
        tvHeading.text = title
        val tvDescription: TextView = dialogView.findViewById(R.id.tv_description)
        // Example: a message of "Allow <b>access</b>" shows the word access in bold.
        tvDescription.text = Html.fromHtml(message)
        val btnPositive: TextView = dialogView.findViewById(R.id.btnPositive)
        if (positiveText != null) btnPositive.text = positiveText
        // Reads the dialog field when clicked, so after a second show() the first dialog's button
        // hands over the newer dialog.
        btnPositive.setOnClickListener { if (positiveClickListener == null) return@setOnClickListener else positiveClickListener!!.onClick(dialog) }
        val btnNegative: TextView = dialogView.findViewById(R.id.btnNegative)
        // Visibility is fixed at build time, while the listener itself is read from the field on
        // each click.
        if (negativeClickListener != null) {
            btnNegative.text = negativeText
            btnNegative.setOnClickListener { negativeClickListener!!.onClick(dialog) }
        } else {
            btnNegative.visibility = View.GONE
        }
        if (dialog != null) {
            dialog!!.setContentView(dialogView)
        }
        return dialog
    }

    /**
     * Custom interface for onClick
     */
    interface PositiveClickListener {
        fun onClick(dialog: Dialog?)
    }

    interface NegativeClickListener {
        fun onClick(dialog: Dialog?)
    }
}
