/*
 * Defines every result the video-show view model can send to its screen: loaded pages with a
 * more-pages flag, like and call results, recharge and real-name prompts, and refresh, empty and
 * error states.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.StartCallRsp
import com.ry.message.api.VideoShowLikeRsp
import com.ry.message.api.VideoShowRsp

sealed class VideoShowIntent: BusinessIntent {
    data class AddVideoShow(val hasMore: Boolean, val list: List<VideoShowRsp>): VideoShowIntent()
    /**
     * position is the item's index in the displayed list, so the screen knows which row to update.
     */
    data class LikeSuccess(val position: Int, val data: VideoShowLikeRsp): VideoShowIntent()
    data class StartCall(val data: StartCallRsp): VideoShowIntent()
    data class ShowRechargeRemind(val isFirst: Boolean): VideoShowIntent()
    object GoRealNameAuth: VideoShowIntent()
    object FinishRefresh: VideoShowIntent()
    object ShowEmpty: VideoShowIntent()
    data class ShowError(val msg: String): VideoShowIntent()
}
