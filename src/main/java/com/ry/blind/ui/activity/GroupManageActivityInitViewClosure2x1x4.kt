/*
 * Handles a tap by opening the active-management page for the row's group, passing bean.id with
 * the view holder's context; the tapped view is ignored.
 */
package com.ry.blind.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.blind.data.GroupManageRsp

/**
 *   群聊友圈点击事件
 */
internal class GroupManageActivityInitViewClosure2x1x4(
    private val holder: BindingAdapter.BindingViewHolder,
    private val bean: GroupManageRsp
) : (View) -> Unit {
    override fun invoke(v: View) {
        RouterTools.Blind.startActiveManageActivity(holder.context, bean.id)
    }
}
