/*
 * Applies partial updates to a dynamic list row. Given a view holder and the payloads from a
 * change notification, it refreshes only the views each payload names and does not rebind the
 * whole row. The "hitOn" payload matches the one sent by the accost-success block.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.tools.load
import com.obreren.commonres.R
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicListBinding

internal object DynamicListFragmentInitViewClosure2x7 : (BindingAdapter.BindingViewHolder, List<Any>) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
        // Holders that lack this binding or a DynamicRsp model are left untouched.
        val binding = holder.getBindingOrNull<ItemDynamicListBinding>() ?: return
        val entry = holder.getModelOrNull<DynamicRsp>() ?: return
        for (payload in payloads) {
            when (payload) {
                "like" -> {
                    binding.tvLike.text = "${entry.likeCnt}"
                    binding.tvLike.isSelected = entry.myLike
                }
                "hitOn" -> binding.ivCardChat.load(holder.context, R.drawable.icon_chat)
            }
        }
    }
}
