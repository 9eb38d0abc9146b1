/*
 * Loads a paged feed of video shows, likes single entries and starts video calls, sending each
 * outcome to the view as a VideoShowIntent. The page value is read when the request is built and
 * is never changed here. The size value is fixed at 30. Every list request emits FinishRefresh
 * when it completes. An empty first page emits ShowEmpty. Any other result emits AddVideoShow with
 * a flag that shows whether the page had items.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.http.toRequestBody
import com.ry.live.base.RoomType
import com.ry.message.api.VideoShowLikeRsp
import com.ry.message.api.VideoShowRsp
import com.ry.message.api.messageService
import com.ry.message.ui.intent.VideoShowIntent

class VideoShowViewModel : MviViewModel<VideoShowIntent>() {

    var page = 1
    private val size = 30

    fun loadVideoShow(videoShowId: String?) {
        httpCoroutine2(
            messageService.videoShowList(
                hashMapOf<String, Any>().apply {
                    put("page", page)
                    put("size", size)
                    // A null id leaves the key out of the request. For example,
                    // loadVideoShow(null) on page 1 sends only page=1 and size=30.
                    videoShowId?.let {
                        put("videoShowId", it)
                    }
                }.toRequestBody()
            ),
            onComplete = { success, msg ->
                _intent.emitCoroutine(VideoShowIntent.FinishRefresh)
                if (!success) {
                    _intent.emitCoroutine(VideoShowIntent.ShowError(msg))
                }
            }) { response: BaseResponse<List<VideoShowRsp>> ->
            if (page == 1 && response.data.isEmpty()) {
                _intent.emitCoroutine(VideoShowIntent.ShowEmpty)
            } else {
                _intent.emitCoroutine(VideoShowIntent.AddVideoShow(response.data.isNotEmpty(), response.data))
            }
        }
    }

    /**
     * Builds the same payload as TabNoResponseViewModel.startCall, with the same three failure
     * codes mapped to intents.
     */
    fun startCall(toUserId: Long) {
        httpCoroutine(
            messageService.startCall(hashMapOf<String, Any>().apply {
                put("toUserId", toUserId)
                put("type", RoomType.VIDEO_CALL.value)
                put("from", "video_show")
            }.toRequestBody()),
            onFail = {
                when (it.code) {
                    HttpCode.RECHARGE_REMIND.code -> {
                        _intent.emitCoroutine(VideoShowIntent.ShowRechargeRemind(false))
                    }

                    HttpCode.FIRST_RECHARGE_REMIND.code -> {
                        _intent.emitCoroutine(VideoShowIntent.ShowRechargeRemind(true))
                    }

                    HttpCode.UNAUTH_REAL_NAME.code -> {
                        _intent.emitCoroutine(VideoShowIntent.GoRealNameAuth)
                    }
                }
            }
        ) { response: BaseResponse<StartCallRsp> ->
            _intent.emitCoroutine(VideoShowIntent.StartCall(response.data))
        }
    }

    /**
     * position is not sent to the server. It is passed through to LikeSuccess so the view knows
     * which item the result belongs to.
     */
    fun videoShowLike(position: Int, videoShowId: Long) {
        httpCoroutine(
            messageService.videoShowLike(hashMapOf<String, Any>().apply {
                // The request body carries only the show id, under the key "id".
                put("id", videoShowId)
            }.toRequestBody())
        ) { response: BaseResponse<VideoShowLikeRsp> ->
            _intent.emitCoroutine(VideoShowIntent.LikeSuccess(position, response.data))
        }
    }
}
