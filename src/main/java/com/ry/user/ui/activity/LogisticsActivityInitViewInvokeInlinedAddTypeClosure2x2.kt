/*
 * Serves as a function from item and position to a layout resource, ignoring both arguments.
 */
package com.ry.user.ui.activity

/**
 * 物流布局类型处理函数
 * 始终返回构造时传入的布局资源ID
 */
class LogisticsActivityInitViewInvokeInlinedAddTypeClosure2x2(private val layoutRes: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layoutRes
    }
}
