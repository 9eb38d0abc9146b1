/*
 * Row binder for the profile's dynamic-media list. Each bound row shows the entity's video or
 * image as a rounded 200 by 200 thumbnail with an 8dp corner, sets the play-icon flag for videos,
 * and opens the user's dynamic screen on click.
 */
package com.ry.user.ui.activity

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRound
import com.drake.brv.BindingAdapter
import com.ry.user.databinding.ItemProfileDynamicBinding

class UserDetailActivityInitViewClosure4x1(private val activity: UserDetailActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The row is skipped when the holder lacks this binding or its model is not a
        // DynamicMediaEntity.
        val binding = holder.getBindingOrNull<ItemProfileDynamicBinding>() ?: return
        val model = holder.getModelOrNull<DynamicMediaEntity>() ?: return
        val playUrl = model.videoUrl
        // A non-null videoUrl is loaded in place of imageUrl.
        val url = playUrl ?: model.imageUrl
        binding.ivImage.loadRound(holder.itemView.context, url, 8.dp2px(holder.itemView.context).toInt(), 200, 200)
        binding.ivPlay.show(!playUrl.isNullOrEmpty())
        binding.root.setOnClickListener {
            // mUserProfile is read when the click happens, not at bind time, so a click before the
            // profile is set does nothing.
            activity.mUserProfile?.let { userProfile ->
                RouterTools.Dynamic.startUserDynamicActivity(activity, userProfile.userId)
            }
        }
    }
}
