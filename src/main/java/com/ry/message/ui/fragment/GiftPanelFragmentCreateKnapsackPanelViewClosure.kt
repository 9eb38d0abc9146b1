/*
 * Provides a callback that takes an Int index and does nothing with it.
 */
package com.ry.message.ui.fragment

/**
 * 创建背包面板时使用的空回调
 *
 * **/
object GiftPanelFragmentCreateKnapsackPanelViewClosure : (Int) -> Unit {
    override fun invoke(index: Int) {
    }

}
