/*
 * Abstract base for single and group chat screens that wires a ChatView to a gift panel, gift
 * animations, clickable links in messages and recharge dialogs. onCreate inflates the layout and
 * binds the animation controller to its SVGA view. It then asks the subclass for the ChatInfo from
 * the intent and finishes at once when there is none. Subclasses supply chat info, presenter, view
 * setup, the more-menu, calls and the link actions. Gift clicks in the input bar open a lazily
 * built GiftPanelFragment; its send callback goes through the IM provider and, on success, plays
 * the gift animation.
 */
package com.ry.message.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obreren.common.anim.AnimController
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.base.BusinessIntent
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.ry.message.databinding.ActivityChatBinding
import com.ry.message.ui.fragment.GiftPanelFragment
import com.tencent.qcloud.tuikit.tuichat.R as ChatR
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter

/**
 * Description: 聊天界面 抽象类（单聊、群聊共用）：聊天视图、礼物面板与礼物动画、消息里的链接、充值弹窗
 */
abstract class ChatBaseActivity<VM : MviViewModel<I>, I : BusinessIntent>(vMCls: Class<VM>) :
    MviChatActivity<VM, I>(vMCls) {

    /**
     * Assigned first thing in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ActivityChatBinding

    /**
     * Cached binding.chatView, so listeners and subclasses can reach the title bar and the input
     * layout directly.
     */
    protected lateinit var mChatView: ChatView

    /**
     * 礼物动画
     */
    protected val mAnimController: AnimController by lazy {
        // Created on first access, which is the onAttachedToWindow call in onCreate, so later
        // startGiftAnim calls reuse the SVGA view bound there.
        AnimController(this)
    }

    /**
     *  当前会话的基本信息
     */
    @get:JvmName("currentChatInfo")
    val chatInfo: ChatInfo?
        get() = getChatInfo()

    /**
     * 礼物面板
     */
    private val mGiftFragment: GiftPanelFragment by lazy {
        // Built the first time the gift panel opens, so chatInfo is read at that moment rather
        // than at construction; if it is null then, the fragment gets no arguments at all.
        val fragment = GiftPanelFragment()
        val info = chatInfo
        if (info != null) {
            val bundle = Bundle()
            bundle.putInt("chatType", info.type)
            bundle.putString("chatId", info.id)
            bundle.putString("chatName", info.chatName)
            fragment.arguments = bundle
        }
        // Send clicks go to sendGiftMessage and recharge clicks to showRechargeRemind; the chatId
        // passed to onClickRecharge is not used.
        fragment.setListener(object : GiftPanelFragment.OnGiftClickListener {
            override fun onClickSendGift(giftMessage: CustomGiftMessageBean.CustomGiftMessage) {
                sendGiftMessage(giftMessage)
            }

            override fun onClickRecharge(chatId: String) {
                showRechargeRemind()
            }
        })
        fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and the animation binding come before the chat-info check, so onDestroy can
        // always detach the controller, even when the activity finishes early.
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mChatView = binding.chatView
        mAnimController.onAttachedToWindow(binding.svgaImageView)
        val info = getChatInfo(intent)
        if (info == null) {
            finish()
            return
        }
        // Called for its effect before initChatView; the returned presenter is not kept here.
        getPresenter()
        initChatView(info)
        mChatView.titleBar.rightIcon.setOnClickListener { showMoreActionDialog(it) }
        mChatView.inputLayout.setChatActionListener(object : InputView.ChatActionListener {
            override fun onStartCall(callType: Int) {
                this@ChatBaseActivity.onStartCall(callType)
            }

            override fun onSendGift() {
                showGiftPanel()
            }
        })
        // Link types: 1 builds an ARouter route from link.link with every data entry added as a
        // string extra; 2 opens link.link in the web activity; 3 passes link.link and the data (an
        // empty map when null) to onClickMessageRequestServer; 4 passes link.link to
        // onClickMessageShowDialog; any other type is ignored.
        mChatView.setOnLinkClickListener { link ->
            when (link.type) {
                1 -> {
                    val postcard = ARouter.getInstance().build(link.link)
                    link.data?.forEach { (key, value) -> postcard.withString(key, value) }
                    postcard.navigation(this)
                }

                2 -> RouterTools.Main.startX5WebActivity(this, link.link)
                3 -> onClickMessageRequestServer(link.link, link.data ?: emptyMap())
                4 -> onClickMessageShowDialog(link.link)
            }
        }
        // Runs last, after every listener is in place.
        loadData()
    }

    /**
     *  从 intent 读取会话的基本信息，没有会话 id 时为 null
     */
    abstract fun getChatInfo(intent: Intent): ChatInfo?

    /**
     *  加载聊天视图
     */
    abstract fun initChatView(chatInfo: ChatInfo)

    /**
     * Backs the chatInfo property that the gift panel and sendGiftMessage read.
     */
    abstract fun getChatInfo(): ChatInfo?

    abstract fun getPresenter(): ChatPresenter

    /**
     * 标题栏右侧“更多”
     */
    abstract fun showMoreActionDialog(view: View)

    /**
     * 发起通话 1 语音 2 视频
     */
    abstract fun onStartCall(callType: Int)

    /**
     * 消息里的链接：请求服务器
     */
    abstract fun onClickMessageRequestServer(url: String, data: Map<String, String>)

    /**
     * 消息里的链接：弹出对话框
     */
    abstract fun onClickMessageShowDialog(actionCode: String)

    /**
     * 礼物面板（输入栏下方）
     */
    private fun showGiftPanel() {
        // The panel lives in the input layout's more area; the fragment is added once with a
        // synchronous commit, so the isVisible check just below already sees it.
        val container = mChatView.inputLayout.moreLayout
        if (!mGiftFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(container.id, mGiftFragment)
                .commitNowAllowingStateLoss()
        }
        // A second tap while the panel shows hides only the container; the fragment stays added
        // and shown, ready for the next open.
        if (container.visibility == View.VISIBLE && mGiftFragment.isVisible) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().show(mGiftFragment).commitAllowingStateLoss()
    }

    /**
     * 发送礼物消息（由 IM 服务扣费发送），发出后播放礼物动画；金币不足时弹出充值
     */
    private fun sendGiftMessage(giftMessage: CustomGiftMessageBean.CustomGiftMessage) {
        // With no chat id the gift is dropped with no callback and no animation; the summary is
        // the localized gift prefix followed by the gift title.
        val userId = chatInfo?.id ?: return
        val summary = getString(ChatR.string.custom_gift) + giftMessage.title
        // The payload is the gift message serialized to JSON with Gson.
        RouterTools.Message.getIMProvider(this).sendCustomMessage(
            userId,
            Gson().toJson(giftMessage),
            summary,
            object : IMCallBack {
                override fun onSuccess() {
                    mAnimController.startGiftAnim(giftMessage.svga, giftMessage.giftNumber)
                }

                override fun onError(errorCode: Int) {
                    // Only the recharge-remind code opens the recharge dialog; every other error
                    // code is ignored here.
                    if (errorCode == HttpCode.RECHARGE_REMIND.code) {
                        showRechargeRemind()
                    }
                }
            })
    }

    /**
     * 充值弹窗
     */
    fun showRechargeRemind() {
        // The "recharge" tag stops stacking: a visible dialog with that tag makes this return,
        // while a missing or hidden one leads to a new instance being shown.
        val fragment = supportFragmentManager.findFragmentByTag("recharge")
        if (fragment != null && fragment.isVisible) return
        RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.ChatPage,
            RechargeBusinessType.Quick
        ).show(supportFragmentManager, "recharge")
    }

    /**
     * 首充弹窗
     */
    fun showFirstDialogFragment() {
        // Same tag guard as the recharge dialog, under "first_recharge".
        val fragment = supportFragmentManager.findFragmentByTag("first_recharge")
        if (fragment != null && fragment.isVisible) return
        RouterTools.User.getFirstRechargeDialogFragment(this, 2).show(supportFragmentManager, "first_recharge")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SVGA view bound in onCreate.
        mAnimController.onDetachedFromWindow()
    }
}
