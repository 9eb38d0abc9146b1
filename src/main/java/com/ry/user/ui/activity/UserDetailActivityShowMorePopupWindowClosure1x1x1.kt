/*
 * Callback that asks the activity's view model to remove the shown user from the blacklist.
 */
package com.ry.user.ui.activity

/** 删除黑名单点击事件监听
 */

internal class UserDetailActivityShowMorePopupWindowClosure1x1x1(private val activity: UserDetailActivity) :
    (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored, so every call deletes.
     */
    override fun invoke(p1: Boolean) {
        activity.viewModel.deleteBlacklist(activity.mUserId)
    }

}
