/*
 * Callback that asks the activity's view model to add the shown user to the blacklist.
 */
package com.ry.user.ui.activity

/** 添加黑名单点击事件监听
 */

internal class UserDetailActivityShowMorePopupWindowClosure1x1x2(private val activity: UserDetailActivity) :
    (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored, so every call adds.
     */
    override fun invoke(p1: Boolean) {
        activity.viewModel.addBlacklist(activity.mUserId)
    }

}
