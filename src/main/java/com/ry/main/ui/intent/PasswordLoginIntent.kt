/*
 * A sealed business intent with one stateless singleton case, reporting a successful password
 * login.
 */
package com.ry.main.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class PasswordLoginIntent : BusinessIntent {
    object LoginSuccess : PasswordLoginIntent()
}
