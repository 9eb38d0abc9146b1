/*
 * Each method sends one request through getMainService. It then either emits a MainHomeIntent for
 * the screen to render, or acts directly by toasting through _baseIntent or navigating with
 * RouterTools. Request bodies are HashMaps serialized with toRequestBody.
 */
package com.ry.main.ui.vm

import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.toRequestBody
import com.obreren.mvi.base.BaseIntent
import com.ry.main.api.getMainService
import com.ry.main.ui.intent.MainHomeIntent

class MainHomeViewModel : MviViewModel<MainHomeIntent>() {

    fun getBanner() {
        val map = HashMap<String, Any>()
        map["bannerPosition"] = 3
        httpCoroutine2(getMainService().banner(map.toRequestBody()), false) {
            // The list is copied into a mutable list because that is the form the intent takes.
            emitCoroutine(_intent, MainHomeIntent.ShowBanner(it.data.toMutableList()))
        }
    }

    fun getHeadlines() {
        httpCoroutine2(getMainService().getHeadlines(), false) {
            emitCoroutine(_intent, MainHomeIntent.ShowHeadlines(it.data))
        }
    }

    fun getFriendsData() {
        httpCoroutine2(getMainService().getFriendsData(), false) {
            // A null payload emits nothing, so the screen keeps whatever it showed before.
            it.data?.let { data -> emitCoroutine(_intent, MainHomeIntent.ShowFriendsData(data)) }
        }
    }

    /**
     * A result whose userId is 0 counts as missing. So does a result whose gender equals the
     * current user's stored gender, converted with toInt. Both cases show the same toast, so only
     * a profile of the other gender value is opened. For example, if the stored gender and the
     * result's gender hold the same number, the toast appears instead of the profile.
     */
    fun searchUser(userId: String) {
        val map = HashMap<String, Any>()
        map["targetUserId"] = userId
        httpCoroutine(getMainService().searchUser(map.toRequestBody())) {
            when {
                it.data.userId == 0L -> {
                    emitCoroutine(_baseIntent, BaseIntent.ShowToast("该用户不存在"))
                }
                it.data.gender == MMKVUser.gender.toInt() -> {
                    emitCoroutine(_baseIntent, BaseIntent.ShowToast("该用户不存在"))
                }
                else -> {
                    RouterTools.User.startUserProfileActivity(
                        null,
                        it.data.userId,
                        it.data.nickname,
                        it.data.avatar
                    )
                }
            }
        }
    }

    fun queryGirlQuickAccost() {
        httpCoroutine(getMainService().queryGirlQuickAccost()) {
            emitCoroutine(_intent, MainHomeIntent.ShowGirlQuickAccostDialog(it.data))
        }
    }

    /**
     * Nothing is emitted on success. Only a failure with code 120026 leads anywhere, opening the
     * main activity with fixed arguments; any other failure is left to httpCoroutine.
     */
    fun girlQuickAccost(userIds: List<Long>, chatUpTextId: Long, chatUpVoiceId: Long) {
        val map = HashMap<String, Any>()
        map["targetUserIds"] = userIds
        map["chatUpTextId"] = chatUpTextId
        map["chatUpVoiceId"] = chatUpVoiceId
        httpCoroutine(getMainService().girlQuickAccost(map.toRequestBody()), onFail = {
            if (it.code == 120026) {
                RouterTools.Main.startMainActivity(null, null, "2", "1")
            }
        })
    }

    fun checkUpdate() {
        httpCoroutine(getMainService().checkUpdate(), false) {
            // The data is forwarded whatever it holds, so deciding whether to show an update is
            // left to the intent's handler.
            emitCoroutine(_intent, MainHomeIntent.ShowUpdateDialog(it.data))
        }
    }

}
