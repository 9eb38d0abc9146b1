/*
 * Supplies a default callback that ignores whatever Int index it receives.
 */
package com.ry.message.ui.fragment

/**
 * 初始化MagicIndicator时使用的默认空回调
 *
 * **/
object GiftPanelFragmentInitMagicIndicatorClosure : (Int) -> Unit {
    override fun invoke(index: Int) {
    }


}
