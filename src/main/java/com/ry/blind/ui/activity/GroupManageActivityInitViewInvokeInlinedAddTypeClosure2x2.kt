/*
 * Returns the stored layout for every model and position, ignoring both arguments.
 */
package com.ry.blind.ui.activity

class GroupManageActivityInitViewInvokeInlinedAddTypeClosure2x2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
