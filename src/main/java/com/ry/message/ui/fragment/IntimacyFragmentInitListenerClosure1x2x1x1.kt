/*
 * Sets up recommended-user rows of type OnlineUserRsp in a BRV adapter. It registers the type,
 * then on each bind fills avatar, name, age and online text. It also adds a debounced video-call
 * click whose subscription is tied to the fragment's autoDisposable.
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

class IntimacyFragmentInitListenerClosure1x2x1x1(private val fragment: IntimacyFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        // Registers OnlineUserRsp items, with IntimacyFragmentInitListenerClosure1x2x1x1x1
        // choosing their layout.
        setup.addType<OnlineUserRsp>(IntimacyFragmentInitListenerClosure1x2x1x1x1)
        setup.onBind {
            val binding = getBindingOrNull<ItemEmptyRecommendUserBinding>() ?: return@onBind
            val model = getModelOrNull<OnlineUserRsp>() ?: return@onBind
            binding.ivAvatar.load(context, model.avatar)
            binding.tvNickname.text = model.nickname
            // An age of 25 shows as "25" followed by the unit_age string.
            binding.tvAge.text = model.age.toString() + fragment.getString(R.string.unit_age)
            // Online users get a fixed text, and others show lastOnlineTime.
            binding.tvOnline.text = if (model.online == 1) "当前用户在线" else model.lastOnlineTime
            RxClickTools.run {
                binding.btnVideoCall.setOnShakeProofClickListener(listener = IntimacyFragmentInitListenerClosure1x2x1x1x2x1(fragment, model))
            }.addTo(fragment.autoDisposable)
        }
    }
}
