/*
 * Asks the user service for an SMS code for a contact, then submits the contact with that code,
 * and turns each reply into a ContactVerifyIntent for the view.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.ContactVerifyIntent

class ContactVerifyViewModel : MviViewModel<ContactVerifyIntent>() {
    fun getSMSCode(contact: String) {
        val map = hashMapOf<String, Any>()
        map["contact"] = contact

        httpCoroutine(getUserService().getSMSCode(map.toRequestBody()), onComplete = { success, msg ->
            if (!success) {
                // A failed request emits a false result with no code, so the view hears back on
                // either outcome.
                _intent.emitCoroutine(ContactVerifyIntent.GetSMSResult(false, null))
            }
        }) {
            _intent.emitCoroutine(ContactVerifyIntent.GetSMSResult(true, it.data.code))
        }
    }

    fun updateContact(contact: String, verificationCode: String) {
        val map = hashMapOf<String, Any>()
        map["contact"] = contact
        map["verificationCode"] = verificationCode
        httpCoroutine(getUserService().updateLoveLockContact(map.toRequestBody())) {
            // A failed update emits nothing here, and the contact sent to the view is the
            // argument, not a server value.
            _intent.emitCoroutine(ContactVerifyIntent.ContactVerifySuccess(contact))
        }
    }
}
