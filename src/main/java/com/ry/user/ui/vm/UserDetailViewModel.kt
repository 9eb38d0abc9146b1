/*
 * Fetches and changes a user's profile data over the network and reports the results to the view
 * as intents. Each method builds a request body from its arguments and sends it through the user
 * service using the base class's httpCoroutine helpers. All but invitePerfectContact emit a
 * UserDetailIntent on _intent. The only state kept here is userProfile, which getUserProfile
 * caches and onCleared clears. accost and startCall also turn certain failure codes into recharge
 * or verification prompts, and a successful accost is also posted on SharedFlowBus.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.asString
import com.obreren.common.http.toRequestBody
import com.obreren.mvi.base.BaseIntent
import com.ry.user.R
import com.ry.user.api.TargetUserIdPost
import com.ry.user.api.UserIdPost
import com.ry.user.api.getUserService
import com.ry.user.data.UserProfileRsp
import com.ry.user.ui.intent.UserDetailIntent

class UserDetailViewModel : MviViewModel<UserDetailIntent>() {

    /**
     * Holds the data from the last successful getUserProfile response and stays null until then.
     */
    var userProfile: UserProfileRsp? = null

    fun getUserProfile(userId: Long) {
        // This is the only request here that passes showLoading = true; the cache is written
        // before ShowUserInfo is emitted, so a view reacting to that intent can already read
        // userProfile.
        httpCoroutine(getUserService().getUserProfile(UserIdPost(userId).toRequestBody()), showLoading = true) { it: BaseResponse<UserProfileRsp> ->
            userProfile = it.data
            emitCoroutine(_intent, UserDetailIntent.ShowUserInfo(it.data))
        }
    }

    fun getProfileGift(userId: Long) {
        val map = hashMapOf<String, Any>("userId" to userId, "type" to 0)
        httpCoroutine2(getUserService().getProfileGift(map.toRequestBody())) { it: BaseResponse<List<ChatGift>> ->
            emitCoroutine(_intent, UserDetailIntent.ShowUserProfileGift(it.data))
        }
    }

    fun getProfileDynamic(userId: Long) {
        httpCoroutine2(getUserService().profileDynamic(UserIdPost(userId).toRequestBody())) { it: BaseResponse<List<DynamicMediaEntity>> ->
            emitCoroutine(_intent, UserDetailIntent.ShowProfileDynamic(it.data))
        }
    }

    fun accost(userId: Long) {
        // Failure codes are checked in order and share one ShowRechargeRemind intent, whose flag
        // is true only for FIRST_RECHARGE_REMIND; any other failure code emits nothing from this
        // handler.
        httpCoroutine(getUserService().accost(TargetUserIdPost(userId).toRequestBody()), onFail = { it: BaseResponse<Boolean> ->
            val code = it.code
            if (code == HttpCode.RECHARGE_REMIND.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRechargeRemind(false))
            } else if (code == HttpCode.FIRST_RECHARGE_REMIND.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRechargeRemind(true))
            } else if (code == HttpCode.UNAUTH_REAL_AVATAR.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRealAvatarAuthRemind)
            } else if (code == HttpCode.UNAUTH_REAL_NAME.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRealNameAuthRemind)
            }
        }) { _: BaseResponse<Boolean> ->
            SharedFlowBus.post(FlowBusTag.AccostUserSuccess(), FlowBusTag.AccostUserSuccess(userId))
            // The bus event carries the userId so other subscribers can tell which user was
            // accosted, while this intent updates the current screen.
            emitCoroutine(_intent, UserDetailIntent.AccostSuccess)
        }
    }

    fun follow(userId: Long) {
        // FollowSuccess gets false after following and true after followCancel, so the view must
        // read the flag that way round.
        httpCoroutine(getUserService().follow(UserIdPost(userId).toRequestBody())) { _: BaseResponse<Boolean> ->
            emitCoroutine(_intent, UserDetailIntent.FollowSuccess(false))
        }
    }

    fun followCancel(userId: Long) {
        httpCoroutine(getUserService().followCancel(UserIdPost(userId).toRequestBody())) { _: BaseResponse<Boolean> ->
            emitCoroutine(_intent, UserDetailIntent.FollowSuccess(true))
        }
    }

    fun deleteBlacklist(userId: Long) {
        val map = hashMapOf<String, Any>()
        val list = arrayListOf<Long>()
        list.add(userId)
        // The endpoint takes a list of ids, so the single user is wrapped in a one-element list
        // under targetUserIds; addBlacklist builds the same body.
        map["targetUserIds"] = list
        // AddBlacklist(false) marks removal from the blacklist, and addBlacklist sends true.
        httpCoroutine(getUserService().deleteBlacklist(map.toRequestBody())) { _: BaseResponse<Boolean> ->
            emitCoroutine(_intent, UserDetailIntent.AddBlacklist(false))
        }
    }

    fun addBlacklist(userId: Long) {
        val map = hashMapOf<String, Any>()
        val list = arrayListOf<Long>()
        list.add(userId)
        map["targetUserIds"] = list
        httpCoroutine(getUserService().addBlacklist(map.toRequestBody())) { _: BaseResponse<Boolean> ->
            emitCoroutine(_intent, UserDetailIntent.AddBlacklist(true))
        }
    }

    fun setRemark(userId: Long, remark: String) {
        val map = hashMapOf<String, Any>("toUserId" to userId, "remark" to remark)
        httpCoroutine(getUserService().setRemark(map.toRequestBody())) { _: BaseResponse<Boolean> ->
            emitCoroutine(_intent, UserDetailIntent.ShowRemark(remark))
        }
    }

    fun startCall(toUserId: String, callType: Int) {
        val map = hashMapOf<String, Any>("toUserId" to toUserId, "type" to callType)
        // The recharge handling matches accost, but an unverified real name emits GoRealNameAuth
        // instead of a reminder, and there is no avatar check.
        httpCoroutine(getUserService().startCall(map.toRequestBody()), onFail = { it: BaseResponse<StartCallRsp> ->
            val code = it.code
            if (code == HttpCode.RECHARGE_REMIND.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRechargeRemind(false))
            } else if (code == HttpCode.FIRST_RECHARGE_REMIND.code) {
                emitCoroutine(_intent, UserDetailIntent.ShowRechargeRemind(true))
            } else if (code == HttpCode.UNAUTH_REAL_NAME.code) {
                emitCoroutine(_intent, UserDetailIntent.GoRealNameAuth)
            }
        }) { it: BaseResponse<StartCallRsp> ->
            emitCoroutine(_intent, UserDetailIntent.StartCall(callType, it.data))
        }
    }

    fun invitePerfectContact(userId: Long) {
        httpCoroutine(getUserService().invitePerfectContact(
            hashMapOf<String, Any>("targetUserId" to userId).toRequestBody()
        ), onComplete = { success: Boolean, _: String ->
            if (success) {
                // Only success is acted on: a failed invite shows nothing from here, and the
                // String passed to onComplete is ignored.
                emitCoroutine(_baseIntent, BaseIntent.ShowToast(R.string.invite_success.asString()))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the cached profile when the view model is destroyed.
        userProfile = null
    }
}
