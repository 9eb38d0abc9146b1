/*
 * Sealed intents for contact editing; UpdateUnlockLevel carries a level both as an Int and as
 * text.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class EditContactIntent : BusinessIntent {

    data class UpdateContact(val contact: String) : EditContactIntent()

    data class UpdateUnlockLevel(val level: Int, val levelText: String) : EditContactIntent()
}
