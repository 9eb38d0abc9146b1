/*
 * Closed set of logistics list results; a when over LogisticsIntent is exhaustive only if it
 * covers all four cases.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.LogisticsRsp

sealed class LogisticsIntent : BusinessIntent {
    object FinishRefresh : LogisticsIntent()
    data class ShowLogistics(val hasMore: Boolean, val logistics: List<LogisticsRsp>) : LogisticsIntent()
    data class ShowError(val msg: String) : LogisticsIntent()
    object ShowEmpty : LogisticsIntent()
}
