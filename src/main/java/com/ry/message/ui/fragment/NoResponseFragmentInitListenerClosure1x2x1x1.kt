/*
 * Sets up a BindingAdapter for the recommended-user list. It registers OnlineUserRsp as an item
 * type, then fills each row with avatar, nickname, age and online status, and wires its video-call
 * button. The held fragment supplies the age unit string and the container that holds click
 * subscriptions.
 */
package com.ry.message.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.BindingAdapter
import com.ry.message.R
import com.ry.message.api.OnlineUserRsp
import com.ry.message.databinding.ItemEmptyRecommendUserBinding

/**
 * 推荐用户配置
 */
class NoResponseFragmentInitListenerClosure1x2x1x1(private val fragment: NoResponseFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Lets the adapter show OnlineUserRsp items, using the object passed here for that type.
        adapter.addType<OnlineUserRsp>(NoResponseFragmentInitListenerClosure1x2x1x1x1)
        //渲染BindingView
        adapter.onBind {
            // Returns early if the binding or data is of another type, so such rows are left as
            // they are.
            val binding = getBindingOrNull<ItemEmptyRecommendUserBinding>() ?: return@onBind
            val user = _data as? OnlineUserRsp ?: return@onBind
            binding.ivAvatar.load(context, user.avatar)
            binding.tvNickname.text = user.nickname
            // For example, age 25 shows "25" directly followed by the unit_age string.
            binding.tvAge.text = user.age.toString() + fragment.getString(R.string.unit_age)
            // Only online == 1 shows the fixed online label. Any other value shows lastOnlineTime
            // unchanged.
            binding.tvOnline.text = if (user.online == 1) "当前用户在线" else user.lastOnlineTime
            //视频通话
            with(RxClickTools) {
                // The listener gets the fragment and this row's user. The subscription goes into
                // fragment.autoDisposable, so it is disposed with that container.
                binding.btnVideoCall.setOnShakeProofClickListener(
                    listener = NoResponseFragmentInitListenerClosure1x2x1x1x2x1(fragment, user)
                ).addTo(fragment.autoDisposable)
            }
        }
    }
}
