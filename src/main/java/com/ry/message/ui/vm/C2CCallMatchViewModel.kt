/*
 * Runs a call-matching flow: it fetches match info for a room type, starts a match, and then keeps
 * the match going with a repeating heartbeat request for the room. Each result is emitted to
 * _intent as a C2CCallMatchIntent. If starting the match fails with either recharge code, the
 * screen gets a recharge reminder, and its flag is true only for the first-recharge code. The
 * heartbeat subscription is stored in mDisposable, so cancelHeartbeat and onCleared can stop it.
 */
package com.ry.message.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.data.HttpCode
import com.obreren.common.http.toRequestBody
import com.ry.message.api.messageService
import com.ry.message.ui.intent.C2CCallMatchIntent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class C2CCallMatchViewModel: MviViewModel<C2CCallMatchIntent>() {

    /**
     * Holds only the latest heartbeat subscription. A second startHeartbeat call overwrites it,
     * and after that only the newer timer can be cancelled through it.
     */
    private var mDisposable: Disposable? = null

    fun callMatchInfo(roomType: Int) {
        val map = mutableMapOf<String, Any>()
        map["rtcType"] = roomType

        httpCoroutine2(messageService.callMatchInfo(map.toRequestBody())) {
            emitCoroutine(_intent, C2CCallMatchIntent.ShowCallMatchInfo(it.data))
        }
    }

    fun startCallMatch(roomType: Int, from: String) {
        val map = mutableMapOf<String, Any>()
        map["rtcType"] = roomType
        map["from"] = from

        // Any failure code other than the two recharge codes falls through the when, so no intent
        // is emitted for it.
        httpCoroutine(messageService.startMatch(map.toRequestBody()), onFail = {
            when(it.code) {
                HttpCode.RECHARGE_REMIND.code -> {
                    emitCoroutine(_intent, C2CCallMatchIntent.ShowRechargeRemind(false))
                }
                HttpCode.FIRST_RECHARGE_REMIND.code -> {
                    emitCoroutine(_intent, C2CCallMatchIntent.ShowRechargeRemind(true))
                }
            }
        }) {
            emitCoroutine(_intent, C2CCallMatchIntent.StartCallMatch(it.data))
        }
    }

    // Sends a matching heartbeat right away and then every 5 seconds
    fun startHeartbeat(roomId: String) {
        Observable.interval(0L, 5L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    matching(roomId)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    fun cancelHeartbeat() {
        // Does nothing if startHeartbeat was never called.
        mDisposable?.dispose()
    }

    fun matching(roomId: String) {
        val map = mutableMapOf<String, Any>()
        map["roomId"] = roomId

        // The success block is empty, so each heartbeat response is not used.
        httpCoroutine2(messageService.matching(map.toRequestBody())) {

        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelHeartbeat()
    }
}
