/*
 * Row click handler that opens the one-to-one chat screen for the user in a call record.
 */
package com.ry.message.ui.fragment

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.drake.brv.BindingAdapter
import com.ry.message.api.CallRecordRsp

//点击直接进入C2C会话界面
internal class CallRecordChatClick(
    private val holder: BindingAdapter.BindingViewHolder,
    private val rsp: CallRecordRsp
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The numeric userId is passed as its string form, and the holder's context starts the
        // screen.
        RouterTools.Message.startC2CChatActivity(
            context = holder.context,
            userId = rsp.userId.toString(),
            nickname = rsp.nickname,
            avatar = rsp.avatar
        )
    }
}
