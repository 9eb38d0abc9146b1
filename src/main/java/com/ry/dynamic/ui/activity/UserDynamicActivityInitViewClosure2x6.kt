/*
 * Handles payload rebinds. Only the "like" payload is acted on: it refreshes the like count and
 * selected state from the model without rebinding the whole item.
 */
package com.ry.dynamic.ui.activity

import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicListBinding

internal object UserDynamicActivityInitViewClosure2x6 : (BindingAdapter.BindingViewHolder, List<Any?>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any?>) {
        val itemBinding = holder.getBindingOrNull<ItemDynamicListBinding>() ?: return
        val rsp = holder.getModelOrNull<DynamicRsp>() ?: return
        payload.forEach {
            // Other payloads are skipped. A repeated "like" just applies the same values again.
            if (it == "like") {
                itemBinding.tvLike.text = rsp.likeCnt.toString()
                itemBinding.tvLike.isSelected = rsp.myLike
            }
        }
    }
}
