/*
 * Item-type function returning its stored layout for every item and position.
 */
package com.ry.user.ui.activity

class UserSearchActivityInitViewInvokeInlinedAddTypeClosure2x2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, position: Int): Int {
        return layout
    }

}
