/*
 * Handles More clicks. For a post whose userId equals MMKVUser.userId, it asks the view model to
 * delete it. Otherwise it opens the report screen.
 */
package com.ry.dynamic.ui.activity

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

internal class UserDynamicActivityInitViewClosure2x5(private val activity: UserDynamicActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val rsp = holder.getModelOrNull<DynamicRsp>() ?: return
        // This is the same check that picks the More label in
        // UserDynamicActivityInitViewClosure2x1, so the action matches the text shown.
        if (rsp.userId == MMKVUser.userId) {
            activity.viewModel.dynamicDelete(rsp.dynamicId)
        } else {
            // The author id and the dynamicId identify what is reported.
            RouterTools.Setting.startReportActivity(holder.context, rsp.userId, rsp.dynamicId, 1)
        }
    }
}
