/*
 * Sealed set of results for the join-check list; being sealed lets a when cover every case.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.JoinCheckRsp

sealed class JoinCheckIntent : BusinessIntent {

    data class ShowError(val msg:String) : JoinCheckIntent()

    object ShowEmpty : JoinCheckIntent()

    /**
     * hasMore tells whether further pages exist.
     */
    data class JoinCheckList(val hasMore: Boolean, val joinCheckList: List<JoinCheckRsp>): JoinCheckIntent()

    object FinishRefresh : JoinCheckIntent()

}
