/*
 * Sends two settings: the personalization opt-out and the video-call do-not-disturb switch.
 * Failures go back to the screen as NotDisturbIntent values. Only the personalization result is
 * also stored locally.
 */
package com.ry.setting.ui.vm

import com.obreren.common.data.MMKVUser
import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.NotDisturbIntent

class NotDisturbViewModel : MviViewModel<NotDisturbIntent>() {

    /**
     * The fail and error callbacks both emit PersonalizedSetFailed; MMKVUser changes only after
     * success, so it keeps the last value the server accepted.
     */
    fun personalizationSet(disable: Boolean) {
        val params = hashMapOf<String, Any>()
        params["disablePersonalization"] = disable
        settingService.personalizationSet(params.toRequestBody()).httpCoroutine(
            onFail = {
                emitCoroutine(_intent, NotDisturbIntent.PersonalizedSetFailed)
            },
            onError = {
                emitCoroutine(_intent, NotDisturbIntent.PersonalizedSetFailed)
            },
            onSuccess = {
                MMKVUser.disablePersonalization = disable
            }
        )
    }

    fun openNotDisturb(isOpen: Boolean) {
        val params = hashMapOf<String, Any>()
        // Type 5 goes to the same setFunctionSwitch endpoint as the other feature switches, with
        // videoCallNotDisturb as its key.
        params["type"] = 5
        params["videoCallNotDisturb"] = isOpen
        settingService.setFunctionSwitch(params.toRequestBody()).httpCoroutine2(
            onComplete = { isSuccess, _ ->
                // Revert the switch when the request fails
                if (!isSuccess) {
                    // Emits the opposite of isOpen, e.g. UpdateNotDisturbSwitch(false) after a
                    // failed attempt to turn it on.
                    emitCoroutine(
                        _intent,
                        NotDisturbIntent.UpdateNotDisturbSwitch(!isOpen)
                    )
                }
            })
    }
}
