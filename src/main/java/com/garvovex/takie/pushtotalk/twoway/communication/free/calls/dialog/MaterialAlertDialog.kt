/*
 * Shows a non-cancelable card-style alert whose title, message, colour, corner radius and buttons
 * are set through setters before show(). Each show() builds a fresh Dialog from the stored fields,
 * so setters called afterwards reach only the next show(), except the positive listener, which is
 * read when clicked. Buttons never close the dialog themselves; each hands its dialog to the
 * listener, which calls dismiss on it. The negative button appears only when a negative listener
 * has been set.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R

class MaterialAlertDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    private var title: String? = ""
    private var message: String? = ""
    /**
     * Applied to CardView.radius, which is measured in pixels.
     */
    private var radius: Float = 24.0f
    private var positiveText: String? = ""
    private var negativeText: String? = null
    /**
     * A colour resource id, not a colour value; buildDialog resolves it against the activity's
     * resources with ContextCompat.getColor.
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
        // Each call replaces the stored dialog, so dismiss() only reaches the one built most
        // recently; the buttons of an earlier one still hand on their own dialog.
        if (dialog != null) dialog!!.show()
    }

    fun dismiss() {
        if (dialog != null) dialog!!.dismiss()
    }

    private fun buildDialog(): Dialog? {
        dialog = Dialog(activity)
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inset in pixels on every side of the transparent window background, leaving a 24-pixel
        // margin between the screen edge and the card.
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
        // Back presses and outside touches do not close the dialog, so a listener or dismiss() has
        // to.
        if (dialog != null) dialog!!.setCancelable(false)
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         *  Setting view
         */
        val dialogView: View = layoutInflater.inflate(R.layout.layout_alert_dialog, null)
        /**
         *  getting layout ids
         */
        val cardView: CardView = dialogView.findViewById(R.id.cardAd)
        cardView.setCardBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
        cardView.radius = radius
        val tvHeading: TextView = dialogView.findViewById(R.id.tv_title)
        tvHeading.text = title
        val tvDescription: TextView = dialogView.findViewById(R.id.tv_description)
        tvDescription.text = message
        val btnPositive: TextView = dialogView.findViewById(R.id.btnPositive)
        // A null text keeps the label from the layout; the default empty string clears it.
        if (positiveText != null) btnPositive.text = positiveText
        val built = dialog
        // The listener field is read at click time, so while it is null the button does nothing.
        btnPositive.setOnClickListener { if (positiveClickListener == null) return@setOnClickListener else positiveClickListener!!.onClick(built) }
        val btnNegative: TextView = dialogView.findViewById(R.id.btnNegative)
        // Visibility is decided here at build time; with a listener but a null negativeText the
        // button shows with no label.
        if (negativeClickListener != null) {
            btnNegative.text = negativeText
            btnNegative.setOnClickListener { negativeClickListener!!.onClick(built) }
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
