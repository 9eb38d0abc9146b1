/*
 * Defines the set of blacklist screen events: an error message, the empty state, end of refresh,
 * an appended page and removal of one row.
 */
package com.ry.setting.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.setting.data.BlacklistRsp

sealed class BlacklistIntent :BusinessIntent {
    data class ShowError(val msg: String) : BlacklistIntent()
    object ShowEmpty : BlacklistIntent()
    object FinishRefresh : BlacklistIntent()
    /**
     * hasMore tells whether another page can follow this list.
     */
    data class AddBlacklist(
        val hasMore: Boolean,
        val list: List<BlacklistRsp>,
    ) : BlacklistIntent()

    data class DeleteBlacklist(val position: Int) : BlacklistIntent()
}
