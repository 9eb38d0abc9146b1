/*
 * Runs the one-to-one call screen on top of the shared CallEngine singleton. It attaches the
 * engine to this activity's lifecycle and call view, and lays a gift panel, SVGA gift animations
 * and recharge or assist popups over the call. When the call is already connected, loadCallInfo
 * asks the view model for video assist data, and the reply comes back through intentCallback to
 * set the remaining duration and the assist layout. Incoming IM messages go through msgListener,
 * and gift messages from the call partner start an animation, while outgoing gifts go through the
 * IMProvider. CallEngine.callRoomInfo is read fresh in many places. mAnimController is attached in
 * initView and detached in onDetachedFromWindow, and msgListener is added in initListener and
 * removed in onDestroy.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.obreren.common.anim.AnimController
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.base.CallStatus
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.live.base.VideoAssistConfig
import com.ry.message.R
import com.ry.message.api.VideoAssistRsp
import com.ry.message.base.MviCallActivity
import com.ry.message.tuikit.business.bean.SignalingCallMessageBean
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.ry.message.ui.dialog.CallAssistPopup
import com.ry.message.ui.dialog.CallRechargeAssistPopup
import com.ry.message.ui.fragment.GiftPanelFragment
import com.ry.message.ui.intent.CallIntent
import com.ry.message.ui.vm.CallViewModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils

@Route(path = "/message/activity/c2c_call_room")
class C2CCallRoomActivity : MviCallActivity<CallViewModel, CallIntent>(CallViewModel::class.java) {

    /**
     * Assigned in initView before it is handed to mAnimController, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSVGAImageView: SVGAImageView
    private val mIMProvider: IMProvider by lazy {
        RouterTools.Message.getIMProvider(this)
    }
    internal val mAnimController: AnimController by lazy {
        AnimController(this)
    }

    /**
     * Built on first access, so the chat arguments reflect callRoomInfo at that moment. If there
     * is no room info yet, the fragment gets no arguments at all. Sent gifts go to sendGiftMessage
     * without a success callback. A recharge request opens the Quick recharge dialog, and its
     * chatId argument is ignored.
     */
    private val mGiftFragment: GiftPanelFragment by lazy {
        val fragment = GiftPanelFragment()
        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        if (callRoomInfo != null) {
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            bundle.putString("chatId", callRoomInfo.other.userId)
            bundle.putString("chatName", callRoomInfo.other.nickname)
            fragment.arguments = bundle
        }
        fragment.setListener(object : GiftPanelFragment.OnGiftClickListener {
            override fun onClickSendGift(giftMessage: CustomGiftMessageBean.CustomGiftMessage) {
                sendGiftMessage(giftMessage)
            }

            override fun onClickRecharge(chatId: String) {
                showRechargeDialog()
            }
        })
        fragment
    }

    override fun initView() {
        setContentView(R.layout.activity_c2c_call_room)
        // Background taps are debounced to 200 ms. Each one closes the gift panel and broadcasts a
        // background-click event so call overlays can react.
        findViewById<FrameLayout>(R.id.rootView).setOnShakeProofClickListener(200L, listener = {
            hideGiftPanel()
            val data = hashMapOf<String, Any>()
            data["eventSubRoomClickBackground"] = true
            LiveEventManager.getInstance()
                .notifyEvent("eventCallingChanged", "eventSubRoomClickBackground", data)
        })
        mSVGAImageView = findViewById(R.id.svgaImageView)
        // Binds the engine's call UI to this activity's lifecycle and the callView container.
        CallEngine.getInstance().attachToCallActivity(
            lifecycle, findViewById(R.id.callView)
        )

        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        if (callRoomInfo != null) {
            // The partner's profile is fetched from IM only when the avatar is missing. A failed
            // fetch is ignored, so the existing partner data stays in place.
            if (callRoomInfo.other.avatar.isEmpty()) {
                val uids: MutableList<String> = ArrayList()
                uids.add(callRoomInfo.other.userId)
                V2TIMManager.getInstance()
                    .getUsersInfo(uids, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

                        override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
                            if (infos.isNullOrEmpty()) {
                                return
                            }
                            // Only one user ID was requested, so the first result is the partner.
                            val fullInfo = infos[0]
                            // Replaces the partner on the shared room info object. Later reads,
                            // such as the gift panel arguments if the panel is not built yet,
                            // sendGiftMessage and the msgListener sender check, then use the
                            // fetched data.
                            callRoomInfo.other = LiveUser(
                                fullInfo.userID,
                                fullInfo.nickName,
                                fullInfo.faceUrl
                            )
                            val data = hashMapOf<String, String>()
                            data["userId"] = fullInfo.userID
                            data["nickname"] = fullInfo.nickName
                            data["avatar"] = fullInfo.faceUrl
                            LiveEventManager.getInstance().notifyEvent(
                                    "eventCallingChanged",
                                    "eventSubRoomOtherChange",
                                    data
                                )
                        }

                        override fun onError(code: Int, desc: String) {

                        }
                    })
            }
        }

        // Must come after mSVGAImageView is assigned, since the controller plays gift animations
        // in that view.
        mAnimController.onAttachedToWindow(mSVGAImageView)
    }

    override fun loadData() {
        // Assist and duration info is requested only once the call is connected.
        if (CallEngine.getInstance().callStatus == CallStatus.CALLING) {
            loadCallInfo()
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is CallIntent.GetVideoCallInfo -> {
                    updateCallResidueDurationAndAssistUI(it.data)
                }

                is CallIntent.CallAssistSuccess -> {
                    // A successful assist first plays the gift's SVGA with its count, then marks
                    // the assisted slot in the engine's assist layout.
                    mAnimController.startGiftAnim(
                        it.giftSvga,
                        it.giftNumber
                    )
                    handleCallAssistSuccess(it.assistPosition)
                }
            }
        }
    }

    private fun updateCallResidueDurationAndAssistUI(videoAssistRsp: VideoAssistRsp) {
        // For a free call the method returns here, leaving the remaining duration and the assist
        // layout untouched.
        if (videoAssistRsp.freeCall) {
            return
        }

        CallEngine.getInstance().updateResidueDuration(videoAssistRsp.callSecond)

        val callAssistGifts = mutableListOf<VideoAssistConfig>()
        // Copies each server config field by field into the engine's type, keeping the server
        // order. An empty list yields an empty layout update.
        for (videoGiftConfig in videoAssistRsp.videoGiftConfigs) {
            val callAssistGift = VideoAssistConfig(
                videoGiftConfig.free,
                videoGiftConfig.triggerSecond,
                videoGiftConfig.endSecond,
                videoGiftConfig.giftId,
                videoGiftConfig.giftName,
                videoGiftConfig.picUrl,
                videoGiftConfig.giftNum,
                videoGiftConfig.svga,
                videoGiftConfig.remark,
                videoGiftConfig.price,
                videoGiftConfig.isAssist
            )
            callAssistGifts.add(callAssistGift)

        }

        CallEngine.getInstance().updateAssistLayout(callAssistGifts)
    }

    internal fun handleCallAssistSuccess(assistPosition: Int) {
        CallEngine.getInstance().onAssistedAtAssistLayout(assistPosition)
    }

    /**
     * Runs the base logic first, then requests assist info only for video calls. The reply arrives
     * as CallIntent.GetVideoCallInfo.
     */
    override fun loadCallInfo() {
        super.loadCallInfo()
        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        if (callRoomInfo != null && callRoomInfo.roomType == RoomType.VIDEO_CALL) {
            viewModel.videoAssist(callRoomInfo.roomId, callRoomInfo.other.userId)
        }
    }

    override fun showCallAssistDialog(callAssistPosition: Int, callAssistGift: VideoAssistConfig) {
        // The closure carries the gift, this activity and the slot position, so the popup's action
        // can reach handleCallAssistSuccess or the recharge flow.
        CallAssistPopup(
            this,
            callAssistGift,
            C2CCallRoomActivityShowCallAssistDialogClosure(callAssistGift, this, callAssistPosition)
        ).showPopupWindow()
    }

    override fun showCallRechargeAssistDialog(
        titlePic: String,
        packagePic: String,
        countdown: Int, isNeedRecharge: Boolean
    ) {
        // The closure gets isNeedRecharge, so what the popup does on confirm depends on whether a
        // recharge is needed.
        CallRechargeAssistPopup(
            this,
            titlePic,
            packagePic,
            countdown,
            isNeedRecharge,
            C2CCallRoomActivityShowCallRechargeAssistDialogClosure(isNeedRecharge, this)
        ).showPopupWindow()
    }

    override fun immersionBar() {
        super.immersionBar()
        // Gives a transparent status bar with light text, a transparent navigation bar and
        // full-screen layout, so the call view draws edge to edge.
        ImmersionBar.with(this, false).run {
            statusBarColor(android.R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            transparentNavigationBar()
            fullScreen(true)
            init()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the animation controller that was attached in initView.
        mAnimController.onDetachedFromWindow()
    }

    override fun onResume() {
        super.onResume()
        // Blocks the "message_notification" floating view while the call screen is in front.
        // onPause lifts the block again.
        FloatViewManager.getInstance().disableFloat("message_notification", true)
    }

    override fun onPause() {
        super.onPause()
        FloatViewManager.getInstance().disableFloat("message_notification", false)
        // When the activity leaves the foreground during a connected call, the engine is told to
        // enable its float window.
        if (CallEngine.getInstance().callStatus == CallStatus.CALLING) {
            CallEngine.getInstance().enableFloatWindow(true) // 如果已接通，告诉引擎最小化
        }
    }

    override fun initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        // Registered with this activity as lifecycle owner, so it is active only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 拦截返回键，不做处理
            }
        })
    }
    override fun reject(roomId: String) {
        // Sends signaling action 3 for the room, then finishes right away without waiting for the
        // send result.
        sendCallingSignaling(3, roomId)
        finishActivity()
    }

    override fun onActiveHangup(roomId: String) {
        super.onActiveHangup(roomId)
        // The hang-up reason dialog appears only when the stored gender matches Gender.Woman's
        // type. The room ID is passed as its data.
        if (MMKVUser.gender.toInt() == Gender.Woman.type) {
            GlobalDialogManager.getInstance().showDialog(
                GlobalDialogType.CallHangupReason,
                ShowPriority.Normal,
                data = roomId
            )
        }
    }

    override fun showGiftPanel() {
        // The fragment is added once with commitNow, so the show transaction that follows acts on
        // an already-added fragment. Later calls only re-show it.
        if (!mGiftFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.giftAttachView, mGiftFragment)
                .commitNowAllowingStateLoss()
        }
        supportFragmentManager.beginTransaction().show(mGiftFragment)
            .commitAllowingStateLoss()
    }

    private fun hideGiftPanel() {
        // Hides the panel only when it is visible, so a background tap with no panel open does
        // nothing here.
        if (mGiftFragment.isVisible) {
            supportFragmentManager.beginTransaction().hide(mGiftFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun showRechargeDialog() {
        // The Quick business type is the default for recharges started from the call screen.
        showRechargeDialog(RechargeBusinessType.Quick)
    }

    internal fun showRechargeDialog(businessType: RechargeBusinessType) {
        // The "recharge" tag guards against stacking dialogs. A tagged fragment that is present
        // but not visible does not block a new one.
        val fragment = supportFragmentManager.findFragmentByTag("recharge")
        if (fragment != null && fragment.isVisible) {
            return
        }
        RouterTools.User.getRechargeDialogFragment(
            this,
            fromPage = RechargeFromPage.CallPage,
            businessType = businessType
        ).show(supportFragmentManager, "recharge")
    }

    private fun sendCallingSignaling(action: Int, roomId: String) {
        // Builds the signaling payload as JSON inside a custom IM message. It is sent to the fixed
        // receiver "110" rather than the call partner, with priority 1, not limited to online
        // users and with no offline push info. All callbacks are empty, so a failed send goes
        // unreported.
        val message = SignalingCallMessageBean.SignalingCallMessage()
        message.action = action
        message.roomId = roomId
        val v2TIMMessage = ChatMessageBuilder.buildCustomMessage(
            Gson().toJson(message), "", null
        ).v2TIMMessage
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            "110",
            "",
            1,
            false, null, object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onProgress(progress: Int) {
                    //消息进度
                }

                override fun onError(code: Int, desc: String) {}
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {

                }
            })
    }

    internal fun sendGiftMessage(giftMessage: CustomGiftMessageBean.CustomGiftMessage, onSendSuccess: (() -> Unit)? = null) {
        val data = Gson().toJson(giftMessage)
        // The conversation summary is the localized custom_gift string followed by the gift title.
        val summary: String = TUIChatService.getAppContext().getString(com.tencent.qcloud.tuikit.tuichat.R.string.custom_gift) + giftMessage.title
        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        // With no room info the gift is silently dropped and onSendSuccess is never called.
        if (callRoomInfo != null) {
            mIMProvider.sendCustomMessage(
                callRoomInfo.other.userId,
                data,
                summary,
                C2CCallRoomActivitySendGiftMessageClosure1x1(onSendSuccess, this, giftMessage)
            )
        }
    }

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        // Only gift messages that come from the current call partner start an animation. Every
        // other incoming message passes through untouched.
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // 排除 空会话、静默通知、自己、不存入会话的消息
            if (msg.userID.isNullOrEmpty()||  msg.userID.isEmpty() || ConversationUtils.isSilentNotice(msg.userID)) {
                return
            }
            if (msg.isSelf) {
                return
            }
            // Messages kept out of the last-message preview or the unread count are also skipped.
            if (msg.isExcludedFromLastMessage || msg.isExcludedFromUnreadCount ) {
                return
            }

            val bean = ChatMessageParser.parseMessage(msg)

            if (bean is CustomGiftMessageBean) {
                val callRoomInfo = CallEngine.getInstance().callRoomInfo
                // A gift from anyone other than the current partner, or arriving when no call room
                // exists, plays no animation.
                if (callRoomInfo == null || msg.userID != callRoomInfo.other.userId) {
                    return
                }
                mAnimController.startGiftAnim(bean.svga, bean.giftNumber)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initListener, so the IM SDK does not keep calling into a
        // destroyed activity.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
    }
}
