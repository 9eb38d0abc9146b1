/*
 * Suspend block that puts the fragment's refresh layout into its error state, showing the
 * error_near_permission_denial string; the scope argument is unused.
 */
package com.ry.user.ui.fragment

import com.ry.user.R
import kotlinx.coroutines.CoroutineScope

internal class RecommendUserFragmentLazyLoadClosure2x1(
    private val fragment: RecommendUserFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.refreshLayout.showError(fragment.getString(R.string.error_near_permission_denial))
    }
}
