/*
 * Picker callback that ignores the label and sends the chosen index to updateProfile as "income".
 */
package com.ry.user.ui.activity

internal class UserProfileEditActivityInitListenerClosure13x1(
    private val activity: UserProfileEditActivity
) : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        val map = HashMap<String, Any>()
        map["income"] = p2
        activity.viewModel.updateProfile(map)
    }

}
