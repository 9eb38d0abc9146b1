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

    var hasSignIn = false
    var sinInDays = 0L
    var blindStatus = 0L

    fun userBasic() {
        httpCoroutine2(
            service = { getUserService().userBasic() },
            isShowLoading = false,
            onSuccess = {
                MMKVUser.saveInfo(it.data)
                emitCoroutine(_intent, MainMineIntent.ShowUserBasic)
            }
        )
    }

    fun blindStatus() {
        val map = HashMap<String, Any>()

        httpCoroutine2(
            service = { getUserService().getBlindStatus(map.toRequestBody()) },
            isShowLoading = false,
            onSuccess = {
                blindStatus = it.data.status
                MMKVUser.setBlindStatus(it.data.status)
                emitCoroutine(_intent, MainMineIntent.ShowBlindStatus)
            }
        )
    }

    //用户签到信息
    fun signInInfo() {
        httpCoroutine2(
            service = { getUserService().signInInfo() },
            isShowLoading = false,
            onSuccess = {
                hasSignIn = it.data.hasSignIn
                sinInDays = it.data.signInDays
                MMKVUser.setSinInDays(sinInDays)
                emitCoroutine(_intent, MainMineIntent.ShowSignInfo)
            }
        )
    }

    fun signInListInfo() {
        httpCoroutine2(
            service = { getUserService().signInListInfo() },
            isShowLoading = false,
            onSuccess = {
                emitCoroutine(_intent, MainMineIntent.ShowSignInListInfo(it.data))
            }
        )
    }

    fun profileProgress() {
        httpCoroutine2(
            service = { getUserService().profileProgress() },
            isShowLoading = false,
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
            service = { getUserService().signIn() },
            onMsg = { isSuccess, _ ->
                if (isSuccess) {
                    hasSignIn = true
                    sinInDays += 1
                    MMKVUser.setFirstLogin(false)
                    MMKVUser.setSinInDays(sinInDays)
                    MMKVUser.setSignTime(System.currentTimeMillis())
                    emitCoroutine(_intent, MainMineIntent.ShowSignInfo)
                }
            },
            onReLogin = {
                if (it.code == HttpCode.SIGN_IN.code) {
                    signInInfo()
                }
            }
        )
    }

    //获取banner
    fun getBanner() {
        val map = HashMap<String, Any>()
        map["bannerPosition"] = 1

        httpCoroutine2(
            service = {
                getUserService().banner(map.toRequestBody())
            },
            isShowLoading = false,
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
