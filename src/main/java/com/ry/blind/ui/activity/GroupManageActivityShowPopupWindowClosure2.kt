/*
 * Click handler for a popup item. It dismisses the popup first, then uses RouterTools to start the
 * group message show screen for the stored groupId, with the activity as the starting context.
 */
package com.ry.blind.ui.activity

import android.view.View
import android.widget.PopupWindow
import com.obreren.common.arouter.RouterTools

internal class GroupManageActivityShowPopupWindowClosure2(
    private val popupWindow: PopupWindow,
    private val activity: GroupManageActivity,
    private val groupId: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        popupWindow.dismiss()
        RouterTools.Blind.startGroupMessageShowActivity(activity, groupId)
    }
}
