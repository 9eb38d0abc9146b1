/*
 * Base call screen that turns call events from LiveEventManager into overridable hooks. onCreate
 * marks the window secure, runs the initView, initListener and immersionBar hooks, and then
 * subscribes to eight "eventCallingChanged" sub-events. onNotifyEvent reads typed values from the
 * event map and forwards them to hooks. Every hook is empty by default except finishActivity. Back
 * presses are swallowed, every notification is cancelled on each resume, and onDestroy drops every
 * subscription of this activity.
 */
package com.ry.live.base

import android.app.NotificationManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.ry.live.LiveEventManager
import com.ry.live.interfaces.ILiveNotification

open class BaseCallActivity : AppCompatActivity(), ILiveNotification {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE: block screenshots and screen recording of this window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Subscriptions are made only after these three hooks return, so subclass views exist
        // before any call event is delivered here.
        initView()
        initListener()
        immersionBar()
        registerCallEvent()
    }

    /**
     * Each sub-key here must match a branch in onNotifyEvent; a sub-key registered without a
     * branch is silently ignored.
     */
    private fun registerCallEvent() {
        // 拒绝通话
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubCallReject", this)
        // 关闭通话 Activity
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubFinishCallActivity", this)
        // 展示礼物面板
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubShowGiftPanel", this)
        // 前往充值
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubGoRecharge", this)
        // 获取通话信息
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubRoomUserJoin", this)
        // 展示通话助力弹窗
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubRoomCallAssist", this)
        // 展示充值助力弹窗
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubRoomCallRechargeAssistDialog", this)
        // 主动挂断
        LiveEventManager.instance
            .registerEvent("eventCallingChanged", "eventSubRoomActiveHangup", this)
    }


    // 初始化视图
    open fun initView() {
    }


    //  初始化监听
    open fun initListener() {
        // back key
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Consumes every back press, so the screen can only be left through finishActivity or
            // another explicit finish.
            override fun handleOnBackPressed() {
                // swallow back presses
            }
        })
    }

    // 设置沉浸式状态条
    open fun immersionBar() {
    }


    // 接收通知事件
    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        // A null map drops every event, even those whose handlers read nothing from it, so senders
        // must pass at least an empty map.
        if (param == null) return
        when (key) {
            "eventCallingChanged" -> {
                when (subKey) {
                    "eventSubRoomCallAssist" -> {
                        // The casts throw if a key is missing or holds another type, so senders
                        // must supply exactly these keys and types.
                        val callAssistPosition = param["roomCallAssistPosition"] as Int
                        val callAssistGift = param["roomCallAssist"] as VideoAssistConfig
                        showCallAssistDialog(callAssistPosition, callAssistGift)
                    }

                    "eventSubRoomCallRechargeAssistDialog" -> {
                        // All four values are required, for example titlePic as a String and
                        // countdown as an Int.
                        val titlePic = param["titlePic"] as String
                        val packagePic = param["packagePic"] as String
                        val countdown = param["countdown"] as Int
                        val isNeedRecharge = param["isNeedRecharge"] as Boolean
                        showCallRechargeAssistDialog(titlePic, packagePic, countdown, isNeedRecharge)
                    }

                    "eventSubCallReject" -> {
                        // roomId must be a non-null String; the same rule applies to the hang-up
                        // event below.
                        reject(param["roomId"] as String)
                    }

                    "eventSubShowGiftPanel" -> {
                        showGiftPanel()
                    }

                    "eventSubGoRecharge" -> {
                        showRechargeDialog()
                    }

                    "eventSubFinishCallActivity" -> {
                        finishActivity()
                    }

                    "eventSubRoomUserJoin" -> {
                        loadCallInfo()
                    }

                    "eventSubRoomActiveHangup" -> {
                        onActiveHangup(param["roomId"] as String)
                    }
                }
            }

        }
    }


    /**
     * Like the other open hooks below, this does nothing until a subclass overrides it.
     */
    open fun loadCallInfo() {

    }

    /**
     * 主动挂断
     */
    open fun onActiveHangup(roomId: String) {

    }

    open fun showCallRechargeAssistDialog(
        titlePic: String,
        packagePic: String,
        countdown: Int,
        isNeedRecharge: Boolean
    ) {

    }

    /**
     * The only hook with a default action; an override that skips finish() keeps the screen open.
     */
    open fun finishActivity() {
        finish()
    }

    open fun showCallAssistDialog(callAssistPosition: Int, callAssistGift: VideoAssistConfig) {

    }

    open fun showRechargeDialog() {

    }

    open fun showGiftPanel() {

    }

    override fun onResume() {
        super.onResume()
        // Clears every notification this app has posted, each time the screen comes back to the
        // foreground.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    open fun reject(roomId: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this call the singleton registry would keep referencing the destroyed activity
        // and keep calling it.
        LiveEventManager.instance.unRegisterEvent(this)
    }
}
