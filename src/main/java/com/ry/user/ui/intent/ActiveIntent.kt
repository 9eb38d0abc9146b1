/*
 * Sealed BusinessIntent results: a data-free success object, a list of ActiveRsp items, or one
 * ActiveContentRsp.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.ActiveContentRsp
import com.ry.user.data.ActiveRsp

sealed class ActiveIntent : BusinessIntent {

    /**
     * Declared as an object, so every use is the same instance and carries no data.
     */
    object GetGiftSuccess : ActiveIntent()

    data class ActiveData(val data: List<ActiveRsp>) : ActiveIntent()

    data class ActiveContentData(val content: ActiveContentRsp) : ActiveIntent()
}
