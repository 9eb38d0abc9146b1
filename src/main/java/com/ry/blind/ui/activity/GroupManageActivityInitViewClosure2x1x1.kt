/*
 * Handles a tap by opening the join-check page for the row's group, passing groupModel.id with the
 * view holder's context; the tapped view is ignored.
 */
package com.ry.blind.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.blind.data.GroupManageRsp

/**
 * 入圈审核点击事件
 */
internal class GroupManageActivityInitViewClosure2x1x1(
    private val holder: BindingAdapter.BindingViewHolder,
    private val groupModel: GroupManageRsp
) : (View) -> Unit {
    override fun invoke(v: View) {
        RouterTools.Blind.startJoinCheckActivity(holder.context, groupModel.id)
    }
}
