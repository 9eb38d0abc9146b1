/*
 * Shows a conversation's avatar and nickname above three actions: pin or unpin, delete, and clear
 * history. The caller passes the current pin state and one callback per action. Every action runs
 * its callback and then closes the popup, so the caller does not have to dismiss it.
 */
package com.ry.message.ui.dialog

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.obreren.common.tools.load
import com.google.android.material.imageview.ShapeableImageView
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener
import com.ry.message.R

import razerdp.basepopup.BasePopupWindow

class ConversationMenuPopup(
    context: Context,
    avatar: String,
    nickname: String,
    isTop: Boolean,
    onTopClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onClearHistoryClick: () -> Unit = {},
) : BasePopupWindow(context) {

    // These views are resolved lazily on their first use in init, after the layout has been set.
    private val ivAvatar by lazy { findViewById<ShapeableImageView>(R.id.ivAvatar) }
    private val tvNickname by lazy { findViewById<AppCompatTextView>(R.id.tvNickname) }
    private val tvTop by lazy { findViewById<AppCompatTextView>(R.id.tvTop) }
    private val tvDelete by lazy { findViewById<AppCompatTextView>(R.id.tvDelete) }
    private val tvClearHistory by lazy { findViewById<AppCompatTextView>(R.id.tvClearHistory) }

    init {
        setContentView(R.layout.dialog_conversation_menu)

        ivAvatar.load(context, avatar)
        tvNickname.text = nickname

        // When the conversation is already pinned, the label offers to unpin it; otherwise it
        // offers to pin it. The caller's onTopClick must do the matching toggle.
        if (isTop) {
            tvTop.setText(com.tencent.qcloud.tuikit.tuiconversation.R.string.quit_chat_top)
        } else {
            tvTop.setText(com.tencent.qcloud.tuikit.tuiconversation.R.string.chat_top)
        }

        // The callback runs before dismiss, so it still sees the popup as showing. The callbacks
        // default to no-ops, so an action left unset only closes the popup.
        tvTop.setOnShakeProofClickListener {
            onTopClick()
            dismiss()
        }

        tvDelete.setOnShakeProofClickListener {
            onDeleteClick()
            dismiss()
        }

        tvClearHistory.setOnShakeProofClickListener {
            onClearHistoryClick()
            dismiss()
        }
    }

}
