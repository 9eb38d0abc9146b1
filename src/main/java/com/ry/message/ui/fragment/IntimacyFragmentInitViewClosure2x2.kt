/*
 * Binds one intimacy-user row from a BRV view holder. It pulls the typed binding and model and
 * fills each view from the model. The whole row then opens a one-to-one chat with that user. Views
 * with two states are set in both branches because holders are reused for other models.
 */
package com.ry.message.ui.fragment

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.AuthState
import com.obreren.common.extend.asString
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.message.R
import com.ry.message.api.IntimacyUserRsp
import com.ry.message.databinding.ItemIntimacyUserBinding

class IntimacyFragmentInitViewClosure2x2(private val fragment: IntimacyFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Returns without binding if the holder does not carry this binding or model type.
        val binding = holder.getBindingOrNull<ItemIntimacyUserBinding>() ?: return
        val model = holder.getModelOrNull<IntimacyUserRsp>() ?: return
        binding.ivAvatar.loadRoundAvatar(holder.context, model.avatar)
        binding.tvNickname.text = model.nickname
        binding.ivRealAvatarAuth.show(model.realAvatarAuthState == AuthState.Success.state)
        if (model.online == 1) {
            binding.layoutOnlineLabel.show()
            binding.tvOnlineStatus.text = R.string.online.asString(holder.context)
        } else binding.layoutOnlineLabel.remove()

        if (model.introduction.isEmpty()) {
            binding.tvIntro.text = fragment.getString(R.string.empty_intro)
        } else binding.tvIntro.text = fragment.getString(R.string.user_sign) + "：" + model.introduction

        // Only an avatarTag of 2 shows the icon_old image, and any other value removes the label.
        if (model.avatarTag == 2) {
            binding.ivLabel.show()
            binding.ivLabel.setImageResource(com.obreren.commonres.R.drawable.icon_old)
        } else binding.ivLabel.remove()

        // An intimacyVal of 37 reads as the label prefix, then 37°C.
        binding.tvIntimacy.text = "亲密度：" + model.intimacyVal + "°C"
        //点击进入聊天
        RxClickTools.run {
            // Opens the chat with userId as a string, plus the nickname and avatar.
            binding.root.setOnShakeProofClickListener {
                //进入聊天界面
                RouterTools.Message.startC2CChatActivity(holder.context, model.userId.toString(), model.nickname, model.avatar)
            }
        }
    }
}
