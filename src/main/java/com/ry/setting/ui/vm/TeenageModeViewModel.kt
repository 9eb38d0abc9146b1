/*
 * Sends the teenage-mode on and off requests with the user's password and reports success to the
 * view through the intent stream.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.TeenageModeIntent

class TeenageModeViewModel : MviViewModel<TeenageModeIntent>() {

    /**
     * 开启青少年模式
     */
    fun openYouthMode(password: String) {
        // The password is the single "password" entry of the body. Only success is handled here,
        // by emitting OpenTeenageModeSuccess.
        settingService.openYouthMode(hashMapOf<String, Any>("password" to password).toRequestBody())
            .httpCoroutine(onSuccess = {
                emitCoroutine(_intent, TeenageModeIntent.OpenTeenageModeSuccess)
            })
    }

    /**
     * 关闭青少年模式
     */
    fun closeYouthMode(password: String) {
        // Mirrors openYouthMode but emits CloseTeenageModeSuccess.
        settingService.closeYouthMode(hashMapOf<String, Any>("password" to password).toRequestBody())
            .httpCoroutine(onSuccess = {
                emitCoroutine(_intent, TeenageModeIntent.CloseTeenageModeSuccess)
            })
    }
}
