/*
 * Binds the user to an inviter by posting the invite code, and emits BindInviterSuccess only when
 * the request succeeds.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.userService
import com.ry.user.ui.intent.BindInviterIntent
import java.util.HashMap

class BindInviterViewModel : MviViewModel<BindInviterIntent>() {

    /**
     * 绑定邀请码
     */
    fun bindInvite(inviteCode: String) {
        val params = HashMap<String, String>()
        // The code is sent as given, with no trimming or empty check.
        params["inviteCode"] = inviteCode
        userService.bindInvite(params.toRequestBody()).httpCoroutine(
            onSuccess = {
                _intent.emitCoroutine(BindInviterIntent.BindInviterSuccess)
            },
        )
    }
}
