/*
 * Sealed BusinessIntent family for a list of ActiveManageRsp items: a loaded page with a hasMore
 * flag, refresh end, empty, error, and delete success or failure.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.ActiveManageRsp

sealed class ActiveManageIntent : BusinessIntent {

    data class ActiveManageList(val hasMore: Boolean, val activeManageList: List<ActiveManageRsp>) : ActiveManageIntent()

    object FinishRefresh : ActiveManageIntent()

    object ShowEmpty : ActiveManageIntent()

    data class ShowError(val msg: String) : ActiveManageIntent()

    data class DeleteSuccess(val msg: String) : ActiveManageIntent()

    data class DeleteFail(val msg: String) : ActiveManageIntent()
}
