/*
 * Sets up the dynamic list's divider: vertical, also drawn at the list edges, 20 thick.
 */
package com.ry.dynamic.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 动态列表分割线
 */
internal object UserDynamicActivityInitViewClosure : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.let {
            it.orientation = DividerOrientation.VERTICAL
            it.includeVisible = true
            // The true flag makes BRV read 20 as dp, not pixels.
            it.setDivider(20, true)
        }
    }
}
