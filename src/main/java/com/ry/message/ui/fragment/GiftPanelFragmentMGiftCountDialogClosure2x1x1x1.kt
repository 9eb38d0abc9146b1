/*
 * Styles a divider decoration with HORIZONTAL orientation: 1 dp lines in #EDEDED between the
 * items. The calls below hide the divider before the first item and after the last one.
 */
package com.ry.message.ui.fragment

import android.graphics.Color
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object GiftPanelFragmentMGiftCountDialogClosure2x1x1x1 : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setOrientation(DividerOrientation.HORIZONTAL)
        decoration.setDivider(1, true)
        decoration.setColor(Color.parseColor("#EDEDED"))
        //不在开头显示分割线
        decoration.setStartVisible(false)
        //不在结尾显示分割线
        decoration.setEndVisible(false)
    }
}
