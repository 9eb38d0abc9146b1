/*
 * Registers Int items with the gift count row layout and shows each one as "x" followed by the
 * number, so 5 shows as x5.
 */
package com.ry.message.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ry.message.R
import com.ry.message.databinding.DialogGiftCountItemBinding

/**
 *
 * 礼物数量弹窗里RecyclerView的Item初始化
 *
 * ***/
object GiftPanelFragmentMGiftCountDialogClosure2x1x1x2 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<Int>(R.layout.dialog_gift_count_item)
        adapter.onBind {
            // A row without this binding, or whose item is not an Int, is left as it is instead of
            // failing.
            val binding = getBindingOrNull<DialogGiftCountItemBinding>() ?: return@onBind

            val data = _data as? Int ?: return@onBind
            binding.countText.text = "x$data"
        }
    }
}
