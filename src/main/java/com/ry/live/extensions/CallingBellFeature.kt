/*
 * Plays call tones through a single Ringtone. Each start stops the previous tone and replaces it,
 * and stopRing ends whichever tone is current.
 */
package com.ry.live.extensions

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.ry.live.R

/**
 * 来电振铃功能
 */
class CallingBellFeature(context: Context) {
    private val mContext =
        context.applicationContext//ApplicationContext是我们可以通过Application获取到的一个context,它的生命周期与Application一致,运行的同时,就必定可以获取到ApplicationContext
    private var mRingtone: Ringtone? = null//铃声文件


    /**
     * 开始拨号
     */
    fun startDialingRing() {
        start(R.raw.phone_ringing, 0, true)
    }

    /**
     * 开始呼叫
     */
    fun startCallRing() {
        start(R.raw.phone_ringing, 0, true)
    }

    /**
     * 挂断通话
     */
    fun startHangup() {
        // playNum 1 plays the hang-up tone once, while the two ringing calls pass 0 so their tone
        // loops.
        start(R.raw.phone_hangup, 1, true)
    }


    /**
     * 停止播放
     */
    fun stopRing() {
        mRingtone?.stop()
    }

    /**
     *  开启铃声
     *  resId: R.raw.文件名称(不需要带.mp3后缀)
     *  playNum: 播放次数(0：为一直播, 1：为播一次)
     *  isHighPriority: 是否为高优先级（true：则上次播放被覆盖，false：则新播放被丢弃）
     */
    private fun start(resId: Int, playNum: Int, isHighPriority: Boolean) {
        if (resId == -1) return
        // Every caller passes true, so a playing tone is always replaced rather than kept.
        if (mRingtone?.isPlaying == true && !isHighPriority) return
        mRingtone?.stop()
        // 获取当前通知铃声(通过设置取得)
        // 如果铃声资源id为默认类，从系统获取，如果是自定义类型则通过资源文件获取(注：只能是RAW文件内的)
        val uri = if (resId == 0)
            // resId 0 picks the system default notification sound instead of a raw resource.
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        else
            Uri.parse("android.resource://${mContext.packageName}/" + resId)
        mRingtone = RingtoneManager.getRingtone(mContext, uri) // 获取来电铃声
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Example: playNum 0 sets looping to true and 1 sets it to false; below Android P
            // looping is left at its default.
            mRingtone?.isLooping = playNum == 0// 设置是否循环播放（此方法是 Android9.0以及以上使用的方法）
        }
        mRingtone?.play()
    }

}
