/*
 * Handles the user-search popup result. A non-blank userId triggers a view-model search. Otherwise
 * the filter values are posted as a sticky FilterSearchUser event, so later subscribers also
 * receive the latest filter.
 */
package com.ry.main.ui.fragment

import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus

/**
 * 搜索用户
 */
internal class MainHomeFragmentFilterSearchUserPopupClosure2x1(private val fragment: MainHomeFragment) :
    (String, Int?, Int, Int, Int, Boolean) -> Unit {

    override fun invoke(userId: String, clientId: Int?, page: Int, sex: Int, voice: Int, render: Boolean) {
        // Whitespace-only input such as "  " counts as blank and takes the filter branch.
        if (userId.isNotBlank()) {
            fragment.viewModel.searchUser(userId)
        } else {
            //加载数据
            SharedFlowBus.postSticky(
                FlowBusTag.FilterSearchUser(),
                FlowBusTag.FilterSearchUser(clientId, page, sex, voice, render)
            )
        }
    }
}
