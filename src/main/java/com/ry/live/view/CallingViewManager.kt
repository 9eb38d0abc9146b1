/*
 * Drives the screens of a one-to-one call, either as a full-screen view inside the call activity
 * or as a floating window while the user is elsewhere. attachToCallActivity builds the full view
 * and detachToCallActivity clears it. enableFloatWindow(true) opens the chat screen and shows the
 * floating view. updateCallStatus sends CALLING, WAITING or NONE to builder methods that read room
 * info from CallEngine and post their work onto each view's UI thread. Each builder updates
 * whichever of the two nullable views currently exists, and the remaining methods forward billing
 * and assist-layout updates to the full view.
 */
package com.ry.live.view

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.ry.live.CallEngine
import com.ry.live.R
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.CallStatus
import com.ry.live.base.RoomType
import com.ry.live.base.VideoAssistConfig
import com.ry.live.tools.LiveTools
import com.ry.live.tools.toastShort
import com.ry.live.view.floatwindow.FloatCallView
import com.ry.live.view.floatwindow.FloatWindowManager
import com.ry.live.view.function.BaseFunctionView
import com.ry.live.view.function.CallingAudioFunctionView
import com.ry.live.view.function.CallingAudioUserRenderView
import com.ry.live.view.function.CallingInviteFunctionView
import com.ry.live.view.function.CallingRechargeRemindFloatView
import com.ry.live.view.function.CallingSwitchCameraFunctionView
import com.ry.live.view.function.CallingVideoFunctionView
import com.ry.live.view.function.CallingVideoUserRenderView
import com.ry.live.view.function.CallingWaitFunctionView
import com.ry.live.view.root.CallingC2CView
import java.text.MessageFormat

/**
 * 通话中视图管理器
 */
class CallingViewManager(application: Application) {
    private val TAG: String = javaClass.simpleName

    /**
     * Application context: it outlives any call activity and backs every string, intent and the
     * float window used here.
     */
    private val mContext: Context = application.applicationContext
    /**
     * Set only between attachToCallActivity and detachToCallActivity or closeCallingView; every
     * update below is skipped while it is null.
     */
    private var mBaseCallView: BaseCallView? = null
    /**
     * Set only while the float window is shown; cleared on tap, on disable and when the call ends.
     */
    private var mFloatCallView: FloatCallView? = null

