/*
 * Binds one call-record row. It takes the ItemCallRecordBinding and CallRecordRsp from the holder
 * and fills the avatar, nickname, auth badge, online label, call summary, last-call time and
 * intimacy. It then attaches a shake-proof click that opens the chat through CallRecordChatClick.
 */
package com.ry.message.ui.fragment

import com.obreren.common.data.AuthState
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.api.CallRecordRsp
import com.ry.message.databinding.ItemCallRecordBinding

//声明要绑定的组件
internal class CallRecordFragmentInitViewClosure2x2(private val fragment: CallRecordFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // If either the binding or the model is missing, the bind stops here, and a recycled row
        // keeps its previous content.
        val binding = holder.getBindingOrNull<ItemCallRecordBinding>() ?: return
        val rsp = holder.getModelOrNull<CallRecordRsp>() ?: return

        //头像
        binding.ivAvatar.loadRoundAvatar(context = holder.context, data = rsp.avatar)
        //昵称
        binding.tvNickname.text = rsp.nickname
        //真人认证
        binding.ivRealAvatarAuth.show(
            rsp.realAvatarAuthState == AuthState.Success.state
        )
        //在线标签
        if (rsp.online == 1) binding.layoutOnlineLabel.show()
        else binding.layoutOnlineLabel.remove()
        //消息内容
        binding.tvMessage.text =
            "[${if (rsp.rtcType == RoomType.VIDEO_CALL.value) fragment.getString(R.string.video_call) else fragment.getString(
                R.string.audio_call
            )}]${rsp.callDuration}"
        //上次通话时间
        binding.tvLastCallTime.text = rsp.lastCloseTime
        //亲密度
        binding.tvIntimacy.text = "${rsp.intimacyVal}°C"
        //点击直接进入C2C会话界面
        with(RxClickTools) {
            binding.root.setOnShakeProofClickListener(listener = CallRecordChatClick(holder, rsp))
        }
    }

}
