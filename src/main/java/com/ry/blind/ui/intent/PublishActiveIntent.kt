/*
 * Sealed intent; PublishSuccess carries a message for successful publishing.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class PublishActiveIntent : BusinessIntent {

    data class PublishSuccess(val msg:String) : PublishActiveIntent()
}
