/*
 * Configures a DefaultDecoration for a horizontal list with 8-unit dividers, passing true as
 * setDivider's second argument.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object UserDetailActivityInitViewClosure3 : (DefaultDecoration) -> Unit {
    override fun invoke(divide: DefaultDecoration) {
        divide.orientation = DividerOrientation.HORIZONTAL
        divide.setDivider(8, true)
    }
}
