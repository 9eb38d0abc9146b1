/*
 * Fetches the activity list and the activity content, and claims a gift, each through the user
 * service. Each success is emitted on `_intent` as an ActiveIntent.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.ActiveListPost
import com.ry.user.api.GetGiftPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.ActiveIntent

class ActiveViewModel : MviViewModel<ActiveIntent>() {
    /**
     * 获取活动列表
     */
    fun getActiveData() {
        httpCoroutine(getUserService().getActivityList(ActiveListPost(1, 30).toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, ActiveIntent.ActiveData(it.data))
            })
    }

    /**
     * 获取活动内容
     */
    fun getActiveContent() {
        // This call takes no request body, unlike the other two.
        httpCoroutine(getUserService().getActivityContent(), onSuccess = {
            emitCoroutine(_intent, ActiveIntent.ActiveContentData(it.data))
        })
    }


    /**
     * 领取礼品
     */
    fun getWomanGift(id: Long, infoId: Long) {
        // This sends the same GetGiftPost request as ActiveGiftViewModel.getManGift, but reports
        // `ActiveIntent.GetGiftSuccess`. It is the only call here that shows error messages.
        httpCoroutine(getUserService().getGift(GetGiftPost(id, infoId).toRequestBody()), onSuccess = {
            emitCoroutine(_intent, ActiveIntent.GetGiftSuccess)
        }, showErrorMsg = true)
    }
}
