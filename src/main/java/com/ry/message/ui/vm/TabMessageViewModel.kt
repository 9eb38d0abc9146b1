/*
 * Drives heartbeat matching: it queries the current match state, starts matching and stops it.
 * Each successful result is reported as UpdateHeartbeatMatchInfo on _intent, so one intent covers
 * all three calls. Start failures with certain codes become prompts for quick accost setup,
 * real-avatar auth or real-name auth.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.ry.message.api.HeartbeatMatchChangeRsp
import com.ry.message.api.messageService
import com.ry.message.ui.intent.TabMessageIntent

class TabMessageViewModel : MviViewModel<TabMessageIntent>() {

    /**
     * 查询当前心动速配
     */
    fun heartMatchInfo() {
        // Unlike start and stop, the query passes false as the second argument. It copies
        // matchStatus, speed and matchUserNum into a HeartbeatMatchChangeRsp to fit the shared
        // intent.
        httpCoroutine2(
            messageService.heartMatchInfo(),
            false,
            onSuccess = {
                emitCoroutine(_intent, TabMessageIntent.UpdateHeartbeatMatchInfo(HeartbeatMatchChangeRsp(it.data.matchStatus,it.data.speed,it.data.matchUserNum)))
            }
        )
    }

    /**
     * 开始心动速配
     */
    fun startHeartbeatMatch() {
        httpCoroutine(
            messageService.startHeartbeatMatch(),
            onFail = {
                if (it.code == HttpCode.QUICK_ACCOST_NOT_SET.code) {
                    // Only this code carries the server message into the dialog. The two auth
                    // prompts take no message, and unlisted codes emit nothing.
                    emitCoroutine(_intent, TabMessageIntent.ShowAccostStateRemindDialog(it.message))
                } else if (it.code == HttpCode.UNAUTH_REAL_AVATAR.code) {
                    emitCoroutine(_intent, TabMessageIntent.ShowRealAvatarAuthRemind)
                } else if (it.code == HttpCode.UNAUTH_REAL_NAME.code) {
                    emitCoroutine(_intent, TabMessageIntent.ShowRealNameAuthRemind)
                }
            },
            onSuccess = {
                emitCoroutine(_intent, TabMessageIntent.UpdateHeartbeatMatchInfo(it.data))
            }
        )
    }

    /**
     * 停止心动速配
     */
    fun stopHeartbeatMatch() {
        // Only success is handled, so a failed stop emits no intent.
        httpCoroutine(
            messageService.stopHeartbeatMatch(),
            onSuccess = {
                emitCoroutine(_intent, TabMessageIntent.UpdateHeartbeatMatchInfo(it.data))
            })
    }
}
