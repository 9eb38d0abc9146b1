/*
 * Binds one recommended-user card in the empty state. It fills the avatar, nickname, age with a
 * unit suffix and online status, and wires a shake-proof video-call button. Rows without the
 * expected binding or model are skipped.
 */
package com.ry.message.ui.fragment

import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.BindingAdapter
import com.ry.message.R
import com.ry.message.api.OnlineUserRsp
import com.ry.message.databinding.ItemEmptyRecommendUserBinding

internal class EmptyRecommendUserOnBind(private val fragment: CallRecordFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemEmptyRecommendUserBinding>() ?: return
        val rsp = holder.getModelOrNull<OnlineUserRsp>() ?: return

        //头像
        binding.ivAvatar.load(context = holder.context, data = rsp.avatar)
        //昵称
        binding.tvNickname.text = rsp.nickname
        //年龄
        binding.tvAge.text = "${rsp.age}${fragment.getString(R.string.unit_age)}"
        // If online equals 1, a fixed online text is shown; otherwise the user's lastOnlineTime is
        // shown.
        binding.tvOnline.text = if (rsp.online == 1) "当前用户在线" else rsp.lastOnlineTime

        with(RxClickTools) {
            // The click subscription is added to the fragment's autoDisposable, so its disposal
            // follows that container.
            binding.btnVideoCall.setOnShakeProofClickListener(
                listener = CallRecordFragmentInitListenerClosure1x2x1x1x2x1(fragment, rsp)
            ).addTo(fragment.autoDisposable)
        }
    }

}
