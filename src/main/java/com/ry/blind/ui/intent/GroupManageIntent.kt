/*
 * Sealed BusinessIntent family for a GroupManageRsp list: a page with a hasMore flag, refresh end,
 * empty, error and delete success; it has no delete-failure case.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.blind.data.GroupManageRsp

sealed class GroupManageIntent : BusinessIntent {

    data class GroupManageList(val hasMore: Boolean, val groupList: List<GroupManageRsp>) : GroupManageIntent()

    object FinishRefresh : GroupManageIntent()

    object ShowEmpty : GroupManageIntent()

    data class ShowError(val msg: String) : GroupManageIntent()

    data class DeleteSuccess(val msg: String) : GroupManageIntent()
}
