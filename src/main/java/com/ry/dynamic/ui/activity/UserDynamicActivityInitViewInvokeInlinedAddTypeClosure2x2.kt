/*
 * Maps every item and position to the single layout given at construction.
 */
package com.ry.dynamic.ui.activity

class UserDynamicActivityInitViewInvokeInlinedAddTypeClosure2x2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
