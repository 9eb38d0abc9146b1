/*
 * Routable group chat screen that binds ChatViewModel and ChatIntent to the group chat base
 * activity. Every override here has an empty body, so subscription, loading, message clicks, call
 * starts and the more-action menu take no action in this class.
 */
package com.ry.message.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ry.message.base.GroupChatBaseActivity
import com.ry.message.ui.intent.ChatIntent
import com.ry.message.ui.vm.ChatViewModel

@Route(path = "/message/activity/group_chat")
class GroupChatActivity : GroupChatBaseActivity<ChatViewModel, ChatIntent>(ChatViewModel::class.java) {
    override fun onSubscribe() {
    }

    override fun loadData() {
    }

    override fun onClickMessageRequestServer(url: String, data: Map<String, String>) {
    }

    override fun onClickMessageShowDialog(actionCode: String) {
    }

    override fun onStartCall(callType: Int) {
    }

    override fun showMoreActionDialog(view: View) {
    }

}
