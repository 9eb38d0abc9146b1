/*
 * Reads the user's charge settings and writes one of them per request: the message, voice and
 * video prices and the voice and video call switches. Every write goes through chargeSet, which
 * posts a single key-value pair. Price setters emit the new price only after success. Switch
 * setters emit nothing on success and emit the opposite value on failure.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.http.toRequestBody
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.ChargeSettingIntent
import kotlinx.coroutines.flow.Flow

class ChargeSettingViewModel : MviViewModel<ChargeSettingIntent>() {

    fun viewChargeSetting() {
        // On success the returned data is passed to ShowChargeSetting unchanged; failures emit
        // nothing.
        settingService.viewChargeSetting().httpCoroutine(onSuccess = {
            emitCoroutine(_intent, ChargeSettingIntent.ShowChargeSetting(it.data))
        })
    }

    fun setMessagePrice(price: Int) {
        chargeSet("msgDeductionGolds", price).httpCoroutine(
            onSuccess = {
                emitCoroutine(_intent, ChargeSettingIntent.SetMessagePrice(price))
            }
        )
    }

    fun enableVoiceCall(isEnable: Boolean) {
        chargeSet("enableVoice", isEnable).httpCoroutine(
            onComplete = { isSuccess, _ ->
                // Revert the switch when the request fails
                if (!isSuccess) {
                    // A failed attempt to enable emits EnableVoiceCall(false), and a failed
                    // attempt to disable emits EnableVoiceCall(true).
                    emitCoroutine(
                        _intent,
                        ChargeSettingIntent.EnableVoiceCall(!isEnable)
                    )
                }
            })
    }

    fun setVoiceCallPrice(price: Int) {
        chargeSet("voiceDeductionGolds", price).httpCoroutine(
            onSuccess = {
                emitCoroutine(_intent, ChargeSettingIntent.SetVoiceCallPrice(price))
            }
        )
    }

    fun enableVideoCall(isEnable: Boolean) {
        chargeSet("enableVideo", isEnable).httpCoroutine(
            onComplete = { isSuccess, _ ->
                // Revert the switch when the request fails
                if (!isSuccess) {
                    // Emits the opposite of the requested value, as in enableVoiceCall.
                    emitCoroutine(
                        _intent,
                        ChargeSettingIntent.EnableVideoCall(!isEnable)
                    )
                }
            })
    }

    fun setVideoCallPrice(price: Int) {
        chargeSet("videoDeductionGolds", price).httpCoroutine(
            onSuccess = {
                emitCoroutine(_intent, ChargeSettingIntent.SetVideoCallPrice(price))
            }
        )
    }

    /**
     * Builds a one-entry map such as {"voiceDeductionGolds": 20} and posts it; the Boolean in the
     * response is not read by any caller here.
     */
    private fun chargeSet(key: String, value: Any): Flow<BaseResponse<Boolean>> =
        settingService.chargeSetting(hashMapOf<String, Any>().apply { put(key, value) }.toRequestBody())
}
