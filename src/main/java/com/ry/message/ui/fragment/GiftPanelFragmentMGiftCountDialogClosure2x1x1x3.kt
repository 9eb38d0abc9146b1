/*
 * Handles a tap on a gift count row. The row's Int value goes to the fragment as the chosen count,
 * then the popup closes. A row with a non-Int item does nothing.
 */
package com.ry.message.ui.fragment

import com.drake.brv.BindingAdapter
import razerdp.widget.QuickPopup

/**
 * 礼物数量弹窗里点击Item时的事件监听
 *
 * ***/
class GiftPanelFragmentMGiftCountDialogClosure2x1x1x3(
    private val fragment: GiftPanelFragment,
    private val quickPopup: QuickPopup
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val data = holder._data as? Int ?: return
        fragment.selectGiftCount(data)
        quickPopup.dismiss()
    }

}
