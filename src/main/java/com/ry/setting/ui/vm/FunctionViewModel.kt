/*
 * Reads the state of several feature switches and turns one of them on or off per request.
 * setFunctionSwitch sends the numeric type together with one key chosen from that type. Only
 * failures are sent back to the screen.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.FunctionIntent

class FunctionViewModel : MviViewModel<FunctionIntent>() {

    fun queryFunctionSwitch() {
        settingService.queryFunctionSwitch().httpCoroutine2(onSuccess = {
            emitCoroutine(
                _intent,
                FunctionIntent.ShowFunctionSwitchState(it.data)
            )
        })
    }

    fun setFunctionSwitch(type: Int, isOpen: Boolean) {
        // The map always holds "type" plus exactly one switch key, for example {"type": 3,
        // "giftRecord": true}.
        val params = hashMapOf<String, Any>()
        params["type"] = type
        // Types 1 to 4 and 6 each select their own key; type 5 is not handled here.
        when (type) {
            1 -> {
                params["wealth"] = isOpen
            }
            2 -> {
                params["glods"] = isOpen
            }
            3 -> {
                params["giftRecord"] = isOpen
            }
            4 -> {
                params["hometown"] = isOpen
            }
            6 -> {
                params["showTouTiao"] = isOpen
            }
            else -> {
                // Any unmatched type, including 5, returns with no request and no emitted intent.
                return
            }
        }
        settingService.setFunctionSwitch(params.toRequestBody()).httpCoroutine2(
            onComplete = { isSuccess, _ ->
                // Revert the switch when the request fails
                if (!isSuccess) {
                    // On failure emits the same type with the opposite value, e.g.
                    // UpdateFunctionSwitch(3, false) after a failed attempt to turn giftRecord on.
                    emitCoroutine(
                        _intent,
                        FunctionIntent.UpdateFunctionSwitch(type, !isOpen)
                    )
                }
            })
    }
}
