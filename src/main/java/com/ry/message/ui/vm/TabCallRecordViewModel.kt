/*
 * Loads pages of call records and starts video calls, emitting each outcome as a
 * TabCallRecordIntent on _intent. When the first page comes back empty, it also fetches
 * recommended online users to fill the empty state. Paging is owned by the caller through the
 * public page field, which this class reads but never changes.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.http.toRequestBody
import com.ry.live.base.RoomType
import com.ry.message.api.IntimacyUserPost
import com.ry.message.api.messageService
import com.ry.message.ui.intent.TabCallRecordIntent

class TabCallRecordViewModel : MviViewModel<TabCallRecordIntent>() {

    /**
     * Page number for the next request, starting at 1. The caller must advance or reset it before
     * calling loadCallRecord.
     */
    var page = 1
    /**
     * Each request asks for at most 30 records.
     */
    private val size = 30

    fun loadCallRecord() {
        // onComplete emits FinishRefresh after every request, whether it succeeded or failed, and
        // adds ShowError with msg only on failure.
        httpCoroutine2(
            messageService.callRecordList(IntimacyUserPost(page, size).toRequestBody()),
            onComplete = {
                success, msg ->
                emitCoroutine(_intent, TabCallRecordIntent.FinishRefresh)
                if (!success) {
                    emitCoroutine(_intent, TabCallRecordIntent.ShowError(msg))
                }
            },
            onSuccess = {
                if (page == 1 && it.data.isEmpty()) {
                    // Only an empty page 1 counts as empty. ShowEmpty() is emitted at once, and a
                    // second ShowEmpty carrying the recommended users follows if that request
                    // succeeds.
                    loadRecommendUser()
                    emitCoroutine(_intent, TabCallRecordIntent.ShowEmpty())
                } else {
                    // An empty later page still lands here, with false as the first argument.
                    emitCoroutine(_intent, TabCallRecordIntent.AddCallRecordList(it.data.isNotEmpty(), it.data))
                }
            }
        )
    }

    private fun loadRecommendUser() {
        httpCoroutine2(
            messageService.onlineUserRecommend(),
            onSuccess = {
                emitCoroutine(_intent, TabCallRecordIntent.ShowEmpty(it.data))
            })
    }

    fun startCall(toUserId: Long) {
        val params = hashMapOf<String, Any>()
        params["toUserId"] = toUserId
        params["type"] = RoomType.VIDEO_CALL.value
        // Every call request carries the video-call room type and the fixed source "video_show".
        params["from"] = "video_show"
        httpCoroutine(
            messageService.startCall(params.toRequestBody()),
            onFail = {
                if (it.code == HttpCode.RECHARGE_REMIND.code) {
                    // Only the recharge, first-recharge and real-name codes produce an intent; any
                    // other failure code emits nothing.
                    emitCoroutine(_intent, TabCallRecordIntent.ShowRechargeRemind(false))
                } else if (it.code == HttpCode.FIRST_RECHARGE_REMIND.code) {
                    emitCoroutine(_intent, TabCallRecordIntent.ShowRechargeRemind(true))
                } else if (it.code == HttpCode.UNAUTH_REAL_NAME.code) {
                    emitCoroutine(_intent, TabCallRecordIntent.GoRealNameAuth)
                }
            },
            onSuccess = {
                emitCoroutine(_intent, TabCallRecordIntent.StartCall(it.data))
            }
        )
    }
}
