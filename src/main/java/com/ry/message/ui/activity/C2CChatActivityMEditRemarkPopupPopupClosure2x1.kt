/*
 * Sends the remark confirmed in the edit popup to the view model for the current chat partner;
 * without chat info nothing is sent.
 */
package com.ry.message.ui.activity

import com.obreren.common.dialog.EditTextPopup

class C2CChatActivityMEditRemarkPopupPopupClosure2x1 internal constructor(
    private val activity: C2CChatActivity
) : EditTextPopup.OnConfirmClickListener {
    override fun onConfirmClick(content: String) {
        activity.chatInfo?.let {
            activity.viewModel.setRemark(
                it.id.toLong(),
                if (content.isBlank())
                    ""
                else
                    content
            )
        }
    }
}
