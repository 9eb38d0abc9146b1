/*
 * Loads pages of intimate users and starts video calls from that list, emitting each result as a
 * TabIntimacyIntent on _intent. It follows the same flow as the call-record tab: an empty first
 * page emits ShowEmpty(null) and fetches recommended online users. Call failures become recharge
 * or real-name prompts. The caller moves through pages by setting the public page field before
 * each load.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.http.toRequestBody
import com.ry.live.base.RoomType
import com.ry.message.api.IntimacyUserPost
import com.ry.message.api.messageService
import com.ry.message.ui.intent.TabIntimacyIntent

class TabIntimacyViewModel : MviViewModel<TabIntimacyIntent>() {

    /**
     * Page to request next, starting at 1. Nothing in this class increments or resets it.
     */
    var page = 1
    private val size = 30

    fun loadIntimateUser() {
        // Requests up to 30 users per page.
        httpCoroutine2(
            messageService.intimacyList(IntimacyUserPost(page, size).toRequestBody()),
            onComplete = {
                    success, msg ->
                emitCoroutine(_intent, TabIntimacyIntent.FinishRefresh)
                if (!success) {
                    // Emitted only on failure; FinishRefresh goes out first on every completion,
                    // so the refresh indicator stops either way.
                    emitCoroutine(_intent, TabIntimacyIntent.ShowError(msg))
                }
            },
            onSuccess = {
                if (page == 1 && it.data.isEmpty()) {
                    // For an empty page 1, ShowEmpty(null) shows the empty state immediately. A
                    // later ShowEmpty with recommended users replaces it if the recommendation
                    // request succeeds.
                    loadRecommendUser()
                    emitCoroutine(_intent, TabIntimacyIntent.ShowEmpty(null))
                } else {
                    // Pages after the first, including empty ones, are appended. The boolean is
                    // false when the page has no users.
                    emitCoroutine(_intent, TabIntimacyIntent.AddUserList(it.data.isNotEmpty(), it.data))
                }
            }
        )
    }

    private fun loadRecommendUser() {
        httpCoroutine2(
            messageService.onlineUserRecommend(),
            onSuccess = {
                emitCoroutine(_intent, TabIntimacyIntent.ShowEmpty(it.data))
            })
    }

    fun startCall(toUserId: Long) {
        val params = hashMapOf<String, Any>()
        params["toUserId"] = toUserId
        params["type"] = RoomType.VIDEO_CALL.value
        params["from"] = "video_show"
        httpCoroutine(
            messageService.startCall(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.RECHARGE_REMIND.code) {
                    // A plain recharge reminder passes false and a first-recharge reminder passes
                    // true. Unlisted codes emit nothing.
                    emitCoroutine(_intent, TabIntimacyIntent.ShowRechargeRemind(false))
                } else if (it.code == HttpCode.FIRST_RECHARGE_REMIND.code) {
                    emitCoroutine(_intent, TabIntimacyIntent.ShowRechargeRemind(true))
                } else if (it.code == HttpCode.UNAUTH_REAL_NAME.code) {
                    emitCoroutine(_intent, TabIntimacyIntent.GoRealNameAuth)
                }
            },
            onSuccess = {
                emitCoroutine(_intent, TabIntimacyIntent.StartCall(it.data))
            }
        )
    }
}
