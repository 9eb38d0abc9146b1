/*
 * The outcomes of login as a sealed BusinessIntent hierarchy; ToCompleteInfo carries the user id
 * and two real-avatar flags.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.UserBasic

sealed class LoginIntent : BusinessIntent {

    /**
     * 去补全信息
     */
    data class ToCompleteInfo(
        val userId: String,
        val needUploadRealAvatar: Boolean,
        val needRealAvatarAuth: Boolean
    ) :
        LoginIntent()

    /**
     * 需要真人认证
     */
    data class ToRealAvatarAuth(val userInfo: UserBasic) : LoginIntent()

    /**
     * 真人认证中
     */
    object ToRealAvatarAuthInReview : LoginIntent()

    /**
     * Carries no data, so one shared object instance serves every emission.
     */
    object LoginSuccess : LoginIntent()

}
