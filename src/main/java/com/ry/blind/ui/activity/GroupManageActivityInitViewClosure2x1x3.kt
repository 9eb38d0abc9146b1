/*
 * Handles a tap by opening the group message display page for the row's group, passing bean.id
 * with the view holder's context; the view is unused.
 */
package com.ry.blind.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.blind.data.GroupManageRsp

/**
 *   群聊首页消息点击事件
 */
internal class GroupManageActivityInitViewClosure2x1x3(
    private val holder: BindingAdapter.BindingViewHolder,
    private val bean: GroupManageRsp
) : (View) -> Unit {
    override fun invoke(v: View) {
        RouterTools.Blind.startGroupMessageShowActivity(holder.context, bean.id)
    }
}
