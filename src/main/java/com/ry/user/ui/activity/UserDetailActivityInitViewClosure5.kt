/*
 * Configures a DefaultDecoration as a grid with 16-unit dividers and includeVisible switched off,
 * passing true as setDivider's second argument.
 */
package com.ry.user.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object UserDetailActivityInitViewClosure5 : (DefaultDecoration) -> Unit {
    override fun invoke(divide: DefaultDecoration) {
        divide.includeVisible = false
        divide.orientation = DividerOrientation.GRID
        divide.setDivider(16, true)
    }
}
