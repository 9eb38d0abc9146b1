/*
 * Sets and reads the love-lock level and contact through userService and turns each successful
 * response into EditContactIntent values. Updating sends the level under the "level" key and, on
 * success, echoes back the caller's level and text.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.ry.user.R
import com.ry.user.api.userService
import com.ry.user.ui.intent.EditContactIntent
import java.text.MessageFormat

class EditContactViewModel : MviViewModel<EditContactIntent>() {

    /**
     * levelText is never sent to the server; it is only carried into the intent.
     */
    fun updateUnlockLevel(level: Int, levelText: String) {
        val request: MutableMap<String, Any> = HashMap()
        request["level"] = level
        httpCoroutine(
            userService.updateLoveLockLevel(request.toRequestBody()),
            onSuccess = {
                emitCoroutine(_intent, EditContactIntent.UpdateUnlockLevel(level, levelText))
            }
        )
    }

    /**
     * Emits two intents in order: the level first, then the contact. MessageFormat fills any
     * placeholder in the format resource with loveLockLevel, so a level of 3 is written into the
     * text as 3.
     */
    fun getLoveLockLevelAndContact() {
        httpCoroutine(
            userService.getLoveLockLevelAndContact(),
            onSuccess = {
                emitCoroutine(
                    _intent,
                    EditContactIntent.UpdateUnlockLevel(
                        it.data.loveLockLevel,
                        MessageFormat.format(
                            asString(R.string.format_intimacy_level),
                            it.data.loveLockLevel
                        )
                    )
                )
                emitCoroutine(_intent, EditContactIntent.UpdateContact(it.data.contact))
            }
        )
    }

}
