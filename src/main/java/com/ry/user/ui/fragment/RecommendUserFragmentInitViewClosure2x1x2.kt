/*
 * Click handler for a recommended user. When model.hitOnMe is true, it opens a C2C chat with the
 * user's id, nickname and avatar. Otherwise it calls the view model's accost with the user id and
 * the holder's modelPosition.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.user.data.UserRsp

class RecommendUserFragmentInitViewClosure2x1x2(
    private val model: UserRsp,
    private val holder: BindingAdapter.BindingViewHolder,
    private val fragment: RecommendUserFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (model.hitOnMe) {
            RouterTools.Message.startC2CChatActivity(
                holder.context,
                model.userId.toString(),
                model.nickname,
                model.avatar
            )
        } else {
            fragment.viewModel.accost(model.userId, holder.modelPosition)
        }
    }
}
