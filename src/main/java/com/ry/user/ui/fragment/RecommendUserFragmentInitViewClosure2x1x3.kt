/*
 * Click handler that opens the tapped recommended user's profile screen. It passes the holder's
 * context and the user's id, nickname and avatar.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.user.data.UserRsp

class RecommendUserFragmentInitViewClosure2x1x3(
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: UserRsp
) : (View) -> Unit {
    override fun invoke(it: View) {
        RouterTools.User.startUserProfileActivity(
            holder.context,
            model.userId,
            model.nickname,
            model.avatar
        )
    }
}
