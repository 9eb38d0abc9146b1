/*
 * Shows a floating prompt for call-match snatch messages at the bottom end of the current
 * activity, with a countdown and a looping pulse, and hides it again after 3 seconds. Each show
 * cancels any pending hide, sets the call-type icon, starts a 3-second countdown and starts the
 * pulse. The pulse's end listener restarts it until the hide runnable clears the listeners.
 * Tapping asks for the video-record permissions, hides the view and claims the match through the
 * grabMatch API. It then passes the returned room to CallEngine and opens the call room screen.
 */
package com.ry.message.tuikit.component.floatview.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ActivityUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.dp2px
import com.obreren.common.http.httpCoroutine
import com.obreren.common.tools.PermissionsTools
import com.gyf.immersionbar.ImmersionBar
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.api.MessageApiManager
import com.ry.message.tuikit.business.bean.CallMatchSnatchMessageBean
import com.ry.message.tuikit.component.floatview.FloatView
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import java.text.MessageFormat

class CallSnatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var ivSnatchType: AppCompatImageView
    private lateinit var chronometer: Chronometer

    /**
     * Built on first use: one 400 ms pulse that scales from 1.0 to 0.8 over 200 ms, then back to
     * 1.0 over another 200 ms, played in sequence.
     */
    private val mAnimatorSet: AnimatorSet by lazy {
        val pvhZoomInX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f)
        val pvhZoomInY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f)
        val zoomInAnim = ObjectAnimator.ofPropertyValuesHolder(this, pvhZoomInX, pvhZoomInY).setDuration(200)
        zoomInAnim.setInterpolator(AccelerateDecelerateInterpolator())
        //第二段
        val pvhZoomOutX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f)
        val pvhZoomOutY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f)
        val zoomOutAnim = ObjectAnimator.ofPropertyValuesHolder(this, pvhZoomOutX, pvhZoomOutY).setDuration(200)
        zoomOutAnim.setInterpolator(AccelerateDecelerateInterpolator())
        AnimatorSet().apply {
            playSequentially(zoomInAnim, zoomOutAnim)
        }
    }

    override fun initViews(context: Context) {
        val root: View = inflate(context, R.layout.view_call_snatch, this)
        ivSnatchType = findViewById(R.id.ivSnatchType)
        chronometer = findViewById(R.id.chronometer)
        // The same string resource serves as the chronometer format and, in the tick listener, as
        // the MessageFormat pattern filled with the seconds left.
        chronometer.setFormat(context.getString(R.string.call_snatch_countdown))
        // isCountDown exists only from API 24; below that the tick listener still shows the time
        // remaining because it computes it from base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chronometer.isCountDown = true
        }
        chronometer.setOnChronometerTickListener {
            // Milliseconds left until base; integer division gives whole seconds, e.g. with base
            // 3000 ms ahead and 1200 ms elapsed, 1800 is shown as 1.
            val time = chronometer.base - SystemClock.elapsedRealtime()
            it.setText(MessageFormat.format(context.getString(R.string.call_snatch_countdown),time / 1000))
        }

        visibility = View.GONE

        root.setOnClickListener {
            // Uses whichever activity is on top at click time; if there is none the click does
            // nothing, and a permanent denial only hides the prompt.
            ActivityUtils.getTopActivity()?.let { topActivity ->
                PermissionsTools.getPermissions(topActivity, PermissionsTools.videoRecordPermission.asList(), onGranted = {
                    visibility = View.GONE
                    MessageApiManager.instance.apiService.grabMatch().httpCoroutine {
                        val grabMatchRsp = it.data
                        // Any rtcType other than the video-call value is treated as an audio call.
                        val roomType = if(grabMatchRsp.rtcType == RoomType.VIDEO_CALL.value){
                            RoomType.VIDEO_CALL
                        }else{
                            RoomType.AUDIO_CALL
                        }
                        // The room info pairs the local user from MMKVUser with the room owner
                        // returned by the server, and it is handed to CallEngine before the call
                        // room screen is opened.
                        CallEngine.instance.call(
                            C2CCallRoomInfo(
                                grabMatchRsp.roomId,
                                grabMatchRsp.ownerId.toString(),
                                roomType,
                                LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
                                LiveUser(grabMatchRsp.ownerId.toString(), grabMatchRsp.nickname, grabMatchRsp.avatar),
                                grabMatchRsp.chargeDesc,
                                grabMatchRsp.token
                            )
                        )
                        RouterTools.Message.startC2CCallRoomActivity(topActivity)
                    }
                }, permanentDeniedCallBack = { _, _ ->
                    visibility = View.GONE
                })
            }
        }
    }

    override fun onAttachedToWindow(activity: Activity) {
        super.onAttachedToWindow(activity)
        (layoutParams as FrameLayout.LayoutParams).apply {
            // The cast needs the parent to give this view FrameLayout.LayoutParams; any other type
            // throws ClassCastException.
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM or Gravity.END
            // Places the prompt 300 dp above the navigation bar height, so the offset grows on
            // devices with a taller bar.
            bottomMargin = ImmersionBar.getNavigationBarHeight(activity) + 300.dp2px().toInt()
            // Assigning the params back makes the view request a layout with the new size, gravity
            // and margin.
            layoutParams = this
        }
    }

    /**
     * Messages of any other type are ignored.
     */
    override fun show(messageBean: TUIMessageBean) {
        if(messageBean is CallMatchSnatchMessageBean){
            super.show(messageBean)
            // Cancels a hide still pending from an earlier show, so the new prompt gets its full 3
            // seconds.
            stopChronometer()
            postDelayed(runnable, 3000)
            val callMatchSnatchMessage = messageBean.callMatchSnatchMessage
            ivSnatchType.setImageResource(if(callMatchSnatchMessage.rtcType == RoomType.VIDEO_CALL.value) R.drawable.icon_snatch_video_call else R.drawable.icon_snatch_audio_call)
            // Setting base 3000 ms ahead makes the countdown start at 3 and reach 0 about when the
            // hide runnable fires.
            chronometer.base = SystemClock.elapsedRealtime() + 3000
            chronometer.start()

            // Restarting from onAnimationEnd makes the pulse loop until this listener is removed.
            mAnimatorSet.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    mAnimatorSet.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            mAnimatorSet.start()
        }
    }

    var runnable: Runnable = Runnable {
        // Listeners must be removed before end(), because end() fires onAnimationEnd, which would
        // otherwise start the pulse again.
        mAnimatorSet.removeAllListeners()
        mAnimatorSet.end()
        visibility = View.GONE
    }

    private fun stopChronometer() {
        // Stops the ticks and drops any pending hide, leaving the view's visibility as it is.
        chronometer.stop()
        removeCallbacks(runnable)
    }
}
