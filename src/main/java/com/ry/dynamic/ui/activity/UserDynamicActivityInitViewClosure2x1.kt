/*
 * Binds one dynamic list item by copying a DynamicRsp into ItemDynamicListBinding views, then
 * attaching a media click handler. Each optional badge and the location line is either shown or
 * removed on every bind, so a reused holder never keeps the previous item's state. The More label
 * is chosen by comparing the post's userId with MMKVUser.userId. The More click handler in
 * UserDynamicActivityInitViewClosure2x5 makes the same check.
 */
package com.ry.dynamic.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.tools.loadRoundAvatar
import com.drake.brv.BindingAdapter
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicListBinding
import com.ry.dynamic.widget.DynamicMediaView
import java.text.MessageFormat

internal object UserDynamicActivityInitViewClosure2x1 : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Returns without binding if the holder has no item binding or no DynamicRsp model.
        val itemBinding = holder.getBindingOrNull<ItemDynamicListBinding>() ?: return
        val rsp = holder.getModelOrNull<DynamicRsp>() ?: return

        itemBinding.ivAvatar.loadRoundAvatar(holder.context, rsp.avatar)
        itemBinding.tvNickname.text = rsp.nickname
        if(rsp.levelIcon.isNotEmpty()){
            itemBinding.ivLabelLevel.show()
            itemBinding.ivLabelLevel.load(holder.context, rsp.levelIcon)
        }else{
            itemBinding.ivLabelLevel.remove()
        }

        itemBinding.ivLabelRealAvtar.show(rsp.realAvatarAuthState == AuthState.Success.state)

        if(rsp.wealthImg.isNotEmpty()){
            itemBinding.ivLabelWealthLevel.show()
            itemBinding.ivLabelWealthLevel.load(holder.context, rsp.wealthImg)
        }else{
            itemBinding.ivLabelWealthLevel.remove()
        }

        // Example: timeDesc "2h", visiteCnt 35 and city "Paris" give "2h", two spaces, view_num
        // formatted with 35, a space, then "Paris". A blank city adds neither the space nor the
        // name.
        val topTextBuilder = StringBuilder(rsp.timeDesc).append("  ")
            .append(MessageFormat.format(asString(R.string.view_num, holder.context), rsp.visiteCnt))
        if (rsp.city.isNotBlank()) {
            topTextBuilder.append(" ").append(rsp.city)
        }
        itemBinding.tvTimeAndCity.text = topTextBuilder

        itemBinding.cardChat.remove()
        itemBinding.tvLocation.run {
            show(rsp.address.isNotEmpty())
            text = rsp.address
        }
        itemBinding.tvContent.text = rsp.text

        itemBinding.dynamicMediaView.setMediaDataSource(rsp.dynamicMedias, dp2px(6).toInt())

        itemBinding.tvLike.run {
            text = rsp.likeCnt.toString()
            isSelected = rsp.myLike
        }
        // The delete label applies only to posts whose userId equals MMKVUser.userId. All others
        // get report.
        itemBinding.tvMore.setText(
            if (rsp.userId == MMKVUser.userId) {
                com.obreren.commonres.R.string.btn_delete
            } else {
                com.obreren.commonres.R.string.report
            }
        )

        // The listener is replaced on every bind and captures this rsp, so taps act on the item
        // now shown.
        itemBinding.dynamicMediaView.setOnMediaItemClickListener(object :DynamicMediaView.OnMediaItemClickListener{

            override fun onItemClick(
                view: View,
                position: Int,
                item: DynamicMediaEntity
            ) {
                val videoUrl = item.videoUrl
                // A null or empty videoUrl opens the big image viewer at the tapped position,
                // passing a copy of all the post's media. Otherwise the video preview opens.
                if(videoUrl.isNullOrEmpty()){
                    RouterTools.Message.startViewBigImageActivity(
                        holder.context,
                        ViewBigImageResource.Dynamic,
                        position,
                        ArrayList(rsp.dynamicMedias)
                    )
                }else{
                    RouterTools.Message.startVideoPreviewActivity(holder.context, videoUrl)
                }
            }
        })
    }
}
