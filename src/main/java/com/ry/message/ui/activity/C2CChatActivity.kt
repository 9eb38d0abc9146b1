/*
 * Runs the one-to-one chat screen. At load time it asks the view model for chat data, and the
 * replies come back as ChatIntent values to a single dispatcher. The dispatcher turns them into
 * header text, a profile card, floating badges, a banner, quick replies and popups. The block and
 * stealth flags from the enter-chat reply are kept in fields and later decide which entries the
 * more-actions menu offers. Floating views and their scale animators are created on demand and
 * kept in fields so they can be removed and re-added; animators start in onResume and are
 * cancelled in onPause.
 */
package com.ry.message.ui.activity

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.EditTextPopup
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.MessageWithImagePopup
import com.obreren.common.dialog.TextSelectedPopup
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.show
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.loadFitCenter
import com.obreren.common.tools.toastShort
import com.obreren.mvi.http.log.toLongOrDefault
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.api.EnterChatRsp
import com.ry.message.api.IncomeRuleRsp
import com.ry.message.api.IntimacyInfoRsp
import com.ry.message.api.IntimacyUpgradeRsp
import com.ry.message.api.LoveLockInfoRsp
import com.ry.message.api.ProfileCard
import com.ry.message.api.QuickReplyInfo
import com.ry.message.api.UserRecallRsp
import com.ry.message.api.VideoShowRsp
import com.ry.message.base.C2CChatBaseActivity
import com.ry.message.ui.dialog.IncomeRulePopup
import com.ry.message.ui.dialog.IntimacyInfoPopup
import com.ry.message.ui.dialog.IntimacyUpgradePopup
import com.ry.message.ui.dialog.LoveLockDetailPopup
import com.ry.message.ui.dialog.UserRecallPopup
import com.ry.message.ui.intent.ChatIntent
import com.ry.message.ui.vm.ChatViewModel
import com.ry.message.ui.widget.AntiFraudRemindView
import com.ry.message.ui.widget.ChatBannerView
import com.ry.message.ui.widget.ProfileCardView
import com.ry.message.ui.widget.VideoShowRandomView
import com.ry.shumeng.ShuMengHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import razerdp.basepopup.BasePopupWindow

/**
 * Registered under an ARouter path so it can be opened by route. chatInfo, mChatView and viewModel
 * are used throughout but not declared here, and chatInfo may be null, so most methods check it
 * before using the chat id.
 */
@Route(path = "/message/activity/c2c_chat")
class C2CChatActivity : C2CChatBaseActivity<ChatViewModel, ChatIntent>(ChatViewModel::class.java) {

    /** 我拉黑了对方 */
    private var isBlock = false

    /** 隐身状态 */
    private var isStealth = false

    /** 爱情锁浮标 */
    private var mLoveLockFloatView: ImageView? = null
    /**
     * Scale animator for the love-lock badge. createAnim builds it once and it is then reused:
     * ended when the badge is removed, cancelled in onPause and started again in onResume.
     */
    private var mAnimLoveLock: Animator? = null

    /** 搭讪浮标 */
    private var mAccostFloatView: ImageView? = null
    /**
     * Scale animator for the accost badge, with the same lifecycle as mAnimLoveLock.
     */
    private var mAnimAccost: Animator? = null

    /** 私信短视频 */
    private var mVideoShowRandomView: VideoShowRandomView? = null

    /** Banner */
    private var mBannerView: ChatBannerView? = null

    /**
     * Runs once the screen is ready to fetch data. Each view model call below answers later
     * through a ChatIntent handled in onSubscribe, not through a return value.
     */
    override fun loadData() {
        //初始化数美id
        doSecurity()

        // With no chatInfo nothing is requested, and only the security id lookup above has run.
        val chatInfo = chatInfo ?: return
        // Only c2CType 0 (ordinary one-to-one chat) fires the four requests. Other chat types get
        // no enter-chat data, no video, no quick replies and no banner.
        if (chatInfo.c2CType == 0) {
            //普通C2C聊天
            val userId = chatInfo.id
            viewModel.enterChat(userId)
            viewModel.videoShowRandom(userId)
            viewModel.queryQuickReplyText()
            viewModel.getBanner()
        }
    }

