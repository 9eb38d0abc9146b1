/*
 * Loads a paged user list for the Recommend or Near tab, filtered by gender, real-avatar auth
 * state and age range, and runs the accost request for a listed user. The public vars hold the
 * current filter and page number and are read each time a request is built. Callers therefore set
 * them, including advancing page, before calling loadRecommendUser. Both list requests share one
 * handler that emits RecommendIntent values on _intent.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.HomeType
import com.obreren.common.data.HttpCode
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.user.api.FilterUserPost
import com.ry.user.api.TargetUserIdPost
import com.ry.user.api.getUserService
import com.ry.user.data.UserRsp
import com.ry.user.ui.intent.RecommendIntent
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow

class RecommendViewModel : MviViewModel<RecommendIntent>() {

    var type = HomeType.Recommend.no
    var page = 1
    private val size = 30
    var priority = 1
    /**
     * Defaults to the opposite of the stored gender. A stored Man gives Woman, and any other
     * stored value gives Man.
     */
    var gender =
        if (MMKVUser.gender.toInt() == Gender.Man.type) Gender.Woman.type else Gender.Man.type
    var realAvatarAuthState = AuthState.None.state
    var ageBegin = 18
    var ageEnd = 100

    fun loadRecommendUser() {
        // This request is used only when type matches neither branch below, so any other type
        // still loads recommended users.
        var flow = getUserService().getRecommendUser(
            FilterUserPost(
                    priority = 1,
                    gender = gender,
                    realAvatarAuthState = realAvatarAuthState,
                    ageBegin = ageBegin,
                    ageEnd = ageEnd,
                    page = page,
                    size = size
                ).toRequestBody()
        )
        // The recommend request always sends priority 1, and only the Near request uses the
        // priority field.
        if (type == HomeType.Recommend.no) {
            flow = getUserService().getRecommendUser(
                FilterUserPost(
                        priority = 1,
                        gender = gender,
                        realAvatarAuthState = realAvatarAuthState,
                        ageBegin = ageBegin,
                        ageEnd = ageEnd,
                        page = page,
                        size = size
                    ).toRequestBody()
            )
        } else if (type == HomeType.Near.no) {
            // Uses the device city and falls back to the user's stored city when the device has
            // none. Province has no fallback and is sent as an empty string.
            val city =
                if (MMKVDevice.city.isEmpty()) MMKVUser.city else MMKVDevice.city
            val province = if (MMKVDevice.province.isNotEmpty()) MMKVDevice.province else ""

            // URLEncoder with UTF-8 turns spaces into + and non-ASCII characters into %XX escapes
            // before the names are passed beside the body.
            flow =
                getUserService().getNearUsers(
                    URLEncoder.encode(province, "UTF-8"),
                    URLEncoder.encode(city, "UTF-8"),
                    FilterUserPost(
                            priority = priority,
                            gender = gender,
                            realAvatarAuthState = realAvatarAuthState,
                            ageBegin = ageBegin,
                            ageEnd = ageEnd,
                            page = page,
                            size = size
                        ).toRequestBody()
                )
        }
        coroutine(flow)
    }

    private fun coroutine(flow: Flow<BaseResponse<List<UserRsp>>>) {

        // The built-in error message and loading display are turned off. FinishRefresh is emitted
        // on every completion, and ShowError only on failure.
        flow.httpCoroutine(
            showErrorMsg = false,
            showLoading = false,
            onComplete = { success, msg ->
                emitCoroutine(_intent, RecommendIntent.FinishRefresh)
                if (!success) {
                    emitCoroutine(_intent, RecommendIntent.ShowError(msg))
                }
            }
        ) {
            // Only an empty first page shows the empty state. An empty later page still goes to
            // AddMemberList with false first, so page 3 returning no users gives
            // AddMemberList(false, []).
            if (page == 1 && it.data.isEmpty()) {
                emitCoroutine(_intent, RecommendIntent.ShowEmpty)
            } else {
                emitCoroutine(
                    _intent,
                    RecommendIntent.AddMemberList(it.data.isNotEmpty(), it.data)
                )
            }
        }
    }

    fun accost(userId: Long,position:Int) {
        // Four failure codes each map to a prompt intent, with first recharge passing true to
        // ShowRechargeRemind. Any other failure code emits nothing here.
        getUserService().accost(TargetUserIdPost(userId).toRequestBody()).httpCoroutine(
            onFail = {
            when(it.code){
                HttpCode.RECHARGE_REMIND.code ->{
                    //显示充值提示
                    emitCoroutine(_intent, RecommendIntent.ShowRechargeRemind(false))
                }

                HttpCode.FIRST_RECHARGE_REMIND.code ->{
                    //首充礼包提示
                    emitCoroutine(_intent, RecommendIntent.ShowRechargeRemind(true))
                }

                HttpCode.UNAUTH_REAL_AVATAR.code ->{
                    //显示真实人脸认证
                    emitCoroutine(_intent, RecommendIntent.ShowRealAvatarAuthRemind)
                }

                HttpCode.UNAUTH_REAL_NAME.code ->{
                    //显示实名认证
                    emitCoroutine(_intent, RecommendIntent.ShowRealNameAuthRemind)
                }

            }
        }) {
            // On success the user id is posted to SharedFlowBus under the AccostUserSuccess tag.
            // After that, AccostSuccess is emitted with the list position.
            SharedFlowBus.post(FlowBusTag.AccostUserSuccess(),FlowBusTag.AccostUserSuccess(userId))
            emitCoroutine(_intent, RecommendIntent.AccostSuccess(userId,position))
        }
    }
}
