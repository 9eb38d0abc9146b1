/*
 * Item-type picker that returns the stored layout id for any item and position.
 */
package com.ry.user.ui.activity

class UserDetailActivityInitViewInvokeInlinedAddTypeClosure4x2(private val layout: Int) : ((Any, Int) -> Int) {
    override fun invoke(data: Any, index: Int): Int = layout
}
