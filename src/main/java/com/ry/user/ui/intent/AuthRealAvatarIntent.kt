/*
 * Sealed BusinessIntent results: an AuthState to show, an avatar string after upload, or a
 * real-face string with its width and height.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.AuthState

sealed class AuthRealAvatarIntent : BusinessIntent {
    data class ShowAuthState(val authState: AuthState) : AuthRealAvatarIntent()

    data class UploadAvatarSuccess(val avatar: String) : AuthRealAvatarIntent()

    data class UploadRealFaceSuccess(val realFace: String, val width: Int, val height: Int) :
        AuthRealAvatarIntent()

}
