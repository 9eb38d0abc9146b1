/*
 * Sealed BusinessIntent family for a BlindGroupRsp list: a loaded page with a hasMore flag,
 * refresh end, empty and error states, plus an unread count or its failure.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.BlindGroupRsp

sealed class BlindGroupIntent : BusinessIntent {

    data class BlindGroupList(val hasMore: Boolean, val groupList: List<BlindGroupRsp>) : BlindGroupIntent()

    data class UnReadCount(val count: Int) : BlindGroupIntent()

    data class GetUnReadCountFail(val msg: String) : BlindGroupIntent()

    object FinishRefresh : BlindGroupIntent()

    object ShowEmpty : BlindGroupIntent()

    data class ShowError(val msg: String) : BlindGroupIntent()
}
