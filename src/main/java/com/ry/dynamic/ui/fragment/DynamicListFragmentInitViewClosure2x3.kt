/*
 * Sends a like to the fragment's view model with the post's dynamicId and the holder's
 * modelPosition, not the position argument. Rows without a DynamicRsp are ignored.
 */
package com.ry.dynamic.ui.fragment

import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

class DynamicListFragmentInitViewClosure2x3(private val fragment: DynamicListFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, position: Int) {
        val model = vh._data as? DynamicRsp ?: return
        fragment.viewModel.dynamicLike(model.dynamicId, vh.modelPosition)
    }
}
