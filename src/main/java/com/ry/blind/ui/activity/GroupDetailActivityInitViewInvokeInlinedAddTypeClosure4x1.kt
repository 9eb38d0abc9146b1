/*
 * Returns the same layout id for every item, whatever the item or position.
 */
package com.ry.blind.ui.activity

class GroupDetailActivityInitViewInvokeInlinedAddTypeClosure4x1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
