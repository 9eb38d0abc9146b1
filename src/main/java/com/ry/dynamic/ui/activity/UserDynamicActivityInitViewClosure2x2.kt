/*
 * Reads the item's DynamicRsp, which may be null, and takes no further step.
 */
package com.ry.dynamic.ui.activity

import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

internal object UserDynamicActivityInitViewClosure2x2 : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val rsp = holder.getModelOrNull<DynamicRsp>()
    }
}
