/*
 * Ignores the model and position and always returns the layout it was built with.
 */
package com.ry.dynamic.ui.fragment

class DynamicListFragmentInitViewInvokeInlinedAddTypeClosure2x2(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int = layout

}
