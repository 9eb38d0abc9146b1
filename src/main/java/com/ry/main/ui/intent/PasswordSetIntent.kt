/*
 * A sealed business intent whose only case, a singleton, reports that a password was set.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class PasswordSetIntent : BusinessIntent {
    object PasswordSetSuccess : PasswordSetIntent()
}
