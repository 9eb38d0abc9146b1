/*
 * Suspend callable that tells the activity's list adapter the row at the stored index was removed;
 * it yields null when the recycler view has no adapter.
 */
package com.ry.dynamic.ui.activity

import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import kotlinx.coroutines.CoroutineScope

internal class UserDynamicActivityShowDynamicDeleteSuccessClosure1x1x1x1(
    private val activity: UserDynamicActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return with((activity.binding as RefreshlayoutRecyclerviewBinding)) {
            recyclerView.adapter?.notifyItemRemoved(index)
        }
    }
}
