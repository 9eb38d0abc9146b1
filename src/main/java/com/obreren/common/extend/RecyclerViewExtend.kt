/*
 * Provides two RecyclerView helpers. One smooth-scrolls so the target item stops a fixed offset
 * past the start edge. The other reports list emptiness once right away, then on adapter changes
 * until the owner is destroyed.
 */
package com.obreren.common.extend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动到 position，并让该项停在距顶部 offset 像素处
 */
fun RecyclerView.smoothScrollToPosition(position: Int, offset: Int) {
    val manager = layoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = SNAP_TO_START

        override fun getHorizontalSnapPreference() = SNAP_TO_START

        // With SNAP_TO_START the base result is boxStart - viewStart, and adding offset stops the
        // item offset pixels past the start. For viewStart 300, boxStart 0 and offset 50, dt =
        // -300 + 50 = -250, so the item ends at 50.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
            super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
    }
    scroller.targetPosition = position
    manager.startSmoothScroll(scroller)
}

/**
 * 监听列表数据是否为空，owner 销毁时解除监听
 */
fun observeDataEmpty(rv: RecyclerView, owner: LifecycleOwner, onChange: (isEmpty: Boolean) -> Unit) {
    // The adapter must be set beforehand; with none, nothing is registered and onChange is never
    // called.
    val adapter = rv.adapter ?: return
    val observer = AdapterDataEmptyObserver(adapter, onChange)
    adapter.registerAdapterDataObserver(observer)
    onChange(adapter.itemCount == 0)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            adapter.unregisterAdapterDataObserver(observer)
        }
    })
}
