/*
 * Call screen for a one-to-one call. It inflates its layout, holds the timers, progress ring,
 * assist list, error banner and media containers, and overrides the BaseCallView update hooks as
 * call state changes. The call chronometer is the shared clock: each tick recomputes the elapsed
 * seconds, refreshes the free-video charge text, counts down the remaining-time ring and advances
 * the assist entries. The ring, the assist list and the error banner each keep state in fields
 * (mResidueDuration, mVideoAssistConfigList with isNeedUpdateAssist, mLocalError with
 * mLocalRetry), so later hooks and ticks build on earlier ones. initView must run before any hook
 * touches a view, because every view field is lateinit and is assigned only there.
 */
package com.ry.live.view.root

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ry.live.CallEngine
import com.ry.live.R
import com.ry.live.base.CallStatus
import com.ry.live.base.PlayerState
import com.ry.live.base.PublisherState
import com.ry.live.base.RoomType
import com.ry.live.base.VideoAssistConfig
import com.ry.live.tools.LiveTools
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener
import com.ry.live.view.BaseCallView
import com.ry.live.zego.ZegoPlayerManger

import java.text.MessageFormat

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

class CallingC2CView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCallView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var statusBarView: View // 状态栏填充
    private lateinit var ivCallBackground: AppCompatImageView // 拨号背景图
    private lateinit var layoutUserRender: FrameLayout // 包裹 远端视频播放 view 的容器
    private lateinit var btnWindow: AppCompatImageView // 小窗口按钮
    internal lateinit var ivRedFlashing: AppCompatImageView // 红闪
    private lateinit var layoutFunctionSwitchCamera: FrameLayout // 切换摄像头功能
    private lateinit var tvCallHint: AppCompatTextView // 通话提示
    private lateinit var chronometer: Chronometer // 通话计时
    private lateinit var progressBarMask: AppCompatImageView
    private lateinit var progressBar: ProgressBar // 剩余通话时长低于5分钟，它负责外环5分钟进度
    private lateinit var layoutVideoAssist: LinearLayoutCompat // 视频助力列表
    private lateinit var chronometerCountdown: Chronometer // 通话倒计时
    private lateinit var layoutLocalErrorRemind: LinearLayoutCompat // 错误提示
    private lateinit var tvLocalErrorRemind: AppCompatTextView // 错误提示内容
    private lateinit var btnRetry: AppCompatButton // 再次尝试
    private lateinit var layoutFloatView: LinearLayoutCompat // 浮层 view 容器
    private lateinit var tvCallTips: AppCompatTextView // 通话提示
    private lateinit var tvCallChargeRemind: AppCompatTextView // 收费标准
    private lateinit var layoutFunction: FrameLayout // 功能列表
    /**
     * Set when a non-empty assist list arrives. It is cleared once the last entry has ended or
     * been assisted. While false, chronometer ticks skip the assist scan.
     */
    private var isNeedUpdateAssist: Boolean = false
    /**
     * Copy of the latest assist configs. Index i matches child i of layoutVideoAssist, and the
     * per-index handlers below rely on that.
     */
    private var mVideoAssistConfigList: MutableList<VideoAssistConfig> = mutableListOf()
    /**
     * Remaining seconds shown by the ring. Ticks decrement it only while it is within 0..360, so a
     * value above 360 stays put until updateResidueDuration sets a new one. After reaching 0 it
     * stops at -1.
     */
    private var mResidueDuration: Int = 0 // 外环通话时长
    /**
     * Kept even while a remote error is on screen, so that it can be shown again once the remote
     * error clears.
     */
    private var mLocalError: String = "" // 当前本地错误提示
    private var mLocalRetry: (() -> Unit)? = null // 当前本地错误的重试操作
    /**
     * Created on first access. updateResidueProgress starts it below 120 seconds left and cancels
     * it outside the countdown bands, and detach cancels it too.
     */
    private val mFlashingAnimator: Animator by lazy(CallingC2CViewMFlashingAnimatorClosure2(context, this)) // 红闪开始/停止

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_backgroud_c2c_view, this)

        statusBarView = findViewById(R.id.statusBarView)
        ivCallBackground = findViewById(R.id.ivCallBackground)
        layoutUserRender = findViewById(R.id.layoutUserRender)
        btnWindow = findViewById(R.id.btnWindow)
        ivRedFlashing = findViewById(R.id.ivRedFlashing)
        layoutFunctionSwitchCamera = findViewById(R.id.layoutFunctionSwitchCamera)
        tvCallHint = findViewById(R.id.tvCallHint)
        chronometer = findViewById(R.id.chronometer)
        progressBar = findViewById(R.id.progressBar)
        progressBarMask = findViewById(R.id.progressBarMask)
        layoutVideoAssist = findViewById(R.id.layoutCallAssist)
        chronometerCountdown = findViewById(R.id.chronometerCountdown)
        layoutLocalErrorRemind = findViewById(R.id.layoutLocalErrorRemind)
        tvLocalErrorRemind = findViewById(R.id.tvLocalErrorRemind)
        btnRetry = findViewById(R.id.btnRetry)
        layoutFloatView = findViewById(R.id.layoutFloatView)
        tvCallTips = findViewById(R.id.tvCallTips)
        tvCallChargeRemind = findViewById(R.id.tvCallChargeRemind)
        layoutFunction = findViewById(R.id.layoutFunction)

        // Sizes the placeholder to the real status bar height so the content below starts under
        // the status bar.
        statusBarView.layoutParams.height = LiveTools.getStatusBarHeight()

        chronometer.setOnChronometerTickListener { c: Chronometer ->
            val callSecond = (SystemClock.elapsedRealtime() - c.base) / 1000
            handleFreeVideoCallChronometer(callSecond)
            // At 0 this still runs once and takes the value to -1, which empties the ring. After
            // that, ticks no longer change it.
            if (mResidueDuration in 0..360) {
                mResidueDuration--
                updateResidueProgress()
            }
            updateVideoAssistUI(callSecond)
        }

        // Every progress value set in updateResidueProgress falls in 0..360: (300-120)*2 = 360 and
        // 119*3 = 357.
        progressBar.max = 360
        // 非视频通话时，倒计时进度不展示
        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        // The countdown views are hidden only when room info exists and the room is not a video
        // call. With no room info yet, they keep their layout defaults.
        if (callRoomInfo != null && callRoomInfo.roomType != RoomType.VIDEO_CALL) {
            progressBar.visibility = GONE
            progressBarMask.visibility = GONE
            chronometerCountdown.visibility = GONE
        }
    }

    override fun hideBottomFunctionView() {
        super.hideBottomFunctionView()
        // The labelled run block lets a guard return from the block alone. The same pattern is
        // used throughout the class.
        run onProcessMainStuff@ {
            if (CallEngine.getInstance().callStatus != CallStatus.CALLING)
                return@onProcessMainStuff
            if (layoutFunction.visibility == VISIBLE) {
                // Hiding also drops the pending auto-hide post.
                layoutFunction.removeCallbacks(delayHideRunnable)
                layoutFunction.visibility = GONE
            }
        }
    }

    /**
     * During a call, background taps toggle the function list. Showing it schedules an auto-hide
     * after 5000 ms. Any pending hide is removed first, so repeated taps never leave two posts
     * queued.
     */
    override fun onProcessBackgroundClickEvent() {
        super.onProcessBackgroundClickEvent()
        run onProcessMainStuff@ {
            if (CallEngine.getInstance().callStatus != CallStatus.CALLING)
                return@onProcessMainStuff
            if (layoutFunction.visibility == VISIBLE) {
                layoutFunction.removeCallbacks(delayHideRunnable)
                layoutFunction.visibility = GONE
            } else {
                layoutFunction.removeCallbacks(delayHideRunnable)
                layoutFunction.visibility = VISIBLE
                layoutFunction.postDelayed(delayHideRunnable, 5000)
            }
        }
    }

    /**
     * Lazy so that one Runnable instance is reused, because removeCallbacks only cancels posts of
     * that same instance.
     */
    private val delayHideRunnable: Runnable by lazy { Runnable { layoutFunction.visibility = GONE } }

    /**
     * Rebuilds the charge text on every tick. With freeVideoSecond 60 at callSecond 45, 15 seconds
     * remain, so the text shows the free-seconds line plus the charge line. From callSecond 60 on,
     * only the charge line remains. Audio calls, or calls with no free seconds, leave the text
     * untouched.
     */
    private fun handleFreeVideoCallChronometer(callSecond: Long) {
        val callRoomInfo = CallEngine.getInstance().callRoomInfo
        run onProcessMainStuff@ {
            if (callRoomInfo == null || callRoomInfo.roomType == RoomType.AUDIO_CALL || callRoomInfo.freeVideoSecond <= 0L)
                return@onProcessMainStuff
            val remainSecond = callRoomInfo.freeVideoSecond - callSecond
            val content = if (remainSecond > 0L) {
                MessageFormat.format(mContext.getString(R.string.free_call_second), remainSecond) + "\n" +
                        MessageFormat.format(mContext.getString(R.string.this_video_call_charge), callRoomInfo.charge)
            } else {
                MessageFormat.format(mContext.getString(R.string.this_video_call_charge), callRoomInfo.charge)
            }
            updateCallChargeRemind(content)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        run onProcessMainStuff@ {
            // Tapping the window button asks mCallingAction to enable the floating window.
            btnWindow.setOnShakeProofClickListener { mCallingAction.enableFloatWindow() }
        }
    }

    /**
     * Restarts the countdown chronometer so it reads the given seconds down to zero; count-down
     * mode exists only from API 24. It then shows the ring and seeds mResidueDuration so ticks
     * continue from there. For example, 200 seconds gives ring progress (200-120)*2 = 160 with a
     * full secondary ring.
     */
    override fun updateResidueDuration(second: Int) {
        super.updateResidueDuration(second)
        run onProcessMainStuff@ {
            chronometerCountdown.stop()
            // The base is set in the future, so the chronometer display is the time remaining
            // until that moment.
            chronometerCountdown.base = SystemClock.elapsedRealtime() + second * 1000
            chronometerCountdown.visibility = VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 设置false时:当前时间00:00,每隔1秒向上增加时间00:01 00:02
                // 设置true  :当前时间01:00,每隔1秒向下倒数时间00:59 00:58
                chronometerCountdown.isCountDown = true
            }
            chronometerCountdown.start()

            progressBar.visibility = VISIBLE
            mResidueDuration = second
            updateResidueProgress()
        }
    }

    /**
     * Maps the remaining seconds onto the 0..360 ring in two bands. From 300 down to 120, the
     * primary progress drains at 2 units per second while the secondary stays full. From 119 down
     * to 1, the primary is empty and the secondary drains at 3 per second while the red flash
     * runs. For example, 210 gives 180/360, 60 gives 0/180, and 0 or -1 empties both. Anything
     * above 300 or below -1 fills both and stops the flash.
     */
    private fun updateResidueProgress() {
        when (mResidueDuration) {
            in 120..300 -> {
                progressBar.progress = (mResidueDuration - 120) * 2
                progressBar.secondaryProgress = 360
            }
            in 1..119 -> {
                progressBar.progress = 0
                progressBar.secondaryProgress = mResidueDuration * 3
                if (mFlashingAnimator.isRunning)
                    // The flash is started only when idle, so the animation does not restart on
                    // every tick.
                    return
                mFlashingAnimator.start()
            }
            in -1..0 -> {
                progressBar.progress = 0
                progressBar.secondaryProgress = 0
            }
            else -> {
                progressBar.progress = 360
                progressBar.secondaryProgress = 360
                if (mFlashingAnimator.isRunning) {
                    // Alpha is reset because cancelling leaves the flash view at whatever opacity
                    // the animation had reached.
                    ivRedFlashing.alpha = 0f
                    mFlashingAnimator.cancel()
                }
            }
        }
    }

    /**
     * Scans the assist configs against the current second and assumes they are ordered by
     * triggerSecond: the first entry not yet triggered stops the scan. Only exact matches fire, so
     * a start or lapse happens on the tick whose second equals the trigger or end. With entries
     * 10..40 and 60..90: at 10, entry 0 starts and the scan stops at entry 1. At 40, entry 0
     * lapses. At 91, the last entry is past its end and updates are switched off.
     */
    private fun updateVideoAssistUI(callSecond: Long) {
        if (mVideoAssistConfigList.isEmpty() || !isNeedUpdateAssist)
            return
        val lastIndex = mVideoAssistConfigList.size - 1
        for ((index, videoAssistConfig) in mVideoAssistConfigList.withIndex()) {
            when {
                callSecond < videoAssistConfig.triggerSecond -> break
                index == lastIndex && callSecond > videoAssistConfig.endSecond -> {
                    isNeedUpdateAssist = false
                    break
                }
                callSecond == videoAssistConfig.triggerSecond -> onStartAssistAtAssistLayout(index, videoAssistConfig.free)
                callSecond == videoAssistConfig.endSecond -> onLapseAtAssistLayout(index)
            }
        }
    }

    /**
     * Replaces the list and rebuilds one child per config in the same order. Each child is put in
     * the state it should have at the current call second, so a list that arrives mid-call is
     * shown correctly. An empty list changes nothing and keeps the old entries.
     */
    override fun updateAssistLayout(videoAssistConfig: List<VideoAssistConfig>) {
        super.updateAssistLayout(videoAssistConfig)
        run onProcessMainStuff@ {
            if (videoAssistConfig.isEmpty())
                return@onProcessMainStuff
            isNeedUpdateAssist = true

            mVideoAssistConfigList.clear()
            mVideoAssistConfigList.addAll(videoAssistConfig)
            layoutVideoAssist.removeAllViews()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val callSecond = (elapsedRealtime - chronometer.base) / 1000
            for ((index, config) in mVideoAssistConfigList.withIndex()) {
                // 提前插入占位
                val callingAssistView = CallingAssistView(context)
                updateCallingAssistView(callingAssistView, config, callSecond)
                val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A 16dp gap separates entries, with none above the first.
                layoutParams.topMargin = if (index == 0) 0 else LiveTools.dp2px(context, 16f)
                layoutVideoAssist.addView(callingAssistView, layoutParams)
                callingAssistView.setOnShakeProofClickListener(onClickListener = CallingC2CViewUpdateAssistLayoutClosure1x1(config, index))
                // If the last entry has already ended, later ticks skip the scan entirely.
                if (index == mVideoAssistConfigList.size - 1 && callSecond >= config.endSecond) {
                    isNeedUpdateAssist = false
                }
            }
        }
    }

    /**
     * Picks one state in priority order. An entry not yet triggered is hidden. An endSecond within
     * 1..callSecond marks it lapsed, so an endSecond of 0 or less never counts as ended. An
     * assisted config shows as assisted. Otherwise it shows as started with its free flag.
     */
    private fun updateCallingAssistView(assistView: CallingAssistView, videoAssistConfig: VideoAssistConfig, callSecond: Long) {
        when {
            callSecond < videoAssistConfig.triggerSecond -> assistView.visibility = GONE
            videoAssistConfig.endSecond in 1..callSecond -> {
                assistView.visibility = VISIBLE
                assistView.onLapse()
            }
            videoAssistConfig.isAssist -> {
                assistView.visibility = VISIBLE
                assistView.onAssisted()
            }
            else -> {
                assistView.visibility = VISIBLE
                assistView.onStartAssist(videoAssistConfig.free)
            }
        }
    }

    private fun onStartAssistAtAssistLayout(assistPosition: Int, isFree: Boolean) {
        run onProcessMainStuff@ {
            // A position past the current children is ignored rather than throwing on the lookup.
            if (assistPosition >= layoutVideoAssist.childCount)
                return@onProcessMainStuff
            val assistView = layoutVideoAssist[assistPosition] as CallingAssistView
            assistView.visibility = VISIBLE
            assistView.onStartAssist(isFree)
        }
    }

    /**
     * Once the last entry is assisted, ticks stop scanning the assist list.
     */
    override fun onAssistedAtAssistLayout(assistPosition: Int) {
        run onProcessMainStuff@ {
            if (assistPosition >= layoutVideoAssist.childCount)
                return@onProcessMainStuff
            (layoutVideoAssist[assistPosition] as CallingAssistView).onAssisted()
            if (assistPosition == layoutVideoAssist.childCount - 1)
                isNeedUpdateAssist = false
        }
    }

    private fun onLapseAtAssistLayout(assistPosition: Int) {
        run onProcessMainStuff@ {
            if (assistPosition >= layoutVideoAssist.childCount)
                return@onProcessMainStuff
            val assistView = layoutVideoAssist[assistPosition] as CallingAssistView
            // A child that is both disabled and selected is left as it is, and it does not switch
            // off the scan.
            if (!assistView.isEnabled && assistView.isSelected)
                return@onProcessMainStuff
            assistView.onLapse()
            if (assistPosition == layoutVideoAssist.childCount - 1)
                isNeedUpdateAssist = false
        }
    }

    /**
     * Empty content keeps whatever tip was shown before. The tip takes this view's own visibility
     * rather than being forced visible.
     */
    override fun updateCallTips(content: String) {
        super.updateCallTips(content)
        run onProcessMainStuff@ {
            if (content.isEmpty())
                return@onProcessMainStuff
            tvCallTips.visibility = visibility
            tvCallTips.text = content
        }
    }

    override fun updateWindowFunctionView(isEnable: Boolean) {
        super.updateWindowFunctionView(isEnable)
        btnWindow.visibility = if (isEnable) VISIBLE else GONE
    }

    override fun updateSwitchCameraFunctionView(view: View?) {
        super.updateSwitchCameraFunctionView(view)
        // Swaps in the supplied camera-switch view; null just empties the slot.
        layoutFunctionSwitchCamera.removeAllViews()
        if (view != null) {
            layoutFunctionSwitchCamera.addView(view)
        }
    }

    override fun updateCallingHint(hint: String) {
        super.updateCallingHint(hint)
        run onProcessMainStuff@ {
            if (hint.isEmpty()) {
                tvCallHint.visibility = GONE
            } else {
                tvCallHint.visibility = VISIBLE
                tvCallHint.text = hint
            }
        }
    }

    /**
     * startTime is used directly as the chronometer base, so it must be on the
     * SystemClock.elapsedRealtime clock that the tick listener and updateAssistLayout subtract
     * from. A value of 0 or less stops and hides the timer.
     */
    override fun updateCallTimeView(startTime: Long) {
        super.updateCallTimeView(startTime)
        run onProcessMainStuff@ {
            if (startTime > 0L) {
                chronometer.visibility = VISIBLE
                chronometer.base = startTime
                chronometer.start()
            } else {
                chronometer.stop()
                chronometer.visibility = GONE
            }
        }
    }

    /**
     * The media player is destroyed before the container is cleared, because updateBackgroundImage
     * may have placed its video TextureView in this same container.
     */
    override fun updateUserRenderView(view: View?) {
        super.updateUserRenderView(view)
        run onProcessMainStuff@ {
            ZegoPlayerManger.getInstance().destroyMediaPlayer()
            layoutUserRender.removeAllViews()
            if (view != null) {
                layoutUserRender.addView(view)
            }
        }
    }

    /**
     * The content is replaced in any call status, but the list is shown, with the 5000 ms
     * auto-hide, only during CALLING.
     */
    override fun updateFunctionView(view: View?) {
        super.updateFunctionView(view)
        layoutFunction.removeAllViews()
        run onProcessMainStuff@ {
            if (view != null) {
                layoutFunction.addView(view)
            }

            val callingStatus = CallEngine.getInstance().callStatus
            if (callingStatus != CallStatus.CALLING)
                return@onProcessMainStuff
            layoutFunction.removeCallbacks(delayHideRunnable)
            layoutFunction.visibility = VISIBLE
            layoutFunction.postDelayed(delayHideRunnable, 5000)
        }
    }

    override fun updateCallChargeRemind(text: String) {
        super.updateCallChargeRemind(text)
        run onProcessMainStuff@ {
            tvCallChargeRemind.text = text
        }
    }

    /**
     * Replaces the float content; null leaves the container empty.
     */
    override fun updateFloatView(view: View?) {
        super.updateFloatView(view)
        layoutFloatView.removeAllViews()
        if (view != null) {
            layoutFloatView.addView(view)
        }
    }

    /**
     * Chooses one background source, and a video URL wins over an image. With neither, the image
     * view's background drawable is cleared. The video plays muted on a TextureView inserted at
     * index 0 of the render container, so it is drawn behind views added later.
     * updateUserRenderView tears it down.
     */
    override fun updateBackgroundImage(imageUrl: String, videoShow: String) {
        super.updateBackgroundImage(imageUrl, videoShow)
        run onProcessMainStuff@ {
            when {
                videoShow.isNotEmpty() -> {
                    val textureView = TextureView(context)
                    layoutUserRender.addView(textureView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    ZegoPlayerManger.getInstance().createMediaPlayer()
                    ZegoPlayerManger.getInstance().setVolume(0)
                    ZegoPlayerManger.getInstance().loadResource(textureView, videoShow, true, true, CallingC2CViewUpdateBackgroundImageClosure, CallingC2CViewUpdateBackgroundImageClosure2, CallingC2CViewUpdateBackgroundImageClosure3)
                }
                imageUrl.isNotEmpty() -> {
                    // Applies a blur with radius 25 and sampling 4, then crops to this view's
                    // width and height at the moment of the call.
                    Glide.with(context)
                        .load(imageUrl)
                        .apply(
                            RequestOptions()
                                .transform(
                                    BlurTransformation(25, 4),
                                    CropTransformation(width, height)
                                )
                        )
                        .into(ivCallBackground)
                }
                else -> {
                    ivCallBackground.background = null
                }
            }
        }
    }

    /**
     * A remote error is shown without replacing the stored local one. An empty remote error
     * restores the local error and its retry, or hides the banner when there is no local error.
     */
    override fun updateRemoteErrorRemind(error: String) {
        super.updateRemoteErrorRemind(error)
        run onProcessMainStuff@ {
            // 远端错误清除后，仍在的本地错误重新显示
            if (error.isEmpty()) showErrorRemind(mLocalError, mLocalRetry) else showErrorRemind(error, null)
        }
    }

    override fun updatePublisherStatus(streamID: String, state: PublisherState) {
        super.updatePublisherStatus(streamID, state)
        // NO_PUBLISH shows the publisher error with a retry that publishes the same stream again.
        // The other listed states clear the local error. The when lists each state, so both vals
        // get assigned.
        run onProcessMainStuff@ {
            val errorMessage: String
            val retryAction: (() -> Unit)?
            when (state) {
                PublisherState.NO_PUBLISH -> {
                    errorMessage = context.getString(R.string.call_error_publisher_stream)
                    retryAction = { mCallingAction.startPublishingStream(streamID) }
                }
                PublisherState.PUBLISH_REQUESTING,
                PublisherState.PUBLISHING -> {
                    errorMessage = ""
                    retryAction = null
                }
            }
            updateLocalErrorRemind(errorMessage, retryAction)
        }
    }

    override fun updatePlayerStatus(streamID: String, state: PlayerState) {
        super.updatePlayerStatus(streamID, state)
        // Playback follows the same pattern: NO_PLAY offers a retry that plays streamID again, and
        // the other states clear the error.
        run onProcessMainStuff@ {
            val errorMessage: String
            val retryAction: (() -> Unit)?
            when (state) {
                PlayerState.NO_PLAY -> {
                    errorMessage = context.getString(R.string.call_error_player_stream)
                    retryAction = { mCallingAction.startPlayingStream(streamID) }
                }
                PlayerState.PLAY_REQUESTING,
                PlayerState.PLAYING -> {
                    errorMessage = ""
                    retryAction = null
                }
            }
            updateLocalErrorRemind(errorMessage, retryAction)
        }
    }

    /**
     * Stores the error and retry before showing them, so a remote error that clears later can
     * restore them. The banner updates at once and replaces any remote error on screen.
     */
    override fun updateLocalErrorRemind(error: String, onRetryClick: (() -> Unit)?) {
        super.updateLocalErrorRemind(error, onRetryClick)
        mLocalError = error
        mLocalRetry = onRetryClick
        run onProcessMainStuff@ {
            showErrorRemind(error, onRetryClick)
        }
    }

    /**
     * Empty text hides the banner. Otherwise the retry button gets a new listener wrapping
     * onRetryClick, which may be null.
     */
    private fun showErrorRemind(error: String, onRetryClick: (() -> Unit)?) {
        if (error.isEmpty()) {
            layoutLocalErrorRemind.visibility = GONE
        } else {
            layoutLocalErrorRemind.visibility = VISIBLE
            tvLocalErrorRemind.text = error
            btnRetry.setOnShakeProofClickListener(onClickListener = CallingC2CViewUpdateLocalErrorRemindClosure(onRetryClick))
        }
    }

    /**
     * Stops both chronometers so that no further ticks update views after detach, and cancels the
     * red flash.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chronometer.stop()
        chronometerCountdown.stop()
        if (mFlashingAnimator.isRunning) {
            mFlashingAnimator.cancel()
        }
    }
}
