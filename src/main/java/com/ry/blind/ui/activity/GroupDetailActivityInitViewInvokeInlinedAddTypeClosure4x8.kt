package com.ry.blind.ui.activity

import kotlin.jvm.internal.Lambda

// Layout selector that always yields the same item layout.
class GroupDetailActivityInitViewInvokeInlinedAddTypeClosure4x8(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    /**
     * Returns the captured layout regardless of which model or position arrives.
     */
    override fun invoke(
        model: Any,
        position: Int
    ): Int {
        return layout
    }
}
