/*
 * Backs the online-reminder screen: it fetches online users and sends a greeting to them through
 * the message service. Outcomes are reported as OnlineRemindIntent values on _intent.
 */
package com.ry.message.ui.vm

import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviViewModel
import com.ry.message.api.getMessageService
import com.ry.message.ui.intent.OnlineRemindIntent

class OnlineRemindViewModel : MviViewModel<OnlineRemindIntent>() {
    /**
     * 获取在线用户列表
     */
    fun chatupOnlineUsers() {
        httpCoroutine2(
            getMessageService().chatupOnlineUsers()
        , onComplete = { success, msg ->
            emitCoroutine(_intent, OnlineRemindIntent.FinishRefresh)
            if (!success) {
                emitCoroutine(_intent, OnlineRemindIntent.ShowError(msg))
            }
        }, onSuccess = {
            if (it.data.isEmpty()) {
                // An empty list emits ShowEmpty instead of AddUserList, so observers never receive
                // an empty batch.
                emitCoroutine(_intent, OnlineRemindIntent.ShowEmpty)
            } else {
                emitCoroutine(_intent, OnlineRemindIntent.AddUserList(it.data))
            }
        })
    }

    /**
     * 搭讪
     */
    fun chatupOnline() {
        httpCoroutine2(
            getMessageService().chatupOnline()
        , onFail = {
            if (it.code == 120026) {
                RouterTools.Main.startMainActivity(null, null, "2", "1")
            }
        }, onSuccess = {
            emitCoroutine(_intent, OnlineRemindIntent.AccostSuccess)
        })
    }
}
