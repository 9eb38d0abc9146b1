/*
 * Shows a centered popup with the text and button label of a HeartbeatMatchTaskMessage. Tapping
 * the button hands the popup and the message's target user IDs to the caller.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.message.R
import com.ry.message.tuikit.business.bean.HeartbeatMatchTaskMessageBean.HeartbeatMatchTaskMessage
import razerdp.basepopup.BasePopupWindow

/**
 * 互动弹窗
 *
 */
class FriendInteractionPopup(
    context: Context,
    taskMessage: HeartbeatMatchTaskMessage,
    onClickConfirm: (basePopupWindow: BasePopupWindow, toUserIds: List<String>) -> Unit
) : BasePopupWindow(context) {

    /**
     * Both views resolve on first access, which happens in init only after setContentView has set
     * the layout they are found in.
     */
    private val tvMessage: AppCompatTextView by lazy { findViewById(R.id.tvMessage) }
    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_friend_interaction)
        setPopupGravity(Gravity.CENTER)
        tvMessage.text = taskMessage.centerText
        btnConfirm.text = taskMessage.buttonText

        btnConfirm.setOnShakeProofClickListener {
            // The popup is passed along rather than dismissed here, so closing it is up to the
            // callback.
            onClickConfirm(this, taskMessage.toUserIds)
        }
    }
}
