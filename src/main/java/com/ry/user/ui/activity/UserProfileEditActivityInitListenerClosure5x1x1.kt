/*
 * Sends the text confirmed in the popup to updateProfile as a one-entry map under the key
 * "nickname".
 */
package com.ry.user.ui.activity

import com.obreren.common.dialog.EditTextPopup

class UserProfileEditActivityInitListenerClosure5x1x1(
    private val activity: UserProfileEditActivity
) : EditTextPopup.OnConfirmClickListener {

    override fun onConfirmClick(text: String) {
            val map = HashMap<String, Any>()
            map["nickname"] = text
            activity.viewModel.updateProfile(map)
    }

}
