/*
 * Sends the clicked item's dynamicId to the activity's view model dynamicLike, skipping holders
 * without a DynamicRsp.
 */
package com.ry.dynamic.ui.activity

import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

internal class UserDynamicActivityInitViewClosure2x3(private val activity: UserDynamicActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val rsp = holder.getModelOrNull<DynamicRsp>() ?: return
        // The position sent is holder.modelPosition, not the callback's position argument.
        activity.viewModel.dynamicLike(rsp.dynamicId, holder.modelPosition)
    }
}
