/*
 * Builds a dimmed modal reminder popup with an optional title, a message, a close icon and a
 * confirm button. The constructor arguments configure everything once, in `init`. Both buttons
 * follow the same pattern: they dismiss the popup only when their flag allows it, then run their
 * callback 200 ms later. The outside-tap flag also controls whether the back key closes the popup.
 */
package com.obreren.common.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.R
import com.obreren.common.extend.asString
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import razerdp.basepopup.BasePopupWindow

class RemindPopup(
    context: Context,
    @DrawableRes backgroundResId: Int = R.drawable.bg_dialog,
    isOutSideDismiss: Boolean = true,
    showTitle: Boolean = true,
    title: String = asString(R.string.dialog_title, context),
    messageCanClick: Boolean = false,
    message: CharSequence,
    messageGravity: Int = Gravity.CENTER,
    cancelClickDismiss: Boolean = true,
    onCancelClick: () -> Unit = {},
    @ColorInt confirmTextColor: Int = 0,
    @DrawableRes confirmBtnBgResId: Int = com.obreren.commonres.R.drawable.bg_btn_primary,
    confirmText: String = asString(com.obreren.commonres.R.string.confirm, context),
    confirmClickDismiss: Boolean = true,
    onConfirmClick: () -> Unit = {}
) : BasePopupWindow(context) {


    init {
        // This must run before the `findViewById` calls below, because they look up views in the
        // inflated popup_remind layout.
        setContentView(R.layout.popup_remind)
        setOutSideDismiss(isOutSideDismiss)
        // This reuses the outside-dismiss flag, so a popup that ignores outside taps also ignores
        // the back key.
        setBackPressEnable(isOutSideDismiss)
        setBackgroundColor(Color.parseColor("#66000000"))

        val contentView = findViewById<ConstraintLayout>(R.id.contentView)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)

        contentView.setBackgroundResource(backgroundResId)
        tvTitle.show(showTitle)
        tvTitle.text = title
        // The link movement method is installed only on request, so spans in a `CharSequence`
        // message can react to taps. A plain string is shown the same either way.
        if (messageCanClick) {
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        tvMessage.text = message
        tvMessage.gravity = messageGravity
        btnConfirm.run {
            setBackgroundResource(confirmBtnBgResId)
            text = confirmText
            // A value of 0 means no colour was passed. In that case the button falls back to the
            // shared button_primary_text_color resource.
            if (confirmTextColor != 0) {
                setTextColor(confirmTextColor)
            } else {
                setTextColor(context.resources.getColor(com.obreren.commonres.R.color.button_primary_text_color))
            }
        }
        with(RxClickTools) {
            ivClose.run {
                // Dismissal depends on `cancelClickDismiss`, but `onCancelClick` is always posted
                // on this view to run 200 ms after the tap. It runs even when the popup stays
                // open.
                setOnShakeProofClickListener {
                    if (cancelClickDismiss) {
                        dismiss()
                    }
                    postDelayed({
                        onCancelClick()
                    }, 200)
                }
            }
            btnConfirm.run {
                // This mirrors the close icon: `confirmClickDismiss` gates only the dismissal, and
                // `onConfirmClick` is still posted 200 ms later.
                setOnShakeProofClickListener {
                    if (confirmClickDismiss) {
                        dismiss()
                    }
                    postDelayed({
                        onConfirmClick()
                    }, 200)
                }
            }
        }
    }
}
