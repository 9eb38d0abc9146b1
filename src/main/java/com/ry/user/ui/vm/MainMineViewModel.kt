/*
 * Backs the Mine screen: each method requests one piece of user data, such as basic info, blind
 * status, sign-in state, profile progress or banners. It then emits a matching MainMineIntent,
 * often after copying the values into fields and into MMKVUser. signIn updates the local sign-in
 * fields itself on success and calls signInInfo when the failure code is SIGN_IN.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.http.toRequestBody
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.MainMineIntent

/**
 * 名称:Mine主页面VM
 */

class MainMineViewModel : MviViewModel<MainMineIntent>() {

    var bannerList: List<BannerEntity>? = null

    /**
     * signInInfo fills hasSignIn and sinInDays, and signIn bumps them. Read them after
     * ShowSignInfo.
     */
    var hasSignIn = false
    var sinInDays = 0L
    var blindStatus = 0L

    fun userBasic() {
        httpCoroutine2(
            getUserService().userBasic(),
            onSuccess = {
                MMKVUser.saveInfo(it.data)
                emitCoroutine(_intent, MainMineIntent.ShowUserBasic)
            }
        )
    }

    fun blindStatus() {
        val map = HashMap<String, Any>()

        httpCoroutine2(
            getUserService().getBlindStatus(map.toRequestBody()),
            onSuccess = {
                blindStatus = it.data.status.toLong()
                MMKVUser.blindStatus = blindStatus
                emitCoroutine(_intent, MainMineIntent.ShowBlindStatus)
            }
        )
    }

    //用户签到信息
    fun signInInfo() {
        httpCoroutine2(
            getUserService().signInInfo(),
            onSuccess = {
                hasSignIn = it.data.hasSignIn
                sinInDays = it.data.signInDays
                MMKVUser.sinInDays = sinInDays
                emitCoroutine(_intent, MainMineIntent.ShowSignInfo)
            }
        )
    }

    fun signInListInfo() {
        httpCoroutine2(
            getUserService().signInListInfo(),
            onSuccess = {
                emitCoroutine(_intent, MainMineIntent.ShowSignInListInfo(it.data))
            }
        )
    }

    fun profileProgress() {
        // The reminder flag is true whenever the completed and total project counts differ: 3 of 5
        // gives true, and 5 of 5 gives false.
        httpCoroutine2(
            getUserService().profileProgress(),
            onSuccess = {
                emitCoroutine(
                    _intent,
                    MainMineIntent.ShowPerfectRewardRemind(it.data.completedProject != it.data.totalProject)
                )
            }
        )
    }

    //用户签到
    fun signIn() {
        httpCoroutine(
            getUserService().signIn(),
            onComplete = { isSuccess, _ ->
                if (isSuccess) {
                    hasSignIn = true
                    // The count is raised locally instead of refetched, so 4 becomes 5. It is then
                    // saved together with the current time as signTime.
                    sinInDays += 1
                    MMKVUser.isFirstLogin = false
                    MMKVUser.sinInDays = sinInDays
                    MMKVUser.signTime = System.currentTimeMillis()
                    emitCoroutine(_intent, MainMineIntent.ShowSignInfo)
                }
            },
            onFail = {
                if (it.code == HttpCode.SIGN_IN.code) {
                    // On the SIGN_IN code, the state is refetched through signInInfo so the local
                    // fields follow the server's values.
                    signInInfo()
                }
            }
        )
    }

    //获取banner
    fun getBanner() {
        val map = HashMap<String, Any>()
        // The result is kept in bannerList as well as emitted, and onCleared drops it.
        map["bannerPosition"] = 1

        httpCoroutine2(
            getUserService().banner(map.toRequestBody()),
            onSuccess = {
                bannerList = it.data
                emitCoroutine(_intent, MainMineIntent.ShowBanner(it.data))
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        bannerList = null
    }

}
