package com.ry.user.ui.fragment

import com.obreren.common.data.MMKVUser
import com.ry.user.R
import kotlinx.coroutines.CoroutineScope

class RecommendUserFragmentInitListenerOnLocationFailedClosure4x1(
    private val fragment: RecommendUserFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissLoadingDialog()
        val refreshLayout = fragment.binding.refreshLayout
        // Without any stored location there is nothing to load, so show the error state
        if (MMKVUser.latitude.isEmpty()) {
            refreshLayout.showError(fragment.getString(R.string.error_near_location_failed))
        } else {
            // With a previously stored latitude, loading continues from that saved location
            // instead of showing the error.
            refreshLayout.showLoading(refresh = false)
        }
    }
}
