/*
 * Handles taps on a row's follow button. Relation 0 or 2 sends a follow straight to the view
 * model, and any other relation opens a confirmation popup that an outside tap cannot dismiss,
 * whose confirm cancels the follow.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.dialog.MessagePopup
import com.drake.brv.BindingAdapter
import com.ry.user.data.FriendsListRsp
import com.ry.user.databinding.ItemFriendsBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Follow button click: follows the user, or asks for confirmation before cancelling the follow.
 */
internal class FriendsFragmentInitViewClosure2x1x1(
    private val model: FriendsListRsp,
    private val fragment: FriendsFragment,
    private val holder: BindingAdapter.BindingViewHolder,
    private val itemBind: ItemFriendsBinding,
    private val message: AtomicReference<String?>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // message is read at tap time, so a value stored after construction is shown, and null
        // becomes empty; holder.modelPosition is also read at tap or confirm time, so it gives the
        // row's current position.
        if (model.relation == 2 || model.relation == 0) {
            //关注  回关
            fragment.friendsListViewModel.follow(model.userId, holder.modelPosition)
        } else {
            //取消关注
            MessagePopup(
                context = itemBind.ivAvatar.context,
                isOutSideDismiss = false,
                message = message.get() ?: "",
                confirmText = "取消关注",
                onConfirmClick = {
                    fragment.friendsListViewModel.followCancel(model.userId, holder.modelPosition)
                }
            ).showPopupWindow()
        }
    }

}
