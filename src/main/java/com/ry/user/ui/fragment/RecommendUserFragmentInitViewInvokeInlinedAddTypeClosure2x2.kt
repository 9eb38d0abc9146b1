/*
 * Returns the captured layout id for every model and position, ignoring both arguments.
 */
package com.ry.user.ui.fragment

class RecommendUserFragmentInitViewInvokeInlinedAddTypeClosure2x2(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
