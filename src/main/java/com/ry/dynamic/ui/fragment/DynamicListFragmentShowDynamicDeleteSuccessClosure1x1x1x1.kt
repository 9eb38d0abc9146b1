/*
 * Suspend block that tells the fragment's list adapter the row at index was removed. The index
 * must be the removed model's former position, and the block returns null when no adapter is set.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import kotlinx.coroutines.CoroutineScope

internal class DynamicListFragmentShowDynamicDeleteSuccessClosure1x1x1x1(
    private val fragment: DynamicListFragment,
    private val index: Int
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val binding: RefreshlayoutRecyclerviewBinding = fragment.binding
        return binding.recyclerView.adapter?.notifyItemRemoved(index)
    }
}
