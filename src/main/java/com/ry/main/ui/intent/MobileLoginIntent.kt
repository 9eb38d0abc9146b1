/*
 * A closed set of outcomes a mobile login flow can emit: the SMS request result, routing to
 * profile completion or real-avatar checks, an in-review state, or success.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.UserBasic

sealed class MobileLoginIntent : BusinessIntent {

    /**
     * Because code is nullable, it can be null whatever the value of success.
     */
    data class GetSMSResult(val success: Boolean, val code: String?) : MobileLoginIntent()

    data class ToCompleteInfo(
        val userId: String,
        val needUploadRealAvatar: Boolean,
        val needRealAvatarAuth: Boolean
    ) : MobileLoginIntent()

    data class ToRealAvatarAuth(val userInfo: UserBasic) : MobileLoginIntent()

    object LoginSuccess : MobileLoginIntent()

    object ToRealAvatarAuthInReview : MobileLoginIntent()
}
