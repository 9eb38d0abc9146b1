/*
 * Suspend block that asks the list adapter to rebind row index with the "hitOn" payload; it yields
 * null when no adapter is attached.
 */
package com.ry.user.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class RecommendUserFragmentOnSubscribeClosure3x1x1x1(
    private val fragment: RecommendUserFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return fragment.binding.recyclerView.adapter?.notifyItemChanged(index, "hitOn")
    }
}
