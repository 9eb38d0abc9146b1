/*
 * Opens the profile of the tapped post's author, passing the fragment's context with the model's
 * userId, nickname and avatar. Rows whose data is not a DynamicRsp do nothing.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

class DynamicListFragmentInitViewClosure2x2(private val fragment: DynamicListFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, position: Int) {
        val model = vh._data as? DynamicRsp ?: return
        RouterTools.User.startUserProfileActivity(
            fragment.context,
            model.userId,
            model.nickname,
            model.avatar
        )
    }
}
