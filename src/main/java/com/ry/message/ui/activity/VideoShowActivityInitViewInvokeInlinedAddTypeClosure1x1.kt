/*
 * Returns the layout id given at construction, for every item and position.
 */
package com.ry.message.ui.activity

import kotlin.jvm.functions.Function2

class VideoShowActivityInitViewInvokeInlinedAddTypeClosure1x1(private val layout:Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
