/*
 * Builds a one-to-one chat screen on top of ChatBaseActivity. The chat details are read from the
 * launching Intent and classified into a conversation kind. That kind then decides how the title
 * bar, quick replies and input panel are set up. A single lazily created C2CChatPresenter is
 * shared between the chat view and the base class, and its business callbacks (recharge reminders,
 * gift animations, extra effects, quick-reply editing) are routed to hooks that subclasses
 * implement. The presenter's listeners are registered when it is created and removed in onDestroy,
 * and the in-app notification float is suppressed only while the screen is resumed.
 */
package com.ry.message.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obreren.common.base.BusinessIntent
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.ry.message.R
import com.ry.message.tuikit.component.floatview.FloatViewManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.obreren.common.arouter.RouterTools
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

/**
 * Description: 单聊聊天界面 抽象类
 */
abstract class C2CChatBaseActivity<VM : MviViewModel<I>, I : BusinessIntent>(vMCls: Class<VM>) :
    ChatBaseActivity<VM, I>(vMCls) {

    /**
     *  单聊的基本信息
     */
    private var mChatInfo: ChatInfo? = null

    /**
     * 单聊presenter
     */
    private val mC2ChatPresenter by lazy {
        // Built on first access, which comes from initChatView or getPresenter. mChatView must
        // already exist at that point, because both the typing listener and the view's presenter
        // reference are taken from it.
        C2CChatPresenter().apply {
            typingListener = mChatView.mTypingListener
            initListener()
            setChatBusinessNotifyHandle(object : ChatPresenter.ChatBusinessNotifyHandle {
                override fun onRechargeRemind(chatId: String?, isRecallUser: Boolean) {
                    // The flag from the presenter chooses between the recall flow and the ordinary
                    // recharge prompt.
                    if (isRecallUser) {
                        loadUserRecallActivity()
                    } else {
                        showRechargeRemind()
                    }
                }

                override fun showGiftAnim(giftMessage: CustomGiftMessageBean) {
                    mAnimController.startGiftAnim(giftMessage.svga,giftMessage.giftNumber)
                }

                override fun showExtraEffect(extraEffect: String?) {
                    // Null or empty effect names are dropped here, so the subclass hook can take a
                    // non-null String.
                    if (extraEffect.isNullOrEmpty()) return
                    this@C2CChatBaseActivity.showExtraEffect(extraEffect)
                }

                override fun onQuickReplyEdit() {
                    RouterTools.Message.startQuickReplyTextActivity(this@C2CChatBaseActivity)
                }

            })
            // The view is pointed back at this same presenter, so the view and the activity drive
            // one shared instance.
            mChatView.setPresenter(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     *  获取会话的基本信息
     */
    override fun getChatInfo(intent: Intent): ChatInfo? {
        // A missing chatType falls back to 1. locateMessage and atInfoList are cast from
        // serializable extras and may be null.
        val chatType = intent.getIntExtra("chatType", 1)
        val chatInfo = ChatInfo()
        chatInfo.type = chatType
        chatInfo.id = intent.getStringExtra("chatId")
        chatInfo.chatName = intent.getStringExtra("chatName")
        val draftInfo = DraftInfo()
        draftInfo.draftText = intent.getStringExtra("draftText")
        draftInfo.draftTime = intent.getLongExtra("draftTime", 0)
        chatInfo.draft = draftInfo
        chatInfo.isTopChat = intent.getBooleanExtra("isTopChat", false)
        chatInfo.locateMessage = ChatMessageBuilder.buildMessage(intent.getSerializableExtra("locateMessage") as V2TIMMessage?)
        chatInfo.atInfoList = intent.getSerializableExtra("atInfoList") as List<String>?
        chatInfo.faceUrl = intent.getStringExtra("faceUrl")
        // Branch order matters: an id recognised as an official or business service gets 1 before
        // the notice and business-conversation checks run. Any id that matches none of them is an
        // ordinary user chat, 0.
        when {
            ConversationUtils.isOfficialService(chatInfo.id) ||
                    ConversationUtils.isBusinessService(chatInfo.id) -> {
                chatInfo.c2CType = 1
            }
            ConversationUtils.isOfficialNotice(chatInfo.id) -> {
                chatInfo.c2CType = 2
            }
            ConversationUtils.isBusinessConversation(chatInfo.id) -> {
                chatInfo.c2CType = 3
            }
            else -> chatInfo.c2CType = 0
        }
        // A missing or empty chatId yields null instead of a partially filled ChatInfo.
        return if (TextUtils.isEmpty(chatInfo.id)) null else chatInfo
    }

    /**
     *  加载聊天视图
     */
    override fun initChatView(chatInfo: ChatInfo) {
        mChatInfo = chatInfo

        // The presenter is reset before the new ChatInfo is set, so opening another chat does not
        // keep the previous conversation's state.
        mC2ChatPresenter.reset()
        mC2ChatPresenter.setChatInfo(chatInfo)
        mChatView.setChatInfo(chatInfo)
        mChatView.inputLayout.disableMoreInput(true)
        // 根据会话类型, 显示不同的会话窗口
        val chatName = chatInfo.chatName
        // Type 3, and any other unlisted value, reaches the empty else branch and leaves the title
        // bar, quick replies and input panel as they were.
        when (chatInfo.c2CType) {
            0 -> {        // 普通用户
                mChatView.titleBar.rightIcon.visibility = View.VISIBLE
                mChatView.titleBar.leftUserGroup.visibility = View.VISIBLE
                mChatView.titleBar.rightUserGroup.visibility = View.VISIBLE
                mChatView.titleBar.setBothAvatar(chatInfo.faceUrl, R.drawable.icon_chat_intimacy,
                    "Lv1",TUIConfig.getSelfFaceUrl()) // todo 添加亲密度的数据
                mChatView.quickReplyLayout.show()
                // Picks a random subset: with 8 stored replies the shuffle yields 5 of them in
                // random order, and with 3 stored all 3 are shown.
                val quickReplyList = MMKVDevice.appConfigV2.quickReplyList.shuffled().take(5)
                mChatView.quickReplyLayout.updateQuickReply(quickReplyList)
                mChatView.inputLayout.show()
                mChatView.inputLayout.disableSendGiftAction(false)

                mChatView.inputLayout.disableAudioCall(false)
                mChatView.inputLayout.disableVideoCall(false)
                mChatView.inputLayout.showVideoCallFreeLabel(MMKVUser.freeVideo)
                // Both avatars and the title open the same intimacy info. The two location labels
                // pass whether the tapped side belongs to the current user.
                mChatView.titleBar.leftAvatar.setOnClickListener { loadIntimacyInfo() }
                mChatView.titleBar.rightAvatar.setOnClickListener { loadIntimacyInfo() }
                mChatView.titleBar.middleTitle.setOnClickListener { loadIntimacyInfo() }
                mChatView.titleBar.leftUserLocation.setOnClickListener { showLocationUnAuthRemindDialog(false) }
                mChatView.titleBar.rightUserLocation.setOnClickListener { showLocationUnAuthRemindDialog(true) }
            }
            1 -> {    // 官方服务
                mChatView.titleBar.rightIcon.visibility = View.GONE
                mChatView.titleBar.leftUserGroup.visibility = View.GONE
                mChatView.titleBar.rightUserGroup.visibility = View.GONE
                mChatView.titleBar.setTitle(chatName, ITitleBarLayout.Position.MIDDLE)
                mChatView.quickReplyLayout.remove()
                mChatView.inputLayout.show()
                mChatView.inputLayout.disableSendGiftAction(true)
                mChatView.inputLayout.disableAudioCall(true)
                mChatView.inputLayout.disableVideoCall(true)
            }
            2 -> {    // 官方消息
                mChatView.titleBar.rightIcon.visibility = View.GONE
                mChatView.titleBar.leftUserGroup.visibility = View.GONE
                mChatView.titleBar.rightUserGroup.visibility = View.GONE
                mChatView.titleBar.setTitle(chatName, ITitleBarLayout.Position.MIDDLE)
                mChatView.quickReplyLayout.remove()
                // Official notices are read-only: the input panel is removed entirely rather than
                // having its actions disabled.
                mChatView.inputLayout.remove()
            }
            else -> {
            }
        }
    }

    abstract fun loadUserRecallActivity()


    /**
     * 展示用户位置未认证提醒dialog
     */
    abstract fun showLocationUnAuthRemindDialog(isSelf: Boolean)

    /**
     * 展示亲密度信息
     */
    abstract fun loadIntimacyInfo()

    abstract fun showExtraEffect(extraEffect: String)

    /**
     * Null until initChatView has run.
     */
    override fun getChatInfo(): ChatInfo? {
        return mChatInfo
    }

    override fun getPresenter(): ChatPresenter {
        return mC2ChatPresenter
    }

    override fun onResume() {
        super.onResume()
        // The float keyed message_notification is disabled while this chat is in the foreground
        // and re-enabled in onPause, so the two calls must stay paired.
        FloatViewManager.getInstance().disableFloat("message_notification", true)
        // The free video flag is re-read on every resume, so the label follows the stored value
        // after returning from other screens.
        mChatView.inputLayout.showVideoCallFreeLabel(MMKVUser.freeVideo)
    }

    override fun onPause() {
        super.onPause()
        FloatViewManager.getInstance().disableFloat("message_notification", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the presenter was never accessed, this lazy access creates it here, registering its
        // listeners just before they are removed.
        mC2ChatPresenter.unInitListener()
    }
}
