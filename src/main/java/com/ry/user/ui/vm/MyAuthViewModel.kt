/*
 * Fetches the user's auth state on each queryAuthState call and emits it as ShowAuthState with the
 * returned data, for the screen to render.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.MyAuthIntent

class MyAuthViewModel : MviViewModel<MyAuthIntent>() {

    fun queryAuthState() {
        httpCoroutine(
            getUserService().queryAuthState(),
            onSuccess = {
                emitCoroutine(_intent, MyAuthIntent.ShowAuthState(it.data))
            }
        )
    }

}
