package com.ry.message.ui.activity

import android.view.View
import com.ry.message.base.GroupChatBaseActivity
import com.ry.message.ui.intent.ChatIntent
import com.ry.message.ui.vm.ChatViewModel

class GroupChatActivity : GroupChatBaseActivity<ChatViewModel, ChatIntent>(ChatViewModel::class.java) {
    override fun onSubscribe() {
    }

    override fun loadData() {
    }

    override fun onClickMessageRequestServer(url: String, data: Map<String, String?>) {
    }

    override fun onClickMessageShowDialog(actionCode: String) {
    }

    override fun onStartCall(callType: Int) {
    }

    override fun showMoreActionDialog(view: View) {
    }

}
