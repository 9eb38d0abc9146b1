/*
 * Opens a one-to-one chat with the tapped post's author, converting userId to a String for the
 * chat route and passing nickname and avatar along.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

object DynamicListFragmentInitViewClosure2x4 : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, position: Int) {
        val model = vh._data as? DynamicRsp ?: return
        RouterTools.Message.startC2CChatActivity(
            vh.context,
            model.userId.toString(),
            model.nickname,
            model.avatar
        )
    }
}
