/*
 * Maps silent business message ids to TUIMessageBean classes and acts on the parsed beans.
 * getMessageBeanClass gives the class for a business id, and dispatch handles a bean of that class
 * on the single shared instance. dispatch takes one route per bean type: queue a global dialog
 * with a priority, show a float view, drive CallEngine for call signals, or update MMKVUser and
 * post SharedFlowBus events for gold, recent sessions and profile changes. Bean types without a
 * branch, and beans whose inner payload is null, cause no action.
 */
package com.ry.message.tuikit

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.tuikit.business.BusinessConstance.SilentBusinessId
import com.ry.message.tuikit.business.bean.AccountChangeMessageBean
import com.ry.message.tuikit.business.bean.BroadcastPromptMessageBean
import com.ry.message.tuikit.business.bean.CallCloseStreamMessageBean
import com.ry.message.tuikit.business.bean.CallLoveAssistMessageBean
import com.ry.message.tuikit.business.bean.CallMatchSnatchMessageBean
import com.ry.message.tuikit.business.bean.CallMatchingMessageBean
import com.ry.message.tuikit.business.bean.CallRechargeRemindMessageBean
import com.ry.message.tuikit.business.bean.CallSurplusDurationMessageBean
import com.ry.message.tuikit.business.bean.CommonTipsMessageBean
import com.ry.message.tuikit.business.bean.DailySignMessageBean
import com.ry.message.tuikit.business.bean.HeartbeatMatchChangeMessageBean
import com.ry.message.tuikit.business.bean.HeartbeatMatchTaskMessageBean
import com.ry.message.tuikit.business.bean.InfoChangeMessageBean
import com.ry.message.tuikit.business.bean.NewUserRechargeMessageBean
import com.ry.message.tuikit.business.bean.QuickAccostMessageBean
import com.ry.message.tuikit.business.bean.RecentFriendsMessageBean
import com.ry.message.tuikit.business.bean.RechargeSuccessMessageBean
import com.ry.message.tuikit.business.bean.RedPacketMessageBean
import com.ry.message.tuikit.business.bean.SignalingCallMessageBean
import com.ry.message.tuikit.business.bean.SpeedMatchingGuideMessageBean
import com.ry.message.tuikit.business.bean.TaskReceiveRemindMessageBean
import com.ry.message.tuikit.business.bean.UserRecallMessageBean
import com.ry.message.tuikit.business.bean.V2RedPacketMessageBean
import com.ry.message.tuikit.business.bean.VersionUpdateMessageBean
import com.ry.message.tuikit.business.bean.WarningRemindMessageBean
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.ry.message.ui.dialog.GlobalDialogTools
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * 业务静默消息：businessID 对应的消息类，以及解析后的分发（全局弹窗、悬浮窗、账户/资料变更事件）
 */
class IMBusinessService private constructor() {

    /**
     * The SYNCHRONIZED lazy builds exactly one instance even when first touched from several
     * threads; getInstance returns that same instance.
     */
    companion object {
        @get:JvmName("instance")
        val instance: IMBusinessService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMBusinessService() }

