/*
 * Opens the C2C chat screen with the clicked post's author, passing the userId as a string with
 * nickname and avatar. A holder without a DynamicRsp does nothing.
 */
package com.ry.dynamic.ui.activity

import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

internal object UserDynamicActivityInitViewClosure2x4 : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val rsp = holder.getModelOrNull<DynamicRsp>() ?: return
        RouterTools.Message.startC2CChatActivity(
            holder.context, rsp.userId.toString(), rsp.nickname, rsp.avatar
        )
    }
}
