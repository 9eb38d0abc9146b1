/*
 * Gathers data for the main message screen from the message service and emits each result as a
 * MainMessageIntent. It covers the banner, the new-user recharge dialog, the no-response red dot
 * and recent sessions. It also reports client settings, and that report emits nothing back.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.message.api.IntimacyUserPost
import com.ry.message.api.getMessageService
import com.ry.message.ui.intent.MainMessageIntent

class MainMessageViewModel : MviViewModel<MainMessageIntent>() {

    /**
     * 获取banner
     */
    fun getBanner() {
        val map = hashMapOf<String, Any>()
        // The banner position is sent as the fixed value 2.
        map["bannerPosition"] = 2
        httpCoroutine2(
            getMessageService().banner(map.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, MainMessageIntent.ShowBanner(it.data.toMutableList()))
            }
        )
    }

    /**
     * 获取新用户充值弹窗
     */
    fun getNewUserRecharge() {
        httpCoroutine(
            getMessageService().newUserRecharge(),
            false,
            onSuccess = {
                emitCoroutine(_intent, MainMessageIntent.ShowNewUserRechargeDialog(it.data))
            }
        )
    }

    /**
     * Queries the no-response list with IntimacyUserPost(1, 10). Only whether the returned list is
     * non-empty reaches observers, as the red-dot flag.
     */
    fun loadNoResponseUser() {
        httpCoroutine2(
            getMessageService().noResponseList(
                IntimacyUserPost(
                    1,
                    10
                ).toRequestBody()
            ), onSuccess = {
            emitCoroutine(_intent, MainMessageIntent.ShowNoResponseTabRedDot(it.data.isNotEmpty()))
        })
    }

    fun recentSession() {
        httpCoroutine2(
            getMessageService().recentSession(), false, onSuccess = {
            emitCoroutine(_intent, MainMessageIntent.ShowRecentSession(it.data.toMutableList()))
        })
    }

    fun clientReport(floatWindow: Boolean, notification: Boolean, riskLabel: String?) {
        val map = HashMap<String, Any>().apply {
            put("floatWindow", floatWindow)
            put("notification", notification)
            // When riskLabel is null or empty, the key is left out of the body entirely rather
            // than sent blank.
            if (!riskLabel.isNullOrEmpty()) {
                put("riskLabel", riskLabel)
            }
        }
        // No onSuccess is given, so the server's reply is not forwarded to observers.
        httpCoroutine2(
            getMessageService().clientReport(map.toRequestBody()), false)
    }
}
