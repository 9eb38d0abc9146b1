/*
 * Handles a tap by asking the activity to confirm deleting the row's group; nothing is deleted
 * until the user confirms.
 */
package com.ry.blind.ui.activity

import android.view.View
import com.ry.blind.data.GroupManageRsp

/**
 *   删除群聊点击事件
 */
internal class GroupManageActivityInitViewClosure2x1x2(
    private val activity: GroupManageActivity,
    private val bean: GroupManageRsp
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.showDeleteSureDialog(bean.id, "确认删除群聊？")
    }
}
