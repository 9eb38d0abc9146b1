/*
 * Returns the stored layout id for every model and position.
 */
package com.ry.user.ui.fragment

class FriendsFragmentInitViewInvokeInlinedAddTypeClosure2x2(private val layout: Int) : (Any, Int) -> Int? {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
