/*
 * Contract for IM operations looked up as an ARouter IProvider. Every method returns Unit, so
 * results and failures reach the caller only through the IMCallBack or lambda it passes, such as a
 * map from user id to receive option or a visitor unread count.
 */
package com.obreren.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.entity.StartCallRsp

/**
 * IM 服务（由消息模块实现，路由 /message/provider/im）
 */
interface IMProvider : IProvider {

    fun loginIM(userId: String, userSig: String, callBack: IMCallBack)

    fun logoutIM(callBack: IMCallBack)

    fun startCall(callType: Int, data: StartCallRsp)

    fun sendCustomMessage(userId: String, data: String, description: String, callBack: IMCallBack)

    /** on = true 接收但不提醒 */
    fun setC2CReceiveMessageOpt(userId: String, on: Boolean, result: (Boolean) -> Unit)

    /** userId -> 接收选项 */
    fun getC2CReceiveMessageOpt(userIds: List<String>, result: (Map<String, Int>) -> Unit)

    fun markBusinessConversationRead(userId: String)

    /** 访客会话（13000）未读数 */
    fun getVisitorUnreadCount(result: (Int) -> Unit)
}
