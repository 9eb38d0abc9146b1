/*
 * Takes the media picked for an image slot and passes it, with the activity and the type fixed at
 * construction, to the view model.
 */
package com.ry.blind.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity

class JoinApplyActivitySelectImageClosure1x1(
    private val activity: JoinApplyActivity,
    private val type: Int
) : Function1<MutableList<LocalMediaEntity>, Unit> {
    override fun invoke(mediaList: MutableList<LocalMediaEntity>) {
        // Empty picks are ignored, so mediaDispose only gets one or more items.
        if (mediaList.isEmpty()) {
            return
        }
        activity.viewModel.mediaDispose(activity, type, mediaList)
    }
}
