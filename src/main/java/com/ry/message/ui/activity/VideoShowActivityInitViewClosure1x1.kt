/*
 * Binds one VideoShowRsp page of the video show list to its ItemVideoShowBinding, reading shared
 * state such as isMuteVoice and mFreeVideo from the activity. It offsets the nickname and the
 * video-date button around the system bars, then fills the cover, labels and counters. It also
 * wires the page's clicks back into the activity: gift panel, profile and chat routing, mute, like
 * and video call. Shake-proof click subscriptions are handed to activity.autoDisposable through
 * addTo.
 */
package com.ry.message.ui.activity

import android.view.ViewGroup
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.AuthState
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.load
import com.obreren.common.tools.loadFitCenter
import com.obreren.mvi.tools.addTo
import com.drake.brv.BindingAdapter
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.live.tools.LiveTools
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.R
import com.ry.message.api.VideoShowRsp
import com.ry.message.databinding.ItemVideoShowBinding

internal class VideoShowActivityInitViewClosure1x1(private val activity: VideoShowActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {

        // Binding stops with nothing changed if the holder has no ItemVideoShowBinding or its data
        // is not a VideoShowRsp.
        val itemBind: ItemVideoShowBinding = viewHolder.getBinding() ?: return
        val item: VideoShowRsp = viewHolder._data as? VideoShowRsp ?: return

        (itemBind.tvNickname.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Keeps the nickname below the status bar: a 24px status bar plus 16dp at density 2
            // gives 24 + 32 = 56px.
            topMargin = activity.statusBarHeight + 16.dp2px().toInt()
        }
        (itemBind.btnVideoDate.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Lifts the video-date button above the navigation bar by a further 48dp.
            bottomMargin = activity.navigationBarHeight + 48.dp2px().toInt()
        }

        //封面图
        itemBind.ivVideoCover.loadFitCenter(itemBind.ivVideoCover.context, item.videoCover.ifEmpty { item.avatar })
        // The mute icon reads the activity-wide flag, so a newly bound page matches the current
        // mute state.
        itemBind.ivMute.isSelected = activity.isMuteVoice
        //昵称
        itemBind.tvNickname.text = item.nickname
        //是否真人认证
        itemBind.ivLabelRealAvatar.show(item.realAvatarAuthState == AuthState.Success.state)
        //年龄
        itemBind.tvLabelAge.text = item.age.toString() + activity.getString(R.string.unit_age)
        //城市
        itemBind.tvLabelLocation.text = item.city.ifEmpty { activity.getString(com.tencent.qcloud.tuicore.R.string.unknown) }
        //标签
        itemBind.tvLabelCharge.text = item.chargeDesc
        //头像
        itemBind.ivUserAvatar.load(itemBind.ivUserAvatar.context, item.avatar)
        //在线
        itemBind.ivLabelOnline.show(item.online == 1)
        //喜欢
        itemBind.btnLike.text = item.likeCnt.toString()
        // The selected state shows whether the current user already likes this video.
        itemBind.btnLike.isSelected = item.myLike
        //免费视频
        itemBind.ivLabelFree.show(activity.mFreeVideo)

        // Tapping the page background hides the gift panel.
        itemBind.root.setOnClickListener {
            activity.hideGiftPanel()
        }

        //用户信息
        with(LiveTools) {
            itemBind.ivUserAvatar.setOnShakeProofClickListener {
                RouterTools.User.startUserProfileActivity(
                    activity,
                    item.userId,
                    item.nickname,
                    item.avatar
                )
            }.addTo(activity.autoDisposable)
        }

        //返回
        with(LiveTools) {
            itemBind.ivReturn.setOnShakeProofClickListener {
                activity.finish()
            }.addTo(activity.autoDisposable)
        }

        // This is a plain click listener, so nothing is added to autoDisposable. It toggles the
        // shared flag, sets the player volume to 0 or 200, then mirrors the flag on the icon.
        itemBind.ivMute.setOnClickListener {
            activity.isMuteVoice = !activity.isMuteVoice
            if (activity.isMuteVoice) {
                ZegoPlayerManger.getInstance().setVolume(0)
            } else {
                ZegoPlayerManger.getInstance().setVolume(200)
            }
            it.isSelected = activity.isMuteVoice
        }

        //喜欢
        with(LiveTools) {
            itemBind.btnLike.setOnShakeProofClickListener {
                // modelPosition is read when the button is tapped, not when the page is bound, so
                // it reflects the item's position at that moment.
                activity.viewModel.videoShowLike(viewHolder.modelPosition, item.videoShowId)
            }.addTo(activity.autoDisposable)
        }

        //信息
        with(LiveTools) {
            itemBind.btnPrivateChat.setOnShakeProofClickListener {
                // The chat route takes the user id as a String, unlike the profile route above.
                RouterTools.Message.startC2CChatActivity(
                    activity,
                    item.userId.toString(),
                    item.nickname,
                    item.avatar
                )
            }.addTo(activity.autoDisposable)
        }

        //礼物
        with(LiveTools) {
            itemBind.btnGift.setOnShakeProofClickListener {
                activity.showGiftPanel(item.userId, item.nickname)
            }.addTo(activity.autoDisposable)
        }

        //视频约会
        with(LiveTools) {
            itemBind.btnVideoDate.setOnShakeProofClickListener {
                // startCall runs only from the permissions callback, not directly on tap.
                PermissionsTools.getPermissions(activity, PermissionsTools.videoRecordPermission.toList(), {
                    activity.viewModel.startCall(item.userId)
                })
            }.addTo(activity.autoDisposable)
        }
    }
}
