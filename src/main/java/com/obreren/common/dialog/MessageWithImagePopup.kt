/*
 * Builds a confirmation dialog with an optional leading icon on BasePopupWindow, with all setup
 * done in the constructor from popup_message_with_image. The area behind the popup gets a fixed
 * backdrop color. The card background and the icon come from optional drawable IDs, and the title,
 * message and two buttons are filled as in MessagePopup. Unlike MessagePopup, links in the message
 * are tappable by default, the cancel button is hidden by default, and confirm passes no checkbox
 * state to its callback.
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
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import razerdp.basepopup.BasePopupWindow

class MessageWithImagePopup(
    context: Context,
    isOutSideDismiss: Boolean = true,
    @DrawableRes backgroundRedId: Int = 0,
    @DrawableRes remindIconResId: Int = 0,
    showTitle: Boolean = true,
    title: String = asString(R.string.dialog_title, context),
    messageCanClick: Boolean = true,
    message: CharSequence,
    messageGravity: Int = Gravity.CENTER,
    @ColorInt confirmTextColor: Int = 0,
    confirmText: String = asString(com.obreren.commonres.R.string.confirm, context),
    confirmClickDismiss: Boolean = true,
    onConfirmClick: () -> Unit = {},
    showCancelBtn: Boolean = false,
    @ColorInt cancelTextColor: Int = 0,
    cancelText: String = asString(com.obreren.commonres.R.string.cancel, context),
    cancelClickDismiss: Boolean = true,
    onCancelClick: () -> Unit = {},
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_message_with_image)
        setOutSideDismiss(isOutSideDismiss)
        // Back-key dismissal shares the outside-tap flag.
        setBackPressEnable(isOutSideDismiss)

        // This sets the backdrop around the popup, not the card's own background, which is handled
        // separately through backgroundRedId.
        setBackgroundColor(Color.parseColor("#66000000"))
        val layout = findViewById<ConstraintLayout>(R.id.contentView)
        val ivRemindIcon = findViewById<ImageView>(R.id.ivRemindIcon)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        val btnCancel = findViewById<Button>(R.id.btnCancel)

        // Drawable IDs are positive, so the default 0 keeps whatever background the layout
        // declares.
        if (backgroundRedId > 0) layout.setBackgroundResource(backgroundRedId)

        // With an ID the icon is shown and given that image; with 0 the icon view goes through the
        // remove extension instead.
        if (remindIconResId > 0) {
            ivRemindIcon.show()
            ivRemindIcon.setImageResource(remindIconResId)
        } else {
            ivRemindIcon.remove()
        }

        tvTitle.show(showTitle)
        tvTitle.text = title

        if (messageCanClick) {
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        tvMessage.text = message
        tvMessage.gravity = messageGravity

        btnConfirm.text = confirmText
        // A value of 0 keeps the layout's text color, the same rule cancelTextColor follows.
        if (confirmTextColor != 0) {
            btnConfirm.setTextColor(confirmTextColor)
        }

        with(RxClickTools) {
            // dismiss is requested before onConfirmClick. With confirmClickDismiss false the popup
            // stays open and only the callback runs.
            btnConfirm.setOnShakeProofClickListener {
                if (confirmClickDismiss) {
                    dismiss()
                }
                onConfirmClick.invoke()
            }
        }

        // The cancel button is hidden unless showCancelBtn is set, but its text, color and
        // listener are applied either way.
        btnCancel.show(showCancelBtn)
        btnCancel.text = cancelText
        if (cancelTextColor != 0) {
            btnCancel.setTextColor(cancelTextColor)
        }
        with(RxClickTools) {
            btnCancel.setOnShakeProofClickListener {
                if (cancelClickDismiss) {
                    dismiss()
                }
                onCancelClick.invoke()
            }
        }
    }
}
