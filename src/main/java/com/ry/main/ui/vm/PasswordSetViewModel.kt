/*
 * Hashes a new password with MD5Tools, sends it under the "password" key, and emits
 * PasswordSetSuccess once the request succeeds.
 */
package com.ry.main.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.obreren.common.tools.MD5Tools
import com.ry.main.api.getLoginService
import com.ry.main.ui.intent.PasswordSetIntent

import java.util.HashMap

class PasswordSetViewModel : MviViewModel<PasswordSetIntent>() {

    fun modifyPassword(password: String) {
        val params = HashMap<String, String>()
        // This is the same hashing loginByPassword applies, so both send the password in one form.
        params["password"] = MD5Tools.getMD5String(password)
        httpCoroutine(
            getLoginService().modifyPassword(
                params.toRequestBody()
            ),
        ) {
            emitCoroutine(_intent, PasswordSetIntent.PasswordSetSuccess)
        }
    }
}
