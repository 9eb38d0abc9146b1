/*
 * Avatar tap handler that opens the tapped row's user profile.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.user.data.FriendsListRsp

/**
 * Avatar click: opens the user's profile.
 */
internal class FriendsFragmentInitViewClosure2x1x2(
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: FriendsListRsp
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // holder.context is the item view's context; the nickname and avatar are passed along with
        // the id.
        RouterTools.User.startUserProfileActivity(holder.context, model.userId, model.nickname, model.avatar)
    }
}
