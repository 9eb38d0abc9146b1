/*
 * Click handler for a popup item. It dismisses the popup first, then asks the activity to show its
 * delete confirmation dialog for groupId, passing a fixed prompt text.
 */
package com.ry.blind.ui.activity

import android.view.View
import android.widget.PopupWindow

internal class GroupManageActivityShowPopupWindowClosure3(
    private val popupWindow: PopupWindow,
    private val activity: GroupManageActivity,
    private val groupId: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        popupWindow.dismiss()
        activity.showDeleteSureDialog(groupId, "\u786e\u8ba4\u5220\u9664\u7fa4\u804a\uff1f")
    }
}
