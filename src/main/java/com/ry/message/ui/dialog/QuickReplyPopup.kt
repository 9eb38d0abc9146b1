/*
 * Shows a centered popup listing the given users by avatar and nickname, and passes their IDs to a
 * caller-supplied reply callback. Tapping outside and pressing back are both turned off, so the
 * close icon is the only dismissal inside this class. The init block sets the content view before
 * it first reads any lazy view field, then binds the list once.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.extend.asString
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.message.R
import com.ry.message.api.QuickReplyUser
import com.ry.message.databinding.DialogQuickReplyItemUserBinding
import com.obreren.common.tools.load
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

class QuickReplyPopup(
    context: Context,
    userList: List<QuickReplyUser>,
    onClickReply: (BasePopupWindow, List<Long>) -> Unit,
) : BasePopupWindow(context) {
    /**
     * These lazy lookups resolve against the content view, so they must not be read before
     * setContentView runs in init.
     */
    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tvTitle) }
    private val ivClose: AppCompatImageView by lazy { findViewById(R.id.ivClose) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val btnReply: AppCompatButton by lazy { findViewById(R.id.btnReply) }

    init {
        setContentView(R.layout.dialog_quick_reply)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // The user count fills the placeholder in the title resource through MessageFormat, so a
        // list of three users puts 3 into the title.
        tvTitle.text = MessageFormat.format(asString(R.string.dialog_quick_reply_title, context), userList.size)
        ivClose.setOnShakeProofClickListener { dismiss() }
        recyclerView.linear().divider {
            orientation = DividerOrientation.HORIZONTAL
            includeVisible = true
            setDivider(10, true)
        }.setup {
            addType<QuickReplyUser>(R.layout.dialog_quick_reply_item_user)
            onBind {
                // The bind is skipped when the binding or the model is not of the expected type.
                val binding = getBindingOrNull<DialogQuickReplyItemUserBinding>() ?: return@onBind
                val item = _data as? QuickReplyUser ?: return@onBind
                binding.ivUserAvatar.load(context, item.avatar)
                binding.tvNickname.text = item.nickname
            }
        }.models = userList
        btnReply.setOnShakeProofClickListener {
            // The callback gets every user ID in list order and also gets this popup, which is not
            // dismissed here, so the caller decides when to close it.
            onClickReply(this, userList.map { it.userId })
        }
    }
}
