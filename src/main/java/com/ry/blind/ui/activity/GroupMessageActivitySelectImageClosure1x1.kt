/*
 * Handles the media selection result. An empty list returns at once. Otherwise the activity, the
 * stored type and the list go to viewModel.mediaDispose.
 */
package com.ry.blind.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity

internal class GroupMessageActivitySelectImageClosure1x1(
    private val activity: GroupMessageActivity,
    private val type: Int
) : (MutableList<LocalMediaEntity>) -> Unit {
    override fun invoke(list: MutableList<LocalMediaEntity>) {
        if (list.isEmpty()) return
        activity.viewModel.mediaDispose(activity, type, list)
    }
}
