/*
 * Sealed BusinessIntent results: a contact string on verification success, or an SMS outcome flag
 * with a code that may be null.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class ContactVerifyIntent : BusinessIntent {

    data class ContactVerifySuccess(val contact: String) : ContactVerifyIntent()

    data class GetSMSResult(
        val success: Boolean,
        val smsCode: String?
    ) : ContactVerifyIntent()
}
