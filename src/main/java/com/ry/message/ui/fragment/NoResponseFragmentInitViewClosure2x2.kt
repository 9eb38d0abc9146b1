/*
 * Binds one wait-for-reply row from its view holder. It fills the avatar, nickname and a
 * two-colour message line from a NoResponseUse, and opens a one-to-one chat when the row is
 * tapped. The fragment is held only to supply a Context when the chat screen starts.
 */
package com.ry.message.ui.fragment

import android.graphics.Color
import com.obreren.common.arouter.RouterTools
import com.obreren.common.tools.TextTool
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.message.api.NoResponseUse
import com.ry.message.databinding.ItemNoResponseUserBinding

/**
 * 等你回复列表渲染
 */
class NoResponseFragmentInitViewClosure2x2(private val fragment: NoResponseFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Leaves the row unbound if the holder's binding is not ItemNoResponseUserBinding or its
        // data is not NoResponseUse.
        val binding = holder.getBindingOrNull<ItemNoResponseUserBinding>() ?: return
        val user = holder._data as? NoResponseUse ?: return
        //加载头像
        binding.ivAvatar.loadRoundAvatar(holder.context, user.avatar)
        binding.tvNickname.text = user.nickname
        //加载消息
        val hintText = "【等你回复】"
        // Passes the hint with red and the user's message text with grey to TextTool's
        // setTextColor.
        TextTool.run { binding.tvMessage.setTextColor(hintText, Color.parseColor("#F34949"), user.text, Color.parseColor("#666666")) }
        //聊天
        with(RxClickTools) {
            // Each tap starts the chat with this row's user id as a string, plus its nickname and
            // avatar. requireContext is called at tap time, not at bind time.
            binding.root.setOnShakeProofClickListener(listener = {
                RouterTools.Message.startC2CChatActivity(
                    fragment.requireContext(),
                    user.userId.toString(),
                    user.nickname,
                    user.avatar
                )
            })
        }
    }
}
