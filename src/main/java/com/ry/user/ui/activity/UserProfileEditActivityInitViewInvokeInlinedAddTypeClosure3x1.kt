/*
 * Layout selector that returns the stored layout id for every model and position.
 */
package com.ry.user.ui.activity

class UserProfileEditActivityInitViewInvokeInlinedAddTypeClosure3x1(
    private val layout: Int
) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
