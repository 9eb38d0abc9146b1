/*
 * Shows a centred popup on leaving the recharge page that states what the given gold package costs
 * and gives: price and gold total, chat count and video seconds. The texts come from
 * string-resource templates. The confirm button runs the caller's callback and then dismisses. The
 * close icon only dismisses.
 */
package com.ry.user.ui.dialog

import android.content.Context
import android.view.Gravity
import com.obreren.mvi.tools.RxClickTools
import com.ry.user.R
import com.ry.user.data.GoldPackageRsp
import com.ry.user.databinding.DialogRechargeExitRemindBinding
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

/**
 * 离开充值页的挽留弹窗：展示当前套餐可聊天条数、可通话时长，确认即下单
 */
class RechargeExitRemindPopup(
    context: Context,
    goldPackage: GoldPackageRsp,
    onConfirm: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_recharge_exit_remind)
        popupGravity = Gravity.CENTER
        // setContentView must run first, because the binding is bound to the content view it
        // installs.
        val binding = DialogRechargeExitRemindBinding.bind(contentView)
        binding.tvTitle.text = context.getString(R.string.dialog_recharge_message)
        // The price and gold total fill the template's first and second placeholders. Passing them
        // as strings keeps MessageFormat from applying its locale number grouping, so 1000 does
        // not become 1,000.
        binding.tvContent.text = MessageFormat.format(
            context.getString(R.string.format_recharge_to_obtain),
            goldPackage.price.toString(),
            goldPackage.totalGolds.toString()
        )
        binding.tvChatNums.text =
            MessageFormat.format(context.getString(R.string.format_unit_strip), goldPackage.chatNums.toString())
        binding.tvChatTips.text = context.getString(R.string.chat_can_send_message)
        binding.tvVideoSeconds.text =
            MessageFormat.format(context.getString(R.string.format_unit_seconds), goldPackage.videoSeconds.toString())
        binding.tvVideoTips.text = context.getString(R.string.vido_can_call)
        with(RxClickTools) {
            // The shake-proof listener drops taps repeated within its interval, so a quick double
            // tap calls onConfirm once.
            binding.btnConfirm.setOnShakeProofClickListener {
                onConfirm()
                dismiss()
            }
            binding.ivClose.setOnShakeProofClickListener {
                dismiss()
            }
        }
    }
}
