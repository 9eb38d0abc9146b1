/*
 * Handles a tap on a post's action. If the post's userId equals MMKVUser.userId, the post is
 * deleted through the fragment's view model. Otherwise the report screen opens for that user and
 * dynamicId.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

class DynamicListFragmentInitViewClosure2x5(private val fragment: DynamicListFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, position: Int) {
        val model = vh._data as? DynamicRsp ?: return
        if (model.userId == MMKVUser.userId) {
            fragment.viewModel.dynamicDelete(model.dynamicId)
        } else {
            RouterTools.Setting.startReportActivity(
                vh.context,
                model.userId,
                model.dynamicId,
                1
            )
        }
    }
}
