package com.ry.message.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.tuikit.IMBusinessService
import com.ry.message.ui.dialog.GlobalDialogTools
import com.ry.message.tuikit.MessageNotification
import com.ry.message.tuikit.business.BusinessMessageParser
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser

/**
 * IM 服务：登录/登出 IM，收到的业务消息交给 IMBusinessService 分发，普通消息弹应用内通知（后台时发系统通知）
 */
@Route(path = "/message/provider/im")
class IMProviderImpl : IMProvider {

    /**
     * Set in init to the application context. System notifications need it, so init must run
     * before any message arrives.
     */
    private lateinit var context: Context

    /**
     * Connection state goes out on IMStateChanged as string sub-keys, not as SDK codes.
     */
    private val sdkListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            SharedFlowBus.post(FlowBusTag.IMStateChanged, "eventSubKeyConnecting")
        }

        override fun onConnectSuccess() {
            SharedFlowBus.post(FlowBusTag.IMStateChanged, "eventSubKeyConnectSuccess")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            SharedFlowBus.post(FlowBusTag.IMStateChanged, "eventSubKeyConnectFailed")
        }
    }

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // Messages sent by this account never trigger dispatch or a notification.
            if (msg.isSelf) return
            // A recognised business message goes only to IMBusinessService and never shows as a
            // notification.
            val business = BusinessMessageParser.parseMessage(msg)
            if (business != null) {
                IMBusinessService.instance.dispatch(business)
                return
            }
            // Group messages and messages excluded from the unread count stay silent.
            if (!msg.groupID.isNullOrEmpty() || msg.isExcludedFromUnreadCount) return
            val bean = ChatMessageParser.parseMessage(msg) ?: return
            // Fills extra with the display text so the banner and the system notification have
            // text. An existing extra is kept.
            if (bean.extra == null) bean.extra = bean.onGetDisplayString()
            // With a resumed activity, an in-app banner is shown. Otherwise a system notification
            // is posted.
            if (GlobalDialogTools.resumedActivity != null) {
                FloatViewManager.getInstance().showFloat(FloatViewManager.TYPE_MESSAGE_NOTIFICATION, bean)
            } else {
                MessageNotification.instance.notify(context, bean)
            }
        }
    }

    private val conversationListener = object : V2TIMConversationListener() {
        // Every change in the total also looks up the latest unread sender again.
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) = postTotalUnread(totalUnreadCount)
    }

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    override fun loginIM(userId: String, userSig: String, callBack: IMCallBack) {
        // Listeners are registered before login so events raised during login are not missed.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // The caller hears of success before the unread count arrives. If fetching the
                // count fails, nothing is posted.
                callBack.onSuccess()
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                    override fun onSuccess(t: Long?) = postTotalUnread(t ?: 0L)
                    override fun onError(code: Int, desc: String?) {}
                })
            }

            override fun onError(code: Int, desc: String?) = callBack.onError(code)
        })
    }

    override fun logoutIM(callBack: IMCallBack) {
        // Listeners are removed first, so nothing more is posted while logging out.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        // Posts TotalUnreadChanged with its default values in place of the count.
        SharedFlowBus.post(FlowBusTag.TotalUnreadChanged(), FlowBusTag.TotalUnreadChanged())
        MessageNotification.instance.cancelAll()
        V2TIMManager.getInstance().logout(callback(callBack))
    }

    override fun startCall(callType: Int, data: StartCallRsp) {
        // Any call type other than video is treated as audio.
        val roomType = if (callType == RoomType.VIDEO_CALL.value) RoomType.VIDEO_CALL else RoomType.AUDIO_CALL
        CallEngine.getInstance().call(
            C2CCallRoomInfo(
                data.roomId,
                data.ownerId.toString(),
                roomType,
                LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
                LiveUser(data.toUserId.toString(), data.toUserNick, data.toUserAvatar),
                data.price,
                data.token,
                videoShow = data.videoShow,
                freeVideoSecond = data.freeVideoSecond
            )
        )
    }

    override fun sendCustomMessage(userId: String, data: String, description: String, callBack: IMCallBack) {
        val message = V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray(), description, null)
        // Sent one-to-one (no group id), not online-only, and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
            message, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(t: V2TIMMessage?) = callBack.onSuccess()
                override fun onError(code: Int, desc: String?) = callBack.onError(code)
            })
    }

    override fun setC2CReceiveMessageOpt(userId: String, on: Boolean, result: (Boolean) -> Unit) {
        // on means mute: messages are still received but raise no notification.
        val opt = if (on) V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE else V2TIMMessage.V2TIM_RECEIVE_MESSAGE
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(listOf(userId), opt, object : V2TIMCallback {
            override fun onSuccess() = result(true)
            override fun onError(code: Int, desc: String?) = result(false)
        })
    }

    override fun getC2CReceiveMessageOpt(userIds: List<String>, result: (Map<String, Int>) -> Unit) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIds, object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
            override fun onSuccess(t: List<V2TIMReceiveMessageOptInfo>?) =
                result(t.orEmpty().associate { it.userID to it.c2CReceiveMessageOpt })

            // On error the map is empty, so callers cannot tell a failure from having no entries.
            override fun onError(code: Int, desc: String?) = result(emptyMap())
        })
    }

    override fun markBusinessConversationRead(userId: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, null)
    }

    override fun getVisitorUnreadCount(result: (Int) -> Unit) {
        // A fixed conversation id. Both a failure and a missing conversation report 0.
        V2TIMManager.getConversationManager().getConversation("c2c_13000", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation?) = result(t?.unreadCount ?: 0)
            override fun onError(code: Int, desc: String?) = result(0)
        })
    }

    /**
     * 总未读数变化：连同最近一条有未读的单聊（发送者与内容）发给主页
     */
    private fun postTotalUnread(total: Long) {
        val filter = V2TIMConversationListFilter().apply {
            conversationType = V2TIMConversation.V2TIM_C2C
            hasUnreadCount = true
        }
        // Page from 0 with a count of 1: only the first unread one-to-one conversation the SDK
        // returns is used.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 1, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult?) {
                val latest = t?.conversationList?.firstOrNull()
                val message = latest?.lastMessage?.let { ChatMessageParser.parseMessage(it)?.onGetDisplayString() }.orEmpty()
                SharedFlowBus.post(FlowBusTag.TotalUnreadChanged(), FlowBusTag.TotalUnreadChanged(
                    total, latest?.userID.orEmpty(), latest?.showName.orEmpty(), latest?.faceUrl.orEmpty(), message
                ))
            }

            override fun onError(code: Int, desc: String?) {
                // If the lookup fails, only the total is posted, with no sender details.
                SharedFlowBus.post(FlowBusTag.TotalUnreadChanged(), FlowBusTag.TotalUnreadChanged(total))
            }
        })
    }

    /**
     * Adapts to IMCallBack. The SDK error description is dropped and only the code is passed on.
     */
    private fun callback(callBack: IMCallBack) = object : V2TIMCallback {
        override fun onSuccess() = callBack.onSuccess()
        override fun onError(code: Int, desc: String?) = callBack.onError(code)
    }
}
