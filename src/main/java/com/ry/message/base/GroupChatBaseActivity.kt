/*
 * Builds a group chat screen on top of ChatBaseActivity by turning the launching Intent's extras
 * into a GroupInfo and configuring the shared chat view for group use. A lazily created
 * GroupChatPresenter registers its listeners and attaches itself to the view on first access. It
 * is handed to the base class through getPresenter, and its listeners are removed in onDestroy.
 * The stored GroupInfo is returned by the parameterless getChatInfo once initChatView has run.
 */
package com.ry.message.base

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.obreren.common.base.BusinessIntent
import com.obreren.common.base.MviViewModel
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * Description: 群聊聊天界面 抽象类
 */
abstract class GroupChatBaseActivity<VM : MviViewModel<I>, I : BusinessIntent>(
    vMCls: Class<VM>,
) : ChatBaseActivity<VM, I>(vMCls) {

    /**
     *  群聊的基本信息
     */
    private var mGroupInfo: GroupInfo? = null

    /**
     * 群聊presenter
     */
    private val mGroupChatPresenter by lazy {
        // Created on first access, through getPresenter or onDestroy. mChatView must already exist
        // at that point, since the presenter attaches itself to it.
        GroupChatPresenter().apply {
            initListener()
            mChatView.setPresenter(this)
        }
    }

    /**
     *  获取群聊的基本信息
     */
    override fun getChatInfo(intent: Intent): ChatInfo? {
        // A missing chatType defaults to 2 here, where the one-to-one screen uses 1.
        val chatType = intent.getIntExtra("chatType", 2)
        val groupInfo = GroupInfo()
        groupInfo.type = chatType
        groupInfo.id = intent.getStringExtra("chatId")
        groupInfo.chatName = intent.getStringExtra("chatName")
        // The same chatName extra fills both chatName and groupName.
        groupInfo.groupName = intent.getStringExtra("chatName")
        val draftInfo = DraftInfo()
        draftInfo.draftText = intent.getStringExtra("draftText")
        draftInfo.draftTime = intent.getLongExtra("draftTime", 0)
        groupInfo.draft = draftInfo
        groupInfo.isTopChat = intent.getBooleanExtra("isTopChat", false)
        groupInfo.locateMessage = ChatMessageBuilder.buildMessage(intent.getSerializableExtra("locateMessage") as V2TIMMessage?)
        groupInfo.atInfoList = intent.getSerializableExtra("atInfoList") as List<String>?
        groupInfo.faceUrl = intent.getStringExtra("faceUrl")
        groupInfo.groupType = intent.getStringExtra("groupType")
        // A missing or empty chatId yields null, so no GroupInfo is returned.
        return if (TextUtils.isEmpty(groupInfo.id)) null else groupInfo
    }

    override fun initChatView(chatInfo: ChatInfo) {
        // The cast relies on the ChatInfo coming from getChatInfo(intent), which builds a
        // GroupInfo; a plain ChatInfo would throw ClassCastException.
        mGroupInfo = chatInfo as GroupInfo
        mChatView.setChatInfo(chatInfo)
        mChatView.inputLayout.disableMoreInput(true)
        val chatName = chatInfo.chatName
        mChatView.titleBar.rightIcon.visibility = View.VISIBLE
        // Group chats hide both user groups and the quick-reply row, and disable gifts and calls
        // while keeping text input.
        mChatView.titleBar.leftUserGroup.visibility = View.GONE
        mChatView.titleBar.rightUserGroup.visibility = View.GONE
        mChatView.titleBar.setTitle(chatName, ITitleBarLayout.Position.MIDDLE)
        mChatView.quickReplyLayout.remove()
        mChatView.inputLayout.show()
        mChatView.inputLayout.disableSendGiftAction(true)
        mChatView.inputLayout.disableAudioCall(true)
        mChatView.inputLayout.disableVideoCall(true)
    }

    override fun getChatInfo(): ChatInfo? {
        return mGroupInfo
    }

    override fun getPresenter(): ChatPresenter {
        return mGroupChatPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reaching this with an untouched presenter triggers the lazy init, so listeners are
        // registered and then removed at once.
        mGroupChatPresenter.unInitListener()
    }
}
