/*
 * If hitOnMe is true, the tap opens a one-to-one chat with the author. Otherwise it calls accost
 * on the view model with the author's userId. The same flag chooses the card's icon when the row
 * is bound.
 */
package com.ry.dynamic.ui.fragment

import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp

class DynamicListFragmentInitViewClosure2x6(private val fragment: DynamicListFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, position: Int) {
        val model = vh._data as? DynamicRsp ?: return
        if (model.hitOnMe) {
            RouterTools.Message.startC2CChatActivity(
                vh.context,
                model.userId.toString(),
                model.nickname,
                model.avatar
            )
        } else {
            fragment.viewModel.accost(model.userId)
        }
    }
}
