/*
 * Builds a message dialog on BasePopupWindow, with all setup done in the constructor. It inflates
 * popup_message, fills the title, message, buttons and an optional checkbox from the arguments,
 * and wires the two buttons. No fields keep state. The click handlers capture the constructor
 * arguments and the checkbox view, so the checkbox's state reaches onConfirmClick when confirm is
 * tapped.
 */
package com.obreren.common.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import com.obreren.common.R
import com.obreren.common.extend.asString
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import razerdp.basepopup.BasePopupWindow

class MessagePopup(
    context: Context,
    isOutSideDismiss: Boolean = true,
    showTitle: Boolean = true,
    title: String = asString(R.string.dialog_title, context),
    messageCanClick: Boolean = false,
    message: CharSequence,
    messageGravity: Int = Gravity.CENTER,
    showCancelBtn: Boolean = true,
    @ColorInt cancelTextColor: Int = 0,
    cancelText: String = asString(com.obreren.commonres.R.string.cancel, context),
    cancelClickDismiss: Boolean = true,
    onCancelClick: () -> Unit = {},
    @ColorInt confirmTextColor: Int = 0,
    confirmText: String = asString(com.obreren.commonres.R.string.confirm, context),
    confirmClickDismiss: Boolean = true,
    onConfirmClick: (isChecked: Boolean) -> Unit = {},
    showCheckBox: Boolean = false,
    checkBoxText: String = ""
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_message)
        setOutSideDismiss(isOutSideDismiss)
        // One flag controls both outside taps and the back key, so a popup that cannot be tapped
        // away cannot be backed out of either.
        setBackPressEnable(isOutSideDismiss)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        val btnCancel = findViewById<Button>(R.id.btnCancel)
        val newCheckbox = findViewById<CheckBox>(R.id.checkbox)
        val lineBtn = findViewById<View>(R.id.lineBtn)

        tvTitle.show(showTitle)
        tvTitle.text = title

        if (messageCanClick) {
            // ClickableSpan parts of message respond to taps only when this is set; with the
            // default false, links in message stay inert text.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        tvMessage.text = message
        tvMessage.gravity = messageGravity

        btnCancel.text = cancelText
        btnCancel.show(showCancelBtn)
        // The divider between the buttons shares the cancel button's visibility.
        lineBtn.show(showCancelBtn)

        btnConfirm.text = confirmText
        newCheckbox.show(showCheckBox)
        newCheckbox.text = checkBoxText

        // A value of 0 means the layout's own text color is kept, so a color whose int value is 0
        // cannot be chosen.
        if (cancelTextColor != 0) {
            btnCancel.setTextColor(cancelTextColor)
        }

        if (confirmTextColor != 0) {
            btnConfirm.setTextColor(confirmTextColor)
        }

        // The with block brings RxClickTools into scope, because setOnShakeProofClickListener can
        // be called here only as its member extension.
        with(RxClickTools) {
            btnCancel.setOnShakeProofClickListener {
                // dismiss is requested before the callback runs. With cancelClickDismiss false the
                // popup stays open and only the callback runs.
                if (cancelClickDismiss) {
                    dismiss()
                }
                onCancelClick.invoke()
            }
        }
        with(RxClickTools) {
            btnConfirm.setOnShakeProofClickListener {
                if (confirmClickDismiss) {
                    dismiss()
                }
                // isChecked is read at tap time, so it reflects the user's latest toggle, and it
                // is read even when showCheckBox is false.
                onConfirmClick(newCheckbox.isChecked)
            }
        }
    }
}
