package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.PopupWindow

import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.BusinessActivity
import com.ry.message.R
import com.ry.message.databinding.ActivityGroupConversationBinding
import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter
import com.tencent.qcloud.tuicore.component.action.PopMenuAction
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuiconversation.R as ConversationR
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

@Route(path = "/message/activity/group_conversation")
class GroupConversationActivity : BusinessActivity<ActivityGroupConversationBinding>() {
    private lateinit var presenter: ConversationGroupPresenter

    private var popWindowConversationId = ""
    private val mConversationPopActions: MutableList<PopMenuAction> = ArrayList()

    private lateinit var mConversationPopList: ListView
    private lateinit var mConversationPopAdapter: PopDialogAdapter
    private lateinit var mConversationPopWindow: PopupWindow

    private val mQuickPopup by lazy {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.dialog_clear_conversation)
            .config(
                QuickPopupConfig()
                    .withClick(R.id.btnIgnore, {
                        presenter.clearAllUnreadMessage()
                    }, true)
                    .withClick(R.id.btnClear, {
                        presenter.clearAllConversation()
                    }, true)
                    .withClick(R.id.btnCancel, {

                    }, true)
            )
            .build()
    }

    override fun initView() {
        initView(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initView(intent)
    }


    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        val titleBar = binding.groupConversationLayout.titleBar
        titleBar.setOnLeftClickListener {
            finish()
        }
        titleBar.setOnRightClickListener {
            mQuickPopup.showPopupWindow()
        }

        binding.groupConversationLayout.conversationList.setOnConversationAdapterListener(
            object : OnConversationAdapterListener {
                override fun onItemClick(view: View, viewType: Int, conversationInfo: ConversationInfo) {
                    if (!conversationInfo.isGroup) {
                        val conversationID = conversationInfo.id
                        val title = conversationInfo.title
                        val iconPath = conversationInfo.iconPath
                        RouterTools.Message.startC2CChatActivity(
                            this@GroupConversationActivity,
                            conversationID,
                            title,
                            iconPath
                        )
                    }
                }

                override fun OnItemLongClick(view: View, conversationInfo: ConversationInfo) {
                    showItemPopMenu(view, conversationInfo)
                }

                override fun onDefaultTop(conversationInfo: ConversationInfo?) {}
                override fun onConversationChanged(dataSource: MutableList<ConversationInfo>?) {
                    if (dataSource == null) {
                        return
                    }
                    val info = dataSource[0]
                    if (!TextUtils.isEmpty(popWindowConversationId) && popWindowConversationId == info.conversationId) {
                        mConversationPopWindow.dismiss()
                    }
                }
            })
    }

    private fun initView(intent: Intent?) {
        var groupId = intent?.getStringExtra("groupName")
        var title = intent?.getStringExtra("title")
        if (groupId.isNullOrEmpty()) {
            title = getString(ConversationR.string.conversation_meet_you)
            groupId = "group_meet_you"
        }
        presenter = ConversationGroupPresenter(groupId)
        presenter.initListener()
        binding.groupConversationLayout.titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE)
        binding.groupConversationLayout.titleBar.setRightIcon(R.drawable.icon_conversation_clear)
        binding.groupConversationLayout.setPresenter(presenter)
        binding.groupConversationLayout.initDefault()
        restoreConversationItemBackground()
    }


    private fun restoreConversationItemBackground() {
        if (binding.groupConversationLayout.conversationList.adapter != null) {
            (binding.groupConversationLayout.conversationList.adapter as ConversationListAdapter).apply {
                if (isClick) {
                    isClick = false
                    notifyItemChanged(currentPosition)
                }
            }
        }
    }

    private fun initPopMenuAction() {
        mConversationPopActions.clear()
    }


    private fun addMarkUnreadPopMenuAction(isMarkUnread: Boolean) {
        val markAction = PopMenuAction().apply {
            setActionClickListener { _, data ->
                binding.groupConversationLayout.markConversationUnread(data as ConversationInfo, isMarkUnread)
            }
            actionName = if (isMarkUnread) {
                resources.getString(ConversationR.string.mark_unread)
            } else {
                resources.getString(ConversationR.string.mark_read)
            }
        }
        mConversationPopActions.add(0, markAction)
    }


    private fun addDeletePopMenuAction() {
        val deleteAction = PopMenuAction().apply {
            setActionClickListener { _, data ->
                binding.groupConversationLayout.deleteConversation(data as ConversationInfo)
            }
            actionName = resources.getString(ConversationR.string.chat_delete)
        }
        mConversationPopActions.add(deleteAction)
    }

    private fun addPinPopMenuAction() {
        val pinAction = PopMenuAction()
        pinAction.setActionClickListener { _, data ->
            binding.groupConversationLayout.setConversationTop(data as ConversationInfo, null)
        }
        pinAction.actionName = resources.getString(ConversationR.string.chat_top)
        mConversationPopActions.add(pinAction)
    }

    private fun showItemPopMenu(view: View, conversationInfo: ConversationInfo) {
        initPopMenuAction()
        if (!conversationInfo.isMarkFold) {
            addDeletePopMenuAction()
        }
        val inflater = LayoutInflater.from(this)
        val popView = inflater.inflate(ConversationR.layout.conversation_pop_menu_layout, null)
        mConversationPopList = popView.findViewById(ConversationR.id.pop_menu_list)
        mConversationPopList.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                val action = mConversationPopActions[position]
                action.actionClickListener?.onActionClick(position, conversationInfo)
                mConversationPopWindow.dismiss()
                restoreConversationItemBackground()
            }

        val size = mConversationPopActions.size
        for (i in 0 until size) {
            val action = mConversationPopActions[i]
            if (conversationInfo.isTop) {
                if (action.actionName == resources.getString(ConversationR.string.chat_top)) {
                    action.actionName = resources.getString(ConversationR.string.quit_chat_top)
                }
            } else {
                if (action.actionName == resources.getString(ConversationR.string.quit_chat_top)) {
                    action.actionName = resources.getString(ConversationR.string.chat_top)
                }
            }
        }
        mConversationPopAdapter = PopDialogAdapter()
        mConversationPopList.adapter = mConversationPopAdapter
        mConversationPopAdapter.setDataSource(mConversationPopActions)
        mConversationPopWindow = PopupWindow(
            popView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mConversationPopWindow.setBackgroundDrawable(ColorDrawable())
        mConversationPopWindow.isOutsideTouchable = true
        val measureWidth = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList)
        mConversationPopWindow.width = measureWidth
        popWindowConversationId = conversationInfo.conversationId
        mConversationPopWindow.setOnDismissListener {
            restoreConversationItemBackground()
            popWindowConversationId = ""
        }

        var offsetX = view.width / 2
        var offsetY = -view.height / 3
        val popHeight = ScreenUtil.dip2px(45f) * 3
        // Show the menu above the item when it would run past the bottom of the list
        if (popHeight + view.y + view.height + offsetY > binding.groupConversationLayout.bottom) {
            offsetY = offsetY - popHeight
        }

        mConversationPopWindow.showAsDropDown(view, offsetX, offsetY, Gravity.TOP or Gravity.START)
    }


}
