/*
 * Handles the confirm click of the remark edit popup by passing the entered text to the activity's
 * view model as the remark for the user shown.
 */
package com.ry.user.ui.activity

import com.obreren.common.dialog.EditTextPopup

/** 修改备注 弹窗点击确定监听
 */

class UserDetailActivityMEditRemarkPopupPopupClosure2x1 internal constructor(private val activity: UserDetailActivity) :
    EditTextPopup.OnConfirmClickListener {

    override fun onConfirmClick(text: String) {
        // Whitespace-only input such as "  " becomes "", while any other text is passed on
        // untrimmed.
        val newRemark = if (text.isBlank()) { // 检查是否为空或空格
            ""
        } else {
            text
        }
        activity.viewModel.setRemark(activity.mUserId, newRemark) // 设置备注
    }

}
