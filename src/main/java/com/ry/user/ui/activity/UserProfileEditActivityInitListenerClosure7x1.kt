/*
 * Picker callback that sends the chosen label text, not its index, to updateProfile as
 * "education".
 */
package com.ry.user.ui.activity

internal class UserProfileEditActivityInitListenerClosure7x1(
    private val activity: UserProfileEditActivity
) : (String, Int) -> Unit {

    override fun invoke(name: String, index: Int) {
        val map = HashMap<String, Any>()
        map["education"] = name
        activity.viewModel.updateProfile(map)
    }

}