        fun getInstance() = instance
    }

    /**
     * Lookup table from businessID to bean class, built once with the instance and read-only
     * afterwards.
     */
    private val messageBeanClasses: Map<String, Class<out TUIMessageBean>> = mapOf(
        SilentBusinessId.QUICK_ACCOST to QuickAccostMessageBean::class.java,
        SilentBusinessId.CALL_MATCHING to CallMatchingMessageBean::class.java,
        SilentBusinessId.CALL_MATCH_SNATCH to CallMatchSnatchMessageBean::class.java,
        SilentBusinessId.CALL_RECHARGE_REMIND to CallRechargeRemindMessageBean::class.java,
        SilentBusinessId.TASK_RECEIVE_REMIND to TaskReceiveRemindMessageBean::class.java,
        SilentBusinessId.HEARTBEAT_MATCH_TASK to HeartbeatMatchTaskMessageBean::class.java,
        SilentBusinessId.HEARTBEAT_MATCH_CHANGE to HeartbeatMatchChangeMessageBean::class.java,
        SilentBusinessId.CALL_SURPLUS_DURATION to CallSurplusDurationMessageBean::class.java,
        SilentBusinessId.CALL_LOVE_ASSIST_DIALOG to CallLoveAssistMessageBean::class.java,
        SilentBusinessId.INFO_CHANGE to InfoChangeMessageBean::class.java,
        SilentBusinessId.ACCOUNT_CHANGE to AccountChangeMessageBean::class.java,
        SilentBusinessId.SIGN_BOARD to DailySignMessageBean::class.java,
        SilentBusinessId.RED_PACKAGE to RedPacketMessageBean::class.java,
        SilentBusinessId.V2_RED_PACKAGE to V2RedPacketMessageBean::class.java,
        SilentBusinessId.RECENT_FRIENDS to RecentFriendsMessageBean::class.java,
        SilentBusinessId.SIGNALING_CALL to SignalingCallMessageBean::class.java,
        SilentBusinessId.CALL_CLOSE_STREAM to CallCloseStreamMessageBean::class.java,
        SilentBusinessId.INDEX_TIPS to BroadcastPromptMessageBean::class.java,
        SilentBusinessId.RECHARGE_SUCCESS to RechargeSuccessMessageBean::class.java,
        SilentBusinessId.NEW_USER_RECHARGE to NewUserRechargeMessageBean::class.java,
        SilentBusinessId.COMMON_TIPS to CommonTipsMessageBean::class.java,
        SilentBusinessId.VERSION_UPDATE to VersionUpdateMessageBean::class.java,
        SilentBusinessId.SPEED_MATCHING_GUIDE to SpeedMatchingGuideMessageBean::class.java,
        SilentBusinessId.USER_RECALL to UserRecallMessageBean::class.java,
        SilentBusinessId.WARNING_REMIND to WarningRemindMessageBean::class.java,
    )

    /**
     * Returns null for any business id not in the table.
     */
    fun getMessageBeanClass(businessId: String): Class<out TUIMessageBean>? = messageBeanClasses[businessId]

    /**
     * 解析后的业务消息交给对应的弹窗队列、悬浮窗或事件
     */
    fun dispatch(bean: TUIMessageBean) {
        // Dialog beans go to GlobalDialogManager with their inner message as data. Warning remind,
        // call matching and version update use High priority, recharge success uses Medium, and
        // the other dialogs use Normal.
        val dialogs = GlobalDialogManager.instance
        // Signalling beans with action 1 start an incoming call; any other action cancels only
        // when its roomId equals the engine's current room, so a signal for another room leaves
        // the active call alone. Remaining duration is sent in seconds: callMinute 2 and
        // callSecond 15 give 2 * 60 + 15 = 135.
        when (bean) {
            is DailySignMessageBean -> bean.dailySignMessage?.let { dialogs.showDialog(GlobalDialogType.SignBoard, ShowPriority.Normal, it) }
            is WarningRemindMessageBean -> bean.warningRemindMessage?.let { dialogs.showDialog(GlobalDialogType.WarningRemind, ShowPriority.High, it) }
            is RedPacketMessageBean -> bean.redPacketMessage?.let { dialogs.showDialog(GlobalDialogType.RedPacket, ShowPriority.Normal, it) }
            is V2RedPacketMessageBean -> bean.redPacketMessage?.let { dialogs.showDialog(GlobalDialogType.V2RedPacket, ShowPriority.Normal, it) }
            is NewUserRechargeMessageBean -> bean.rechargeMessage?.let { dialogs.showDialog(GlobalDialogType.NewUserRecharge, ShowPriority.Normal, it) }
            is CallMatchingMessageBean -> bean.callMatchingMessage?.let { dialogs.showDialog(GlobalDialogType.CallMatching, ShowPriority.High, it) }
            is RechargeSuccessMessageBean -> bean.rechargeSuccessMessage?.let { dialogs.showDialog(GlobalDialogType.RechargeSuccess, ShowPriority.Medium, it) }
            is SpeedMatchingGuideMessageBean -> bean.message?.let { dialogs.showDialog(GlobalDialogType.SpeedMatchingGuide, ShowPriority.Normal, it) }
            is QuickAccostMessageBean -> bean.message?.let { dialogs.showDialog(GlobalDialogType.QuickAccost, ShowPriority.Normal, it) }
            is UserRecallMessageBean -> bean.userRecallMessage?.let { dialogs.showDialog(GlobalDialogType.UserRecall, ShowPriority.Normal, it) }
            is TaskReceiveRemindMessageBean -> bean.taskReceiveRemindMessage?.let { dialogs.showDialog(GlobalDialogType.TaskReceiveRemind, ShowPriority.Normal, it) }
            is HeartbeatMatchTaskMessageBean -> bean.taskMessage?.let { dialogs.showDialog(GlobalDialogType.HeartbeatMatchTaskRemind, ShowPriority.Normal, it) }
            is VersionUpdateMessageBean -> bean.updateMessage?.let { dialogs.showDialog(GlobalDialogType.Update, ShowPriority.High, it) }
            is CallMatchSnatchMessageBean -> FloatViewManager.getInstance().showFloat(FloatViewManager.TYPE_CALL_SNATCH, bean)
            is BroadcastPromptMessageBean -> FloatViewManager.getInstance().showFloat(FloatViewManager.TYPE_HEADLINE, bean)
            is SignalingCallMessageBean -> if (bean.action == 1) onCallInvite(bean)
                else if (bean.roomId == CallEngine.getInstance().callRoomInfo?.roomId) CallEngine.getInstance().cancelCall(bean.roomId)
            is CallCloseStreamMessageBean -> CallEngine.getInstance().mutePublishStream(bean.roomId ?: "", bean.callType)
            is CallRechargeRemindMessageBean -> CallEngine.getInstance().updateCallRechargeRemind(bean.content ?: "", bean.timestamp)
            is CallSurplusDurationMessageBean -> bean.message?.let { CallEngine.getInstance().updateResidueDuration(it.callMinute * 60 + it.callSecond) }
            is CallLoveAssistMessageBean -> bean.message?.let {
                // Forwards the love-assist payload as an event map; null picture URLs become empty
                // strings, and countdown and isNeedRecharge pass through unchanged.
                LiveEventManager.getInstance().notifyEvent("eventCallingChanged", "eventSubRoomCallRechargeAssistDialog", hashMapOf(
                    "titlePic" to (it.titlePic ?: ""), "packagePic" to (it.packagePic ?: ""), "countdown" to it.countdown, "isNeedRecharge" to it.isNeedRecharge
                ))
            }
            is AccountChangeMessageBean -> MMKVUser.changeGold(bean.rechargeGold, bean.freeGold)
            is RecentFriendsMessageBean -> SharedFlowBus.post(FlowBusTag.RecentSessionChanged(), FlowBusTag.RecentSessionChanged(bean.sessionList))
            is HeartbeatMatchChangeMessageBean -> bean.heartbeatMatchChangeMessage?.let {
                // Posted under a fresh HeartbeatMatchChange key carrying the parsed payload, only
                // when that payload is non-null.
                SharedFlowBus.post(FlowBusTag.HeartbeatMatchChange(), FlowBusTag.HeartbeatMatchChange(it))
            }
            is InfoChangeMessageBean -> bean.infoChangeMessage?.let { info ->
                if (info.nickname.isNotEmpty()) MMKVUser.nickname = info.nickname
                // Only non-negative auth states are stored, widened to Long; for example -1 leaves
                // the stored value unchanged, while 0 stores 0L.
                if (info.realAvatarAuthState >= 0) MMKVUser.realAvatarAuthState = info.realAvatarAuthState.toLong()
                // A card count of 0 is still posted; only negative counts are skipped.
                if (info.msgCardNum >= 0) SharedFlowBus.post(FlowBusTag.MsgCardChange, info.msgCardNum)
                // freeVideo is written and announced only when it differs from the stored value,
                // so repeats do not re-post FreeVideoChange.
                if (MMKVUser.freeVideo != info.freeVideo) {
                    MMKVUser.freeVideo = info.freeVideo
                    SharedFlowBus.post(FlowBusTag.FreeVideoChange, info.freeVideo)
                }
                // Posted for every non-null info payload, after the individual fields above have
                // been applied.
                SharedFlowBus.post(FlowBusTag.InfoChange, true)
            }
        }
    }

    /**
     * 呼叫邀请：响铃并打开通话页
     */
    private fun onCallInvite(bean: SignalingCallMessageBean) {
        // Only a callType equal to the video call value makes a video room; any other value,
        // including unknown ones, becomes an audio call.
        val roomType = if (bean.callType == RoomType.VIDEO_CALL.value) RoomType.VIDEO_CALL else RoomType.AUDIO_CALL
        val engine = CallEngine.getInstance()
        // Null fields from the signal become empty strings; the local side of the room is built
        // from the user stored in MMKVUser, and expireTime goes to the engine alongside the room.
        engine.invite(
            C2CCallRoomInfo(
                bean.roomId ?: "",
                bean.ownerId ?: "",
                roomType,
                LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
                LiveUser(bean.userId ?: "", bean.nickname ?: "", bean.avatar ?: ""),
                bean.charge ?: "",
                bean.token ?: "",
                freeVideoSecond = bean.freeVideoSecond,
                videoShow = bean.videoShow ?: ""
            ),
            bean.expireTime
        )
        // The call page opens only if, after invite, the engine's current room is this invite's
        // room; otherwise the invite causes no navigation.
        if (engine.callRoomInfo?.roomId == bean.roomId) {
            RouterTools.Message.startC2CCallRoomActivity(GlobalDialogTools.resumedActivity)
        }
    }
}
