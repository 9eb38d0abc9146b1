/*
 * Runs the message tab: a conversation list from the Tencent IM chat UI kit, plus a custom
 * heartbeat-match entry and several reminder popups. initView connects a ConversationPresenter to
 * the layout. onSubscribe reacts to view-model intents and to bus events for IM connection state
 * and conversation deletion. initListener routes item taps by conversation kind. lazyLoad requests
 * match info, which comes back through an intent and is written into the list as a synthetic
 * conversation. The open long-press menu and its conversation id are kept as fragment state so
 * that list changes can close the menu.
 */
package com.ry.message.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.MessageWithImagePopup
import com.obreren.common.dialog.RemindPopup
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.logD
import com.ry.message.R
import com.ry.message.api.HeartbeatMatchChangeRsp
import com.ry.message.databinding.FragmentMessageBinding
import com.ry.message.ui.dialog.ConversationMenuPopup
import com.ry.message.ui.intent.TabMessageIntent
import com.ry.message.ui.vm.TabMessageViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.setting.ConversationLayoutSetting
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

/**
 * Registered with ARouter under this path, so other modules can create the tab by path.
 */
@Route(path = "/message/fragment/tab_message")
class MessageFragment :
    MviFragment<FragmentMessageBinding, TabMessageViewModel, TabMessageIntent>(
        TabMessageViewModel::class.java
    ) {
    /**
     * Created in initView, before the layout is given it.
     */
    private lateinit var presenter: ConversationPresenter
    /**
     * Assigned only in showItemPopMenu. onConversationChanged reads it only while
     * popWindowConversationId is non-empty, and that id is set just before this is assigned, so it
     * is initialized whenever it is read.
     */
    private lateinit var mConversationPopWindow: BasePopupWindow
    /**
     * Id of the conversation whose long-press menu is open. Empty means no menu is open, and the
     * dismiss listener resets it to empty.
     */
    private var popWindowConversationId = ""

    /**
     * Each intent branch only shows UI. Both bus observers are tied to the fragment lifecycle, so
     * they stop with it.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is TabMessageIntent.UpdateHeartbeatMatchInfo -> {
                    updateHeartbeatMatchInfo(it.data)
                }
                is TabMessageIntent.ShowAccostStateRemindDialog -> {
                    showAccostStateRemindDialog(it.message)
                }
                TabMessageIntent.ShowRealNameAuthRemind -> {
                    showRealNameAuthRemindDialog()
                }
                TabMessageIntent.ShowRealAvatarAuthRemind -> {
                    showRealAvatarAuthRemindDialog()
                }
            }
        }
        // The state strings must match exactly. Any other value leaves the banner as it was.
        SharedFlowBus.observer(FlowBusTag.IMStateChanged, lifecycle) { state: String ->
            when (state) {
                "eventSubKeyConnectFailed" -> {
                    binding.conversationState.visibility = View.VISIBLE
                    binding.conversationState.text =
                        getString(R.string.im_connect_failed)
                }
                "eventSubKeyConnectSuccess" -> {
                    binding.conversationState.visibility = View.GONE
                }
                "eventSubKeyConnecting" -> {
                    binding.conversationState.visibility = View.VISIBLE
                    binding.conversationState.text =
                        getString(R.string.im_connecting)
                }
            }
        }

        // The layout's id is built by prefixing the bare user id, e.g. userId 42 becomes "c2c_42",
        // so the event must carry the user id without the prefix.
        SharedFlowBus.observer(FlowBusTag.DeleteConversation(), lifecycle) { event: FlowBusTag.DeleteConversation ->
            binding.conversationLayout.deleteConversation("c2c_" + event.userId)
        }
    }

    /**
     * 更新心动速配-加速通道消息
     */
    private fun updateHeartbeatMatchInfo(data: HeartbeatMatchChangeRsp) {
        // Builds a local-only list entry. The same id and conversationId are used on every call,
        // so each new response refreshes one entry through updateConversation.
        val info = ConversationInfo()
        info.sortKey = 100L + 1L
        info.id = "heartbeat_match"
        info.conversationId = "custom_heartbeat_match"
        // Type 1 is what onItemClick tests to send taps on this entry to heartbeat matching.
        info.type = 1
        // MessageFormat puts data.speed into the template's {0} placeholder. The people-count line
        // below is built the same way from matchUserNum.
        info.title = MessageFormat.format(
            TUIConversationService.getAppContext()
                .getString(com.tencent.qcloud.tuikit.tuiconversation.R.string.heartbeat_match_accelerate_tips),
            data.speed
        )
        // The message is created locally through the IM message manager only to carry the
        // people-count text as the entry's preview. It is not sent here.
        info.lastMessage = V2TIMManager.getMessageManager().createTextMessage(
            MessageFormat.format(
                TUIConversationService.getAppContext()
                    .getString(com.tencent.qcloud.tuikit.tuiconversation.R.string.heartbeat_match_people_num_tips),
                data.matchUserNum
            )
        )
        // onItemClick reads status 1 as matching in progress, and a tap then stops it.
        info.heartbeatMatchStatus = data.matchStatus
        binding.conversationLayout.updateConversation(info)
    }

    override fun initListener() {
        binding.conversationLayout.conversationList
            .setOnConversationAdapterListener(object : OnConversationAdapterListener {
                // Branch order matters: type 1 first, then folded items, then non-group business
                // conversations, then groups (type 2), and otherwise a normal chat.
                override fun onItemClick(view: View, viewType: Int, conversationInfo: ConversationInfo) {
                    if (conversationInfo.type == 1) {
                        // A tap reported with a ViewGroup opens the match screen. Any other view
                        // toggles matching on or off according to heartbeatMatchStatus.
                        if (view is ViewGroup)//心跳速配处理
                        {
                            RouterTools.Message.startMessageMatchActivity(context)
                        } else {
                            if (conversationInfo.heartbeatMatchStatus == 1) {
                                viewModel.stopHeartbeatMatch()
                            } else {
                                //首次开启心动速配
                                if (MMKVUser.isNeedHeartbeatMatchRule) {
                                    // The flag is cleared before the rule dialog appears, so the
                                    // dialog shows only once even if it is closed without
                                    // confirming. Confirming starts matching.
                                    MMKVUser.isNeedHeartbeatMatchRule = false
                                    showHeartbeatMatchRuleDialog()
                                } else {
                                    viewModel.startHeartbeatMatch()
                                }
                            }
                        }
                    } else if (conversationInfo.isMarkFold) {
                        // Unread marks on the fold item are cleared before the folded list is
                        // opened.
                        binding.conversationLayout.clearUnreadStatusOfFoldItem()
                        startFoldedConversationActivity()
                    } else if (!conversationInfo.isGroup && ConversationUtils.isBusinessConversation(conversationInfo.id)) {
                        // Visitor conversations open the visitor screen and mark their C2C
                        // messages read; the callbacks only log. Other business conversations show
                        // a not-supported toast.
                        if (ConversationUtils.isBusinessVisitorConversation(conversationInfo.id)) {
                            RouterTools.User.startVisitorActivity(context)
                            //访客的单个会话进入自动清除未读数
                            V2TIMManager.getMessageManager()
                                .markC2CMessageAsRead(conversationInfo.id, object : V2TIMCallback {
                                    override fun onSuccess() {
                                        logD(TAG, "IM-markConversationUnread: Success")
                                    }

                                    override fun onError(code: Int, desc: String) {
                                        logD(TAG, "IM-markConversationUnread: Error" + code)
                                    }
                                })
                            return
                        } else {
                            toastShort(R.string.not_support_features)
                            return
                        }
                    } else if (conversationInfo.type == 2) {
                        // Group conversations open the app's own group screen with id and title,
                        // not the kit's chat activity.
                        RouterTools.Message.startGroupConversationActivity(
                            context,
                            conversationInfo.id,
                            conversationInfo.title
                        )
                    } else {
                        TUIConversationUtils.startChatActivity(conversationInfo)
                    }
                }

                override fun OnItemLongClick(view: View, conversationInfo: ConversationInfo) {
                    showItemPopMenu(view, conversationInfo)
                }

                override fun onConversationChanged(dataSource: List<ConversationInfo>?) {
                    if (dataSource.isNullOrEmpty()) {
                        return
                    }
                    // Only the first changed entry is compared. If it is the conversation whose
                    // menu is open, the menu is dismissed, which also triggers the onDismiss
                    // cleanup.
                    val info = dataSource[0]
                    if (!TextUtils.isEmpty(popWindowConversationId)) {
                        if (popWindowConversationId == info.conversationId) {
                            mConversationPopWindow.dismiss()
                        }
                    }
                }

                override fun onDefaultTop(conversationInfo: ConversationInfo) {
                    // Auto-pins a conversation only for a user whose stored gender code equals
                    // Gender.Woman.type, and only if it is not already on top.
                    if (!conversationInfo.isTop && MMKVUser.gender.toInt() == Gender.Woman.type) {
                        binding.conversationLayout.setConversationTop(conversationInfo, null)
                    }
                }
            })
    }


    /**
     * 显示心动速配的规则顾虑
     */
    private fun showHeartbeatMatchRuleDialog() {
        // Confirming the rule dialog starts matching. Closing it any other way does nothing here.
        RemindPopup(
            requireContext(),
            R.drawable.bg_dialog_red_white_remind,
            title = getString(R.string.heartbeat_match_rule),
            message = getString(R.string.heartbeat_match_rule_desc),
            confirmText = getString(R.string.match_start),
            confirmBtnBgResId = com.obreren.commonres.R.drawable.bg_btn_pink_to_yellow,
            onConfirmClick = {
                viewModel.startHeartbeatMatch()
            }).showPopupWindow()
    }

    /**
     * 显示实名认证提醒弹窗
     */
    private fun showRealNameAuthRemindDialog() {
        MessagePopup(
            requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(context)
            }).showPopupWindow()
    }

    /**
     * 显示真人形象提醒弹窗
     */
    private fun showRealAvatarAuthRemindDialog() {
        MessagePopup(
            requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(context)
            }).showPopupWindow()
    }

    override fun unLazyLoad() {
        super.unLazyLoad()
    }

    override fun initView() {
        // The presenter is configured (listener, show type 1) before setPresenter and initDefault,
        // so the layout starts with those settings.
        presenter = ConversationPresenter()
        presenter.setConversationListener()
        presenter.setShowType(1)

        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()

        // Customizations are applied after initDefault, so they act on the initialized layout.
        ConversationLayoutSetting.customizeConversation(binding.conversationLayout)

        // Clears any pressed-item highlight left on the adapter.
        restoreConversationItemBackground()
    }

    /**
     * 显示搭讪状态设置提醒弹窗
     */
    private fun showAccostStateRemindDialog(message: String) {
        MessageWithImagePopup(
            requireContext(),
            false,
            R.drawable.bg_dialog_blue_white_remind,
            R.drawable.icon_heartbeat_match_accost_set_remind,
            false,
            message = message,
            confirmText = getString(com.obreren.commonres.R.string.go_set),
            onConfirmClick = {
                RouterTools.Setting.startQuickAccostActivity(context)
            }).showPopupWindow()
    }


    /**
     * The adapter records a pressed item through isClick and currentPosition. Resetting the flag
     * and rebinding only that position restores its normal background. This does nothing when
     * there is no adapter or no pressed item.
     */
    private fun restoreConversationItemBackground() {
        val adapter = binding.conversationLayout.conversationList
            .adapter
        if (adapter != null) {
            if (adapter.isClick) {
                adapter.isClick = false
                adapter.notifyItemChanged(adapter.currentPosition)
            }
        }
    }

    private fun showItemPopMenu(view: View, conversationInfo: ConversationInfo) {
        // The id is set before the popup is built, so onConversationChanged can match it while the
        // menu is open.
        popWindowConversationId = conversationInfo.conversationId
        mConversationPopWindow = ConversationMenuPopup(
            requireContext(),
            conversationInfo.iconPath,
            conversationInfo.showName,
            conversationInfo.isTop,
            onTopClick = {
                //置顶聊天
                binding.conversationLayout.setConversationTop(conversationInfo, null)
            },
            onDeleteClick = {
                //删除聊天
                binding.conversationLayout.deleteConversation(conversationInfo)
            },
            onClearHistoryClick = {
                //清除该聊天所有历史消息记录
                binding.conversationLayout.clearConversationMessage(conversationInfo)
            })
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                // Runs for every dismissal path (menu action, outside tap, or
                // onConversationChanged), so the highlight is always restored and the id cleared.
                override fun onDismiss() {
                    restoreConversationItemBackground()
                    popWindowConversationId = ""
                }
            })
        // Each long press builds a new popup and replaces the reference held in
        // mConversationPopWindow.
        mConversationPopWindow.showPopupWindow()
    }

    private fun startFoldedConversationActivity() {
    }

    override fun lazyLoad() {
        // The heartbeat entry is updated only when the view model answers with
        // UpdateHeartbeatMatchInfo, which onSubscribe handles.
        viewModel.heartMatchInfo()
    }
}
