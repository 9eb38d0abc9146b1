/*
 * Takes only the first entry of the gallery result and hands it to uploadAvatar for the current
 * user.
 */
package com.ry.main.ui.activity

internal class CompleteInfoActivityOpenGalleryClosure1x1(private val activity: CompleteInfoActivity): (List<String>) -> Unit {
    override fun invoke(urlList: List<String>) {
        activity.viewModel.uploadAvatar(activity, activity.userId, urlList[0], null)
    }
}
