/*
 * Adapter observer that calls checkEmpty with whether the adapter has zero items after a full
 * change, an insertion or a removal; range changes and moves are not overridden, so they report
 * nothing.
 */
package com.obreren.common.extend

import androidx.recyclerview.widget.RecyclerView

class AdapterDataEmptyObserver(
    private val adapter: RecyclerView.Adapter<*>,
    private val checkEmpty: (isEmpty: Boolean) -> Unit
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        checkEmpty(isDataEmpty())
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkEmpty(isDataEmpty())
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        checkEmpty(isDataEmpty())
    }

    private fun isDataEmpty(): Boolean = adapter.itemCount == 0
}
