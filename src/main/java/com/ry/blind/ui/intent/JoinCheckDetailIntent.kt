/*
 * Sealed set of three BusinessIntent outcomes (refuse success, accept success, failure), each
 * carrying only a message string.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class JoinCheckDetailIntent : BusinessIntent {

    data class RefuseSuccess(val msg: String) : JoinCheckDetailIntent()

    data class AcceptSuccess(val msg: String) : JoinCheckDetailIntent()

    data class Failed(val msg: String) : JoinCheckDetailIntent()
}