    /**
     * Single dispatcher for view model results. Each branch maps one intent to the UI method that
     * shows it, and intents not listed fall into the empty else.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ChatIntent.AddBlacklist -> {
                    // Kept so the next showMoreActionDialog offers "remove from blacklist" instead
                    // of "add", and the other way round.
                    isBlock = it.isAdd
                }

                is ChatIntent.ShowEnterChatInfo -> {
                    onEnterChat(it.data)
                }

                is ChatIntent.ShowRandomVideoShow -> {
                    updateRandomVideoShow(it.data)
                }

                is ChatIntent.ShowNoAccessRemind -> {
                    showShowNoAccessRemindPopup(it.userId, it.message)
                }

                is ChatIntent.StartCall -> {
                    startCall(it.callType, it.data)
                }

                is ChatIntent.ShowRechargeRemind -> {
                    // 首充弹窗
                    if (it.isFirst) {
                        showFirstDialogFragment()
                        // Leaving the callback here skips the ordinary recharge remind, so the
                        // first-recharge case shows one popup, not two.
                        return@intentCallback
                    }
                    showRechargeRemind()
                }

                ChatIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_NAME)
                }

                is ChatIntent.ShowIntimacyInfoDialog -> {
                    showIntimacyInfoDialog(it.data)
                }

                is ChatIntent.ShowIncomeRuleDialog -> {
                    showIncomeRuleDialog(it.data)
                }

                is ChatIntent.ShowRemindDialog -> {
                    showRemindDialog(it.title, it.message)
                }

                is ChatIntent.UnlockNeedRecharge -> {
                    RouterTools.User.startDirectionalRechargeActivity(
                        this,
                        it.type,
                        it.userId,
                        it.packageLevel
                    )
                }

                is ChatIntent.SetStealth -> {
                    // Flips the stealth menu entry between set and cancel the next time the
                    // more-actions popup opens.
                    isStealth = it.isStealth
                }

                ChatIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_NAME)
                }

                is ChatIntent.ShowIntimacyUpgradeDialog -> {
                    showIntimacyUpgradeDialog(it.data)
                }

                is ChatIntent.ShowLoveLockInfoDialog -> {
                    showLoveLockDetailDialog(it.data)
                }

                ChatIntent.AccostUserSuccess -> {
                    // After a successful accost the badge is removed and its animation ended by
                    // passing false.
                    updateAccostFloatView(false)
                }

                ChatIntent.ShowRealAvatarAuthRemind -> {
                    showRealAvatarAuthRemindDialog()
                }

                ChatIntent.ShowRealNameAuthRemind -> {
                    showRealNameAuthRemindDialog()
                }

                is ChatIntent.ShowUserRecallDialog -> {
                    showUserRecallDialog(it.data)
                }

                is ChatIntent.ShowQuickReplyTextList -> {
                    showSelfQuickReplyTextList(it.list)
                }

                is ChatIntent.ShowBanner -> {
                    shoBanner(it.data)
                }

                else -> {
                    // ignore other intents
                }
            }
        }

        // Bound to the activity lifecycle, so updates to the message-card count posted on the bus
        // refresh the input hint only while the screen is alive.
        SharedFlowBus.observer(FlowBusTag.MsgCardChange, lifecycle) { msgCardNum: Int ->
            updateMsgCardNum(msgCardNum)
        }
    }

    /**
     * 展示Banner
     */
    private fun shoBanner(data: List<BannerEntity>) {
        // An empty list removes the current banner view, if there is one, and shows nothing.
        // mBannerView still points at the removed view.
        if (data.isEmpty()) {
            if (mBannerView != null) {
                mChatView.floatActiveLayout.removeView(mBannerView)
            }
            return
        }

        // Each non-empty result builds a fresh ChatBannerView and stores it, so a later empty
        // result removes the most recent one.
        val bannerView = ChatBannerView(this)
        mBannerView = bannerView

        bannerView.updateBanner(data)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = 10.dp2px().toInt()
        }

