/*
 * Sets includeVisible to false on a list divider. SIZE is 2 * 4 = 8, passed with true as
 * setDivider's second argument.
 */
package com.ry.blind.ui.activity

import com.drake.brv.DefaultDecoration

internal object GroupMessageActivityInitViewClosure2 : (DefaultDecoration) -> Unit {
    private const val SIZE = 2 * 4
    override fun invoke(divider: DefaultDecoration) {
        divider.includeVisible = false
        divider.setDivider(SIZE, true)
    }
}
