/*
 * Sealed BusinessIntent with one case, a data-free success object.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class BindInviterIntent : BusinessIntent {

    object BindInviterSuccess : BindInviterIntent()
}