        // Inserted at index 0, so the banner becomes the first child of floatActiveLayout, ahead
        // of badges added later.
        mChatView.floatActiveLayout.addView(bannerView, 0, layoutParams)
    }

    /**
     * Builds the quick-reply row: the user's own texts first, then up to five random texts from
     * the device app config.
     */
    private fun showSelfQuickReplyTextList(list: List<QuickReplyInfo>) {
        val quickReplyList = MMKVDevice.appConfigV2.quickReplyList
        val yourList = ArrayList<String>()
        val showList = ArrayList<String>()
        // shuffled() returns a new random order each call and take(5) keeps at most five. A config
        // list of three gives all three.
        showList.addAll(quickReplyList.shuffled().take(5))
        list.forEach {
            yourList.add(it.text)
        }
        if (yourList.isNotEmpty()) {
            // Own texts go in at index 0. For example own ["a","b"] plus five config picks p1..p5
            // gives ["a","b",p1,p2,p3,p4,p5].
            showList.addAll(0, yourList)
        }
        mChatView.quickReplyLayout.updateQuickReply(showList)
    }

    /**
     * 电话或视频
     */
    private fun startCall(callType: Int, data: StartCallRsp) {
        // Any callType other than the video value, including unknown ones, is treated as an audio
        // call.
        val roomType = if (callType == RoomType.VIDEO_CALL.value) {
            RoomType.VIDEO_CALL
        } else {
            RoomType.AUDIO_CALL
        }

        // The caller side is built from the locally stored user profile, and the callee, price,
        // token, video-show data and free seconds come from the server reply.
        val callInfo = C2CCallRoomInfo(
            data.roomId,
            data.ownerId.toString(),
            roomType,
            LiveUser(
                MMKVUser.userId.toString(),
                MMKVUser.nickname,
                MMKVUser.avatar
            ),
            LiveUser(
                data.toUserId.toString(),
                data.toUserNick,
                data.toUserAvatar
            ),
            data.price,
            data.token,
            videoShow = data.videoShow,
            freeVideoSecond = data.freeVideoSecond
        )

        // The call engine gets the room info before the call room screen opens, so that screen can
        // read the call already in progress.
        CallEngine.getInstance().call(callInfo)

        RouterTools.Message.startC2CCallRoomActivity(this)
    }

    /**
     * 进入聊天室
     */
    private fun onEnterChat(data: EnterChatRsp) {
        // Stores the flags first, because the more-actions menu reads them later.
        isBlock = data.block
        isStealth = data.stealth
        //添加头部信息
        updateIntimacyValue(data.intimacyLevel, data.intimacyVal)
        data.profileCard?.let { addProfileCard(it) }
        updateLoveLocksFloatView(data.loveLockIcon)
        // The unread check runs on every enter-chat reply, so reloading the chat also refreshes
        // the jump-to-conversation shortcut.
        queryUnreadConversation()
        updateMsgCardNum(data.msgCardNum)
    }

    /**
     * Positive counts show the free-message hint with the count. For example 3 gives "<hint>
     * (<label>：3) ", with the trailing space included.
     */
    private fun updateMsgCardNum(msgCardNum: Int) {
        if (msgCardNum > 0) {
            val content = getString(R.string.hint_input_msg_free)
            mChatView.inputLayout.inputText.hint =
                "$content (${getString(R.string.msg_card_num)}：$msgCardNum) "
        } else {
            // With no cards, a user stored as Woman gets a fixed first-chat hint and everyone else
            // an empty hint.
            if (MMKVUser.gender.toInt() == Gender.Woman.type) {
                mChatView.inputLayout.inputText.hint = "首次聊天仅能语音消息和快捷语沟通哦~"
            } else {
                mChatView.inputLayout.inputText.hint = ""
            }
        }
    }

    /**
     * 更新亲密度
     */
    private fun updateIntimacyValue(intimacyValue: Int, intimacyVal: Float) {
        // Same guard as loadData: intimacy is shown only for ordinary one-to-one chats.
        val chatInfo = chatInfo ?: return
        if (chatInfo.c2CType != 0) {
            //不是普通C2C聊天不支持
            return
        }

        // A value of exactly 0F hides the extra user info in the title bar, and the level is not
        // written.
        if (intimacyVal == 0F) {
            mChatView.titleBar.showAllUserInfo(false)
            return
        }

        mChatView.titleBar.showAllUserInfo(true)

        // The first parameter is the level shown in the title. For example level 3 with any
        // non-zero value shows "Lv3".
        mChatView.titleBar.middleTitle.text = "Lv$intimacyValue"
    }

    /**
     * 添加个人信息卡片
     */
    private fun addProfileCard(profileCard: ProfileCard) {
        val profileCardView = ProfileCardView(this)
        val chatInfo = chatInfo
        if (chatInfo != null) {
            var userName = ""
            // When the logged-in user counts as an official service account, the name is prefixed
            // with comeFrom. For example comeFrom "X" and chatName "Y" give "X-Y".
            if (TUIChatUtils.isOfficialService(MMKVUser.userId.toString())) {
                val version = profileCard.comeFrom
                userName = "$version-${chatInfo.chatName}"
            } else {
                userName = chatInfo.chatName
            }
            profileCardView.updateView(userName, chatInfo.faceUrl, profileCard)
        } else {
            profileCardView.updateView("", "", profileCard)
        }
        // Clicks on the card are handled by the closure, which receives the current chatInfo
        // (possibly null) and the activity.
        val clickListener = C2CChatActivityAddProfileCardClosure(chatInfo, this)
        with(RxClickTools) {
            profileCardView.setOnShakeProofClickListener { clickListener.invoke(it) }
        }
        // customView is cleared before adding, so a repeated enter-chat reply replaces the card
        // (and the anti-fraud view added after it) instead of stacking copies.
        mChatView.customView.removeAllViews()
        mChatView.customView.addView(profileCardView)
        mChatView.customView.show()

        //更新顶部状态栏
        mChatView.titleBar.setUserLocation(profileCard.location, MMKVUser.city)

        // Must run after the card is added, because the anti-fraud view goes into the same
        // container after it.
        showAntiFraudRemind()
    }

    /**
     * 显示防骗提醒view
     */
    private fun showAntiFraudRemind() {
        val antiFraudRemindView = AntiFraudRemindView(this)
        val chatInfo = chatInfo
        if (chatInfo != null) {
            // A chat id that does not parse as a number is passed as 0, and with no chatInfo
            // initListener is not called at all.
            antiFraudRemindView.initListener(chatInfo.id.toLongOrDefault(0L))
        }
        // Added hidden. Making it visible is left to the view itself once its listener is set up.
        antiFraudRemindView.visibility = View.GONE
        mChatView.customView.addView(antiFraudRemindView)
    }

    /**
     * 查询是否有未读聊天
     */
    private fun queryUnreadConversation() {
        // Asks the IM conversation manager for one-to-one conversations with unread messages, from
        // the start of the list and at most 10 of them.
        val filter = V2TIMConversationListFilter()
        filter.setConversationType(V2TIMConversation.V2TIM_C2C)
        filter.setHasUnreadCount(true)
        V2TIMManager.getConversationManager().getConversationListByFilter(
            filter,
            0,
            10,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult?) {
                    var hasUnread = false
                    // A null or empty result leaves hasUnread false, which hides the shortcut.
                    if (!result?.conversationList.isNullOrEmpty()) {
                        // If chatInfo is null, the callback returns before touching the shortcut,
                        // so its previous visibility stays.
                        val chatInfo = chatInfo ?: return
                        for (v2TIMConversation in result?.conversationList!!) {
                            //userID无效不显示
                            if (v2TIMConversation.userID.length < 8) continue
                            if (v2TIMConversation.userID == chatInfo.id) {
                                //过滤当前会话
                                continue
                            }
                            hasUnread = true
                            // The listener captures the first qualifying conversation. The break
                            // below stops the loop, so later unread conversations are ignored.
                            mChatView.jumpConversationLayout.setOnClickListener {
                                RouterTools.Message.startC2CChatActivity(
                                    this@C2CChatActivity,
                                    v2TIMConversation.userID,
                                    v2TIMConversation.showName,
                                    v2TIMConversation.faceUrl
                                )
                            }
                            break
                        }
                    }
                    // Shows the shortcut only when some other conversation qualified, and hides it
                    // otherwise.
                    if (hasUnread) {
                        mChatView.showJumpConversationLayout()
                    } else {
                        mChatView.hideJumpConversationLayout()
                    }
                }

                // Errors are ignored, so the shortcut keeps whatever state it had before.
                override fun onError(errorCode: Int, message: String?) {
                }
            })
    }

    /**
     * 无法访问聊天室
     */
    private fun showShowNoAccessRemindPopup(userId: String, message: String) {
        // Asks bus listeners to delete the conversation with this user before the popup appears.
        SharedFlowBus.post(
            FlowBusTag.DeleteConversation(),
            FlowBusTag.DeleteConversation(userId)
        )
        // Confirming the popup finishes the activity, so the user cannot stay in a chat they are
        // not allowed to access.
        MessagePopup(
            this,
            false,
            message = message,
            confirmText = getString(com.obreren.commonres.R.string.i_know),
            onConfirmClick = {
                finish()
            }
        ).showPopupWindow()
    }

    /**
     * 更新爱情锁浮动标
     */
    private fun updateLoveLocksFloatView(loveLocksIcon: String) {
        // An empty icon URL means no love lock: the badge is detached and its animation ended. The
        // view and animator stay in their fields for reuse.
        if (loveLocksIcon.isEmpty()) {
            //不显示，移除爱情锁view
            if (mLoveLockFloatView != null) {
                mChatView.floatActiveLayout.removeView(mLoveLockFloatView)
            }
            //停止动画
            mAnimLoveLock?.end()
            return
        }

        //初始化爱情锁悬浮View
        if (mLoveLockFloatView == null) {
            // Created only once. A click asks for love-lock info, and the reply comes back as
            // ShowLoveLockInfoDialog.
            val floatView = ImageView(this)
            mLoveLockFloatView = floatView
            with(RxClickTools) {
                floatView.setOnShakeProofClickListener {
                    val userId = chatInfo?.id ?: return@setOnShakeProofClickListener
                    viewModel.loveLockInfo(userId)
                }
            }
        }

        // The view is attached only when it has no parent, so an update after a removal
        // re-attaches the same view, and repeated updates never add it twice.
        mLoveLockFloatView?.also { imageView ->
            if (imageView.parent == null) {
                val width = 50.dp2px()
                val height = 50.dp2px()
                val layoutParams = LinearLayout.LayoutParams(
                    width.toInt(),
                    height.toInt()
                ).apply {
                    topMargin = 10.dp2px().toInt()
                    bottomMargin = 10.dp2px().toInt()
                }

                mChatView.floatActiveLayout.addView(imageView, layoutParams)
            }
            // The icon is reloaded on every call, so a changed URL replaces the image in place.
            imageView.loadFitCenter(this, loveLocksIcon)

            //创建动画
            if (mAnimLoveLock == null) {
                mAnimLoveLock = createAnim(imageView)
            }
            // Starts only when not already running, so repeated updates do not restart the
            // animation mid-cycle.
            if (mAnimLoveLock?.isRunning != true) {
                mAnimLoveLock?.start()
            }
        }
    }

    /**
     * Each call inflates a new animator from the shared scale animation and binds it to the given
     * view. The listener closure is given that same animator.
     */
    private fun createAnim(view: View): Animator {
        val scaleAnimator: Animator =
            AnimatorInflater.loadAnimator(this, com.obreren.commonres.R.animator.anim_scale)
        scaleAnimator.setTarget(view)
        scaleAnimator.addListener(C2CChatActivityCreateAnimClosure(scaleAnimator))

        return scaleAnimator
    }

    /**
     * 更新搭讪浮动标
     */
    private fun updateAccostFloatView(isShow: Boolean) {
        // Same pattern as the love-lock badge: true creates or re-attaches the view and runs its
        // animation, and false detaches it and ends the animation.
        if (isShow) {
            //初始化搭讪悬浮View
            if (mAccostFloatView == null) {
                val floatView = ImageView(this)
                mAccostFloatView = floatView
                with(RxClickTools) {
                    floatView.setOnShakeProofClickListener {
                        val userId = chatInfo?.id ?: return@setOnShakeProofClickListener
                        viewModel.accostUser(userId)
                    }
                }
            }

            mAccostFloatView?.also { imageView ->
                if (imageView.parent == null) {
                    val width = 50.dp2px()
                    val height = 50.dp2px()
                    val layoutParams = LinearLayout.LayoutParams(
                        width.toInt(),
                        height.toInt()
                    ).apply {
                        topMargin = 10.dp2px().toInt()
                        bottomMargin = 10.dp2px().toInt()
                    }
                    mChatView.floatActiveLayout.addView(imageView, layoutParams)
                }

                // The accost badge uses a fixed drawable, unlike the love-lock badge, which loads
                // its image from a URL.
                imageView.setImageResource(R.drawable.icon_chat_accost)

                //创建动画
                if (mAnimAccost == null) {
                    mAnimAccost = createAnim(imageView)
                }
                if (mAnimAccost?.isRunning != true) {
                    mAnimAccost?.start()
                }
            }

            return
        }

        // Removing the view does not clear mAccostFloatView, so a later true call re-attaches the
        // same view.
        if (mAccostFloatView != null) {
            mChatView.floatActiveLayout.removeView(mAccostFloatView)
        }
        //停止动画
        mAnimAccost?.end()
    }

    /**
     * 随机短视频
     */
    private fun updateRandomVideoShow(videoShowRsp: VideoShowRsp) {
        // An empty video URL returns early and leaves any existing video view as it was.
        if (videoShowRsp.videoUrl.isEmpty()) {
            // 无数据，不显示
            return
        }

        // The view is created and inserted at index 0 only the first time. Later replies reuse it
        // through updateView.
        if (mVideoShowRandomView == null) {
            val randomView = VideoShowRandomView(this)
            mVideoShowRandomView = randomView

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 10.dp2px().toInt()
            }

            mChatView.floatActiveLayout.addView(randomView, 0, layoutParams)
        }

        mVideoShowRandomView?.updateView(videoShowRsp)
        with(RxClickTools) {
            // The click listener is set again on every reply so it opens the latest videoShowId.
            // Its subscription is added to autoDisposable.
            mVideoShowRandomView?.setOnShakeProofClickListener {
                RouterTools.Message.startVideoShowActivity(this@C2CChatActivity, videoShowRsp.videoShowId.toString())
            }?.addTo(autoDisposable)
        }
    }

    /**
     * After the recall popup is dismissed, the recharge remind is always shown next.
     */
    private fun showUserRecallDialog(userRecallRsp: UserRecallRsp) {
        UserRecallPopup(this, userRecallRsp)
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    showRechargeRemind()
                }
            })
            .showPopupWindow()
    }

    /**
     * 亲密度介绍
     */
    private fun showIntimacyInfoDialog(data: IntimacyInfoRsp) {
        // Reuses the single lazy popup: it is refreshed with new data before each show, not
        // rebuilt.
        mIntimacyInfoPopup.update(data)
        mIntimacyInfoPopup.showPopupWindow()
    }

    /**
     * 亲密度升级协议
     */
    private fun showIntimacyUpgradeDialog(upgradeInfo: IntimacyUpgradeRsp) {
        IntimacyUpgradePopup(this, upgradeInfo).showPopupWindow()
    }

    /**
     * 爱情锁
     */
    private fun showLoveLockDetailDialog(data: LoveLockInfoRsp) {
        // Each action sends the current chat id to the view model and does nothing when chatInfo
        // is null. "To perfect" opens contact editing with the lock's unlock level and contact.
        LoveLockDetailPopup(
            this,
            data,
            onUnlock = {
                chatInfo?.id?.let {
                    viewModel.loveLockUnlock(it)
                }
            },
            onInviteUnlock = {
                chatInfo?.id?.let {
                    viewModel.inviteUnlockLoveLock(it)
                }
            },
            onInvitePerfect = {
                chatInfo?.id?.let {
                    viewModel.inviteCompleteContact(it)
                }
            },
            onToPerfect = {
                RouterTools.User.startEditContactActivity(
                    this@C2CChatActivity,
                    data.unlockLevel,
                    data.contact
                )
            }
        ).showPopupWindow()
    }

    /**
     * 其他按钮点击展示
     */
    override fun showMoreActionDialog(view: View) {
        // Menu order is fixed: view profile, stealth toggle, remark, blacklist toggle, report. The
        // two toggles use the isStealth and isBlock fields.
        val popupList: ArrayList<TextSelectedPopup.TextEntity> = arrayListOf()

        var entity = TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.view_profile)
        popupList.add(entity)

        popupList.add(
            if (isStealth) {
                TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.stealth_cancel)
            } else {
                TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.stealth)
            }
        )
        popupList.add(TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.setting_remark))

        if (isBlock) {
            entity = TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.blacklist_remove)
            popupList.add(entity)
        } else {
            entity = TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.blacklist_add)
            popupList.add(entity)
        }

        entity = TextSelectedPopup.TextEntity(com.obreren.commonres.R.string.report)
        popupList.add(entity)

        // 计算view在屏幕上的位置
        val locations = IntArray(2)
        // Fills locations with the anchor's screen x and y, which are used below to place the
        // popup.
        view.getLocationOnScreen(locations)

        val textSelectedPopup =
            TextSelectedPopup(
                this,
                width = 120.dp2px().toInt(),
                list = popupList,
                onItemClick = { data ->
                    if (data.strResId == com.obreren.commonres.R.string.view_profile) {
                        // Items are matched by their string resource id, so each branch must use
                        // the same resource as the entity added above.
                        chatInfo?.let {
                            RouterTools.User.startUserProfileActivity(
                                this,
                                it.id.toLong(),
                                it.chatName,
                                it.faceUrl
                            )
                        }
                    } else if (data.strResId == com.obreren.commonres.R.string.stealth) {
                        chatInfo?.id?.also {
                            viewModel.setStealth(true, it)
                        }
                    } else if (data.strResId == com.obreren.commonres.R.string.stealth_cancel) {
                        chatInfo?.id?.also {
                            viewModel.setStealth(false, it)
                        }
                    } else if (data.strResId == com.obreren.commonres.R.string.blacklist_remove) {
                        // 移除黑名单
                        MessagePopup(
                            this,
                            title = getString(com.obreren.commonres.R.string.dialog_title_blacklist_delete),
                            message = getString(com.obreren.commonres.R.string.dialog_message_blacklist_delete),
                            onConfirmClick = C2CChatActivityShowMoreActionDialogClosure1x4(this)
                        ).showPopupWindow()
                    } else if (data.strResId == com.obreren.commonres.R.string.blacklist_add) {
                        // 添加黑名单
                        MessagePopup(
                            this,
                            title = getString(com.obreren.commonres.R.string.dialog_title_blacklist_add),
                            message = getString(com.obreren.commonres.R.string.dialog_message_blacklist_add),
                            onConfirmClick = C2CChatActivityShowMoreActionDialogClosure1x5(this)
                        ).showPopupWindow()
                    } else if (data.strResId == com.obreren.commonres.R.string.report) {
                        chatInfo?.also {
                            RouterTools.Setting.startReportActivity(
                                this,
                                it.id.toLong(),
                                it.id.toLong(),
                                0
                            )
                        }
                    } else if (data.strResId == com.obreren.commonres.R.string.setting_remark) {
                        mEditRemarkPopup.showPopupWindow()
                    }
                }
            )

        // Shown at the anchor view's top-left screen coordinates.
        textSelectedPopup.showPopupWindow(locations[0], locations[1])
    }

    /**
     * Only sends a request. The server reply arrives as ChatIntent.StartCall, which calls
     * startCall.
     */
    override fun onStartCall(callType: Int) {
        val chatInfo = chatInfo ?: return
        viewModel.startCall(chatInfo.id, callType)
    }

    /**
     * Passes the message's URL and parameters straight to the view model's generic request.
     */
    override fun onClickMessageRequestServer(url: String, data: Map<String, String>) {
        viewModel.common(url, data)
    }

    /**
     * Maps action codes from a clicked message to a request. Each result comes back as an intent
     * that opens its dialog, and unknown codes show a "not supported" toast.
     */
    override fun onClickMessageShowDialog(actionCode: String) {
        when (actionCode) {
            "dialog_income_text" -> {
                viewModel.getIncomeRule()
            }

            "dialog_intimacy_rule" -> {
                loadIntimacyInfo()
            }

            "dialog_unlock_love_lock" -> {
                chatInfo?.id?.also {
                    viewModel.loveLockInfo(it)
                }
            }

            else -> {
                toastShort(com.ry.message.R.string.not_support_features)
            }
        }
    }

    /**
     * The confirm button opens the user's auth screen.
     */
    private fun showRealNameAuthRemindDialog() {
        MessagePopup(
            context = this,
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(this)
            }
        ).showPopupWindow()
    }

    /**
     * Same flow as showRealNameAuthRemindDialog, with the real-avatar message.
     */
    private fun showRealAvatarAuthRemindDialog() {
        MessagePopup(
            context = this,
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(this)
            }
        ).showPopupWindow()
    }

    /**
     * Only requests data. The view model answers with ShowUserRecallDialog.
     */
    override fun loadUserRecallActivity() {
        viewModel.loadUserRecallActivity()
    }

    /**
     * isSelf picks which message is shown: the current user's location is not authorised, or the
     * other user's is not.
     */
    override fun showLocationUnAuthRemindDialog(isSelf: Boolean) {
        MessageWithImagePopup(
            context = this,
            backgroundRedId = R.drawable.bg_dialog_blue_white_remind,
            remindIconResId = R.drawable.icon_location_unauth,
            message = if (isSelf) {
                getString(R.string.tips_self_location_unauth)
            } else {
                getString(R.string.tips_other_location_unauth)
            }
        ).showPopupWindow()
    }

    /**
     * Requests intimacy info for this chat, and the result arrives as ShowIntimacyInfoDialog. Does
     * nothing without chatInfo.
     */
    override fun loadIntimacyInfo() {
        val chatInfo = chatInfo ?: return
        val userId = chatInfo.id
        viewModel.intimacyInfo(userId)
    }

    /**
     * 显示额外的效果(亲密度升级成功、爱情锁解锁成功)
     */
    override fun showExtraEffect(extraEffect: String) {
        // "intimacy_upgrade" fetches the upgrade info to show its dialog. "unlock_love_lock"
        // reloads the whole enter-chat data, which refreshes the level, the card and the love-lock
        // badge. Other values are ignored.
        when (extraEffect) {
            "intimacy_upgrade" -> {
                val userId = chatInfo?.id ?: return
                viewModel.intimacyUpgradeInfo(userId)
            }

            "unlock_love_lock" -> {
                val userId = chatInfo?.id ?: return
                viewModel.enterChat(userId)
            }
        }
    }

    /**
     * 展示收益规则
     */
    private fun showIncomeRuleDialog(data: IncomeRuleRsp) {
        // Shows the rule text from the reply and passes a shared closure object to the popup.
        IncomeRulePopup(this, data.content, C2CChatActivityShowIncomeRuleDialogClosure).showPopupWindow()
    }

    /**
     * 展示弹窗
     */
    private fun showRemindDialog(title: String, message: String) {
        MessagePopup(this, title = title, message = message).showPopupWindow()
    }

    /**
     * 初始化数美id
     */
    private fun doSecurity() {
        // Passes the application context, not the activity, together with the app's meta data, and
        // the result goes to the closure object.
        ShuMengHelper.getQueryID(
            applicationContext,
            DeviceTool.getAppMetaData(this),
            C2CChatActivityDoSecurityClosure
        )
    }

    /**
     * Restarts both badge animators if they exist and resumes video playback.
     */
    override fun onResume() {
        super.onResume()
        mAnimLoveLock?.start()
        mAnimAccost?.start()
        mVideoShowRandomView?.startPlay()
    }

    /**
     * Cancels the badge animations while the screen is not in the foreground. Video playback is
     * not paused here.
     */
    override fun onPause() {
        super.onPause()
        mAnimLoveLock?.cancel()
        mAnimAccost?.cancel()
    }

    /**
     * Built on first use and then kept for the life of the activity, so showIntimacyInfoDialog
     * only updates and shows it.
     */
    private val mIntimacyInfoPopup: IntimacyInfoPopup by lazy { IntimacyInfoPopup(this) }

    /**
     * Built on first use. The property holds the popup returned by the listener chain, typed as
     * BasePopupWindow.
     */
    private val mEditRemarkPopup: BasePopupWindow by lazy {
        val popup = EditTextPopup(
            this,
            10,
            getString(com.obreren.commonres.R.string.hint_remark),
            "",
            C2CChatActivityMEditRemarkPopupPopupClosure2x1(this),
            false
        )
        popup.setOnPopupWindowShowListener {
            // Each time the popup shows, the window is switched to resize for the soft keyboard,
            // and then the popup realigns to the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            popup.updateKeyboardAlign()
        }.setOnDismissListener(C2CChatActivityMEditRemarkPopupClosure2x2(this))
    }
}
