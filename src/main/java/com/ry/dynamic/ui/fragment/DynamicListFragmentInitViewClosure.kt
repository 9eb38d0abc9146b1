/*
 * Changes the given list divider in place: vertical orientation, includeVisible enabled, and a
 * size of 20 set through setDivider(20, true).
 */
package com.ry.dynamic.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object DynamicListFragmentInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(20, true)
        }
    }
}
