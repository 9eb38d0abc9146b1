/*
 * Runs the main screen's network calls and turns their results into local MMKV storage updates or
 * MainIntent events. enterApp reports the launch with the city and today's launch counters, stores
 * the returned recall, config and youth-mode data, then also requests the gold balance and basic
 * user info. Sign-in progress is held in hasSignIn and sinInDays. signIn only adds to sinInDays,
 * so that field must hold the current count beforehand.
 */
package com.ry.main.ui.vm

import com.obreren.common.AppStatisticalEvent
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.http.toRequestBody
import com.ry.main.api.EnterAppPost
import com.ry.main.api.mainService
import com.ry.main.ui.intent.MainIntent
import java.net.URLEncoder

class MainViewModel : MviViewModel<MainIntent>() {
    var hasSignIn = false
    var sinInDays = 0L
    fun enterApp() {
        // 进入app上报，返回的召回数据、配置与青少年模式同步到本地
        val c = MMKVDevice.city.ifEmpty { MMKVUser.city }
        mainService.enterApp(
                URLEncoder.encode(c, "UTF-8"),
                EnterAppPost(
                        AppStatisticalEvent.instance.todayLaunch,
                        AppStatisticalEvent.instance.todayLoginLauncher
                ).toRequestBody()).httpCoroutine {
                    _intent.emitCoroutine(MainIntent.ShowUserRecallActivity(it.data.userRecallData))

                    // appConfigV2 is read, changed and written back as one object, so fields not
                    // set here keep their stored values.
                    val appConfigV2 = MMKVDevice.appConfigV2
                    appConfigV2.hiddenConfig = it.data.hd
                    appConfigV2.quickReplyList = it.data.quickReplyVOList
                    appConfigV2.withdrawal = it.data.withdrawal
                    appConfigV2.chatGiftList = it.data.giftList
                    MMKVDevice.appConfigV2 = appConfigV2
                    MMKVUser.isTeenageMode = it.data.isOpenYouthMode
                    // Emitted after isTeenageMode is written, so a handler reading MMKVUser sees
                    // the new value.
                    _intent.emitCoroutine(MainIntent.HandleTeenageMode)
                }


        // 获得用户金币余额
        mainService.goldBalance().httpCoroutine {
                    MMKVUser.changeGold(it.data.goldsAmount, it.data.goldsFreeAmount)
                }
        userBasic()


    }

    fun bindInvite(inviteCode: String) {
        val map = hashMapOf<String, Any>()
        map["inviteCode"] = inviteCode
        // The invite flag is set only from the success callback.
        mainService.bindInvite(map.toRequestBody()).httpCoroutine {
                    MMKVUser.bindInvite = true
                }
    }

    // 签到状态
    fun signIn() {
        // State changes only when onComplete reports success, so a failed request leaves the
        // counters untouched. For example, sinInDays 3 becomes 4 and is stored along with the
        // current time.
        mainService.signIn().httpCoroutine(
            onSuccess = {},
            onComplete = { isSuccess, _ ->
                if (isSuccess) {
                    hasSignIn = true
                    sinInDays += 1
                    MMKVUser.isFirstLogin = false
                    MMKVUser.sinInDays = sinInDays
                    MMKVUser.signTime = System.currentTimeMillis()
                    _intent.emitCoroutine(MainIntent.SignState)
                }
            })
    }

    fun userBasic() {
        mainService.userBasic().httpCoroutine2(
                onSuccess = {
                    MMKVUser.saveInfo(it.data)
                })
    }

    fun activityRemind() {
        mainService.activityRemind().httpCoroutine2(false,
                onSuccess = {
                    SharedFlowBus.post(FlowBusTag.ActivityRemindChanged(),
                            FlowBusTag.ActivityRemindChanged(it.data.activityRemind, it.data.taskRemind))
                    _intent.emitCoroutine(MainIntent.ShowTopActionRemind(it.data))
                })
    }

    fun clientReport(floatWindow: Boolean, notification: Boolean, riskLabel: String?) {
        val map = hashMapOf<String, Any>()
        map["floatWindow"] = floatWindow
        map["notification"] = notification
        // A null or empty riskLabel leaves the key out of the body rather than sending an empty
        // value.
        if (!riskLabel.isNullOrEmpty()) {
            map["riskLabel"] = riskLabel
        }
        mainService.clientReport(map.toRequestBody()).httpCoroutine2(false)
    }
}