    private var mEnableFloatWindow = false
    /**
     * With a live room, the chat activity is launched first, then the float view is created, given
     * its tap handler, shown and filled for the current status. Without room info only the flag
     * changes.
     */
    fun enableFloatWindow(enable: Boolean) {
        mEnableFloatWindow = enable
        if (enable) {
            val callRoomInfo = CallEngine.getInstance().callRoomInfo
            if (callRoomInfo != null) {
                // 启动聊天页面
                val intentChat = Intent().apply {
                    setClassName(mContext.packageName, "com.ry.message.ui.activity.C2CChatActivity")
                    putExtra("chatType", 1)
                    putExtra("chatId", callRoomInfo.other.userId)
                    putExtra("chatName", callRoomInfo.other.nickname)
                    putExtra("faceUrl", callRoomInfo.other.avatar)
                    // NEW_TASK is added only on API 23 and below or API 28 and above.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                mContext.startActivity(intentChat)

                // 启动悬浮通话视图
                mFloatCallView = FloatCallView(mContext)
                with(LiveTools) {
                    // A tap reopens the call room activity, then removes the float window and
                    // drops the reference, so later builders skip it.
                    mFloatCallView?.setOnShakeProofClickListener {
                        val intent = Intent().apply {
                            setClassName(mContext.packageName, "com.ry.message.ui.activity.C2CCallRoomActivity")
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        mContext.startActivity(intent)

                        FloatWindowManager.getInstance().stopFloatView(mContext)
                        mFloatCallView = null
                    }
                }
                // The window is shown before it has content; the builders below post that content
                // onto it.
                FloatWindowManager.getInstance().startFloatView(mContext, mFloatCallView)

                when (CallEngine.getInstance().callStatus) {
                    CallStatus.CALLING -> initC2CDuringCallView()
                    CallStatus.WAITING -> initC2CWaitingCallView()
                    // With no call in progress, the float window that was just shown is taken down
                    // again.
                    CallStatus.NONE -> {
                        mFloatCallView = null
                        FloatWindowManager.getInstance().stopFloatView(mContext)
                    }
                }
            }
        } else {
            // Disabling removes the float window whatever the call status is.
            FloatWindowManager.getInstance().stopFloatView(mContext)
            mFloatCallView = null
        }
    }

    /**
     * 在通话页面时, 将视图附加到父容器上
     */
    fun attachToCallActivity(rootView: ViewGroup) {
        mEnableFloatWindow = false
        mBaseCallView = CallingC2CView(rootView.context)
        rootView.addView(mBaseCallView)

        // Brings the new view to the engine's current state at once instead of waiting for the
        // next status change.
        updateCallStatus(CallEngine.getInstance().callStatus)
    }

    /**
     * 在离开通话页面时, 清除通话视图
     */
    fun detachToCallActivity() {
        mEnableFloatWindow = true

        // Child views are cleared before the reference is dropped, so nothing stays attached to
        // the activity's root.
        mBaseCallView?.clearAllViews()
        mBaseCallView = null
    }

    /**
     * Each builder reads room info from CallEngine itself, so this should be called after the
     * engine's state has been updated.
     */
    fun updateCallStatus(callState: CallStatus) {
        when (callState) {
            CallStatus.CALLING -> initC2CDuringCallView()
            CallStatus.WAITING -> initC2CWaitingCallView()
            CallStatus.NONE -> closeCallingView()
        }
    }

    /**初始化等待中的视图*/
    private fun initC2CWaitingCallView() {
        // Without room info, neither view is touched.
        val callRoomInfo = CallEngine.getInstance().callRoomInfo ?: return

        // post queues the block on the view's UI thread, so callers need not be on the main
        // thread.
        mBaseCallView?.let { it.post {
            // 以下逻辑在主线程执行
            val hint: String
            val callingFunctionView: BaseFunctionView
            // The caller gets the in-call hint and the invite panel; the callee gets the
            // invitation hint and the wait panel.
            if (callRoomInfo.isCaller) {
                hint = when (callRoomInfo.roomType) {
                    RoomType.AUDIO_CALL -> mContext.getString(R.string.audio_call_in_call)
                    RoomType.VIDEO_CALL -> mContext.getString(R.string.video_call_in_call)
                }
                callingFunctionView = CallingInviteFunctionView(it.context)
            } else {
                hint = when (callRoomInfo.roomType) {
                    RoomType.AUDIO_CALL -> mContext.getString(R.string.invite_you_audio_call)
                    RoomType.VIDEO_CALL -> mContext.getString(R.string.invite_you_video_call)
                }
                callingFunctionView = CallingWaitFunctionView(it.context)
            }
            // For video with freeVideoSecond 60, the text is the formatted free-seconds line, a
            // newline, then the charge line; with 0, only the charge line.
            val msg = when (callRoomInfo.roomType) {
                RoomType.AUDIO_CALL -> MessageFormat.format(mContext.getString(R.string.this_audio_call_charge), callRoomInfo.charge)
                RoomType.VIDEO_CALL -> {
                    val tmpTips = StringBuilder()
                    if (callRoomInfo.freeVideoSecond > 0L) {
                        tmpTips.append(MessageFormat.format(mContext.getString(R.string.free_call_second), callRoomInfo.freeVideoSecond)).append("\n")
                    }
                    tmpTips.append(MessageFormat.format(mContext.getString(R.string.this_video_call_charge), callRoomInfo.charge))
                    tmpTips.toString()
                }
            }

            // Cleared first, so the updates below start from an empty layout.
            it.clearAllViews()
            it.updateCallingHint(hint)
            // The timer shows 0 while waiting; during a call createTime is passed instead.
            it.updateCallTimeView(0L)
            it.updateUserRenderView(CallingAudioUserRenderView(it.context).apply {
                updateUserInfo(callRoomInfo.other)
            })
            it.updateBackgroundImage(callRoomInfo.other.avatar, callRoomInfo.videoShow)
            it.updateCallChargeRemind(msg)
            it.updateFunctionView(callingFunctionView)
        } }

        // The float view only switches to its waiting state; it needs no room data.
        mFloatCallView?.let { it.post {
            it.showWaitingView()
        } }
    }

    /**初始化通话中的视图*/
    private fun initC2CDuringCallView() {
        val callRoomInfo = CallEngine.getInstance().callRoomInfo ?: return

        mBaseCallView?.let { it.post {
            // 以下逻辑在主线程执行
            it.clearAllViews()

            // Stays empty for audio calls; video calls show the other user's nickname.
            var hint = ""
            val callingFunctionView: BaseFunctionView
            var userRenderView: BaseFunctionView? = null
            val switchedCameraView: BaseFunctionView?
            val chargeRemindText: String
            when (callRoomInfo.roomType) {
                RoomType.AUDIO_CALL -> {
                    chargeRemindText = MessageFormat.format(mContext.getString(R.string.this_audio_call_charge), callRoomInfo.charge)

                    userRenderView = CallingAudioUserRenderView(it.context).apply {
                        updateUserInfo(callRoomInfo.other)
                        updateRemoteMicrophoneMuteStatus(CallEngine.getInstance().isMuteRemoteMicrophone)
                    }
                    // Audio calls have no camera switch, so null is passed on to clear it.
                    switchedCameraView = null
                    callingFunctionView = CallingAudioFunctionView(it.context)
                }
                RoomType.VIDEO_CALL -> {
                    hint = callRoomInfo.other.nickname

                    switchedCameraView = CallingSwitchCameraFunctionView(it.context)

                    // The remote camera and mic states are read from the engine now, so the view
                    // is correct at first draw.
                    userRenderView = CallingVideoUserRenderView(it.context).apply {
                        updateRemoteCameraOpenStatus(CallEngine.getInstance().isEnableRemoteCamera)
                        updateRemoteMicrophoneMuteStatus(CallEngine.getInstance().isMuteRemoteMicrophone)
                    }
                    val tmpTips = StringBuilder()
                    if (callRoomInfo.freeVideoSecond > 0L) {
                        tmpTips.append(MessageFormat.format(mContext.getString(R.string.free_call_second), callRoomInfo.freeVideoSecond)).append("\n")
                    }
                    tmpTips.append(MessageFormat.format(mContext.getString(R.string.this_video_call_charge), callRoomInfo.charge))
                    chargeRemindText = tmpTips.toString()

                    callingFunctionView = CallingVideoFunctionView(it.context)
                }
            }

            it.updateCallingHint(hint)
            // createTime is passed so the timer counts from the call's start rather than from this
            // redraw.
            it.updateCallTimeView(callRoomInfo.createTime)
            it.updateSwitchCameraFunctionView(switchedCameraView)
            it.updateUserRenderView(userRenderView)
            it.updateCallChargeRemind(chargeRemindText)
            it.updateFunctionView(callingFunctionView)
        } }

        mFloatCallView?.let { it.post {
            when (callRoomInfo.roomType) {
                RoomType.AUDIO_CALL -> {
                    it.showAudioView(callRoomInfo.other.avatar, callRoomInfo.createTime)
                }
                RoomType.VIDEO_CALL -> {
                    val videoView = it.showVideoView(callRoomInfo.createTime)
                    // The remote stream is keyed as roomId_userId, for example room "r1" and user
                    // "u2" give "r1_u2", and is routed into the float view's video surface.
                    CallEngine.getInstance().updateRemoteVideoRenderView("${callRoomInfo.roomId}_${callRoomInfo.other.userId}", videoView)
                }
            }
        } }
    }

    /**
     * endTime is in epoch milliseconds; content is a MessageFormat pattern that receives the
     * remaining seconds.
     */
    fun updateRechargeRemind(content: String, endTime: Long) {
        mBaseCallView?.apply {
            // Only a future endTime shows the countdown view; 0 or a past time removes it with
            // null.
            if (endTime > 0L && endTime > System.currentTimeMillis()) {
                updateFloatView(CallingRechargeRemindFloatView(this@CallingViewManager.mContext).apply {
                    updateEndTime(endTime)
                })
            } else {
                updateFloatView(null)
            }
        }

        if (mFloatCallView != null) {
            if (endTime > 0L && endTime > System.currentTimeMillis()) {
                // Example: endTime 30,500 ms ahead gives 30 through integer division, which is
                // formatted into content and toasted, because the float window has no countdown
                // view.
                toastShort(mContext, MessageFormat.format(content, (endTime - System.currentTimeMillis()) / 1000))
            }
        }
    }

    /**
     * This and the next two methods only reach the full view and do nothing while it is detached.
     */
    fun updateResidueDuration(second: Int) {
        mBaseCallView?.updateResidueDuration(second)
    }

    fun updateAssistLayout(videoAssistConfig: List<VideoAssistConfig>) {
        mBaseCallView?.updateAssistLayout(videoAssistConfig)
    }

    fun onAssistedAtAssistLayout(assistPosition: Int) {
        mBaseCallView?.onAssistedAtAssistLayout(assistPosition)
    }

    private fun closeCallingView() {
        // The posted block keeps its own reference, so clearing still runs after the field is
        // nulled below.
        mBaseCallView?.let { it.post {
            it.clearAllViews()
        } }
        mBaseCallView = null

        // Only the reference to the float view is dropped here.
        mFloatCallView = null
    }
}
