/*
 * Maps any model at any position to its fixed layout id.
 */
package com.ry.dynamic.ui.activity

class DynamicDetailActivityInitRecyclerViewInvokeInlinedAddTypeClosure2x3(private val layout: Int) : (Any, Int) -> Int{
    override fun invoke(p1: Any, p2: Int): Int = layout
}
