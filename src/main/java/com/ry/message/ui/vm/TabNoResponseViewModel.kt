/*
 * Loads a paged list of users who have not responded and turns each result into a
 * TabNoResponseIntent for the view. It also starts video calls. The page value is read when the
 * request is built. The size value is fixed at 30. An empty first page emits ShowEmpty(null) and
 * also calls loadRecommendUser, which emits a second ShowEmpty carrying the recommended users.
 * startCall turns three server failure codes into recharge or real-name intents.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.http.toRequestBody
import com.ry.live.base.RoomType
import com.ry.message.api.IntimacyUserPost
import com.ry.message.api.NoResponseUse
import com.ry.message.api.OnlineUserRsp
import com.ry.message.api.messageService
import com.ry.message.ui.intent.TabNoResponseIntent

public class TabNoResponseViewModel : MviViewModel<TabNoResponseIntent>() {

    /**
     * Only read here and never changed in this class, so callers advance or reset it before
     * calling loadNoResponseUser.
     */
    var page = 1
    private val size = 30

    public fun loadNoResponseUser() {
        httpCoroutine2(
            messageService.noResponseList(
                IntimacyUserPost(
                    page,
                    size
                ).toRequestBody()
            ),
            onComplete = { success, msg ->
                _intent.emitCoroutine(TabNoResponseIntent.FinishRefresh)
                if (!success) {
                    // This follows FinishRefresh, so the refresh state ends on failures as well as
                    // successes.
                    _intent.emitCoroutine(TabNoResponseIntent.ShowError(msg))
                }
            }) { response: BaseResponse<List<NoResponseUse>> ->
            // An empty first page falls back to recommended online users
            if (page == 1 && response.data.isEmpty()) {
                loadRecommendUser()
                _intent.emitCoroutine(TabNoResponseIntent.ShowEmpty(null))
            } else {
                // The flag shows whether this page had any items. For example, an empty page 3
                // gives AddUserList(false, emptyList()).
                _intent.emitCoroutine(TabNoResponseIntent.AddUserList(response.data.isNotEmpty(), response.data))
            }
        }
    }

    private fun loadRecommendUser() {
        httpCoroutine2(
            messageService.onlineUserRecommend()
        ) { response: BaseResponse<List<OnlineUserRsp>> ->
            _intent.emitCoroutine(TabNoResponseIntent.ShowEmpty(response.data))
        }
    }

    /**
     * Sends the target user, the video-call room type and a "video_show" source tag. Failure codes
     * other than the three handled below emit nothing.
     */
    public fun startCall(toUserId: Long) {
        httpCoroutine(
            messageService.startCall(hashMapOf<String, Any>().apply {
                put("toUserId", toUserId)
                put("type", RoomType.VIDEO_CALL.value)
                put("from", "video_show")
            }.toRequestBody()),
            onFail = {
                when (it.code) {
                    // false marks a normal recharge reminder; the first-recharge code below passes
                    // true.
                    HttpCode.RECHARGE_REMIND.code -> {
                        _intent.emitCoroutine(TabNoResponseIntent.ShowRechargeRemind(false))
                    }

                    HttpCode.FIRST_RECHARGE_REMIND.code -> {
                        _intent.emitCoroutine(TabNoResponseIntent.ShowRechargeRemind(true))
                    }

                    HttpCode.UNAUTH_REAL_NAME.code -> {
                        _intent.emitCoroutine(TabNoResponseIntent.GoRealNameAuth)
                    }
                }
            }
        ) { response: BaseResponse<StartCallRsp> ->
            _intent.emitCoroutine(TabNoResponseIntent.StartCall(response.data))
        }
    }
}
