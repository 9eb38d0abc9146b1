/*
 * Shows one view at a time in a system overlay window that the user can drag, and snaps it to the
 * nearer side edge on release. init must run first to get the WindowManager and fill the shared
 * layout params. startFloatView then replaces any shown view or opens the overlay permission
 * screen, and stopFloatView removes the view. The drag listener writes into those same params, so
 * a new view opens where the last one was left.
 */
package com.ry.live.view.floatwindow

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.ry.live.R
import kotlin.math.abs

/**
 * 通话悬浮窗：系统浮层中的可拖动视图，松手后贴靠左右边缘
 */
class FloatWindowManager private constructor() {
    companion object {
        /**
         * Created lazily under a lock, so every caller shares one window state.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FloatWindowManager() }

        @JvmStatic
        fun getInstance(): FloatWindowManager = sInstance
    }

    private var mWindowManager: WindowManager? = null
    private var mFloatView: View? = null
    private val mLayoutParams = WindowManager.LayoutParams()

    fun init(application: Application) {
        mWindowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mLayoutParams.apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // The window starts at the right edge, which matches the right-side background set
            // when it is shown. y is a fifth of the height, for example 480 on a screen 2400
            // pixels tall.
            x = application.resources.displayMetrics.widthPixels
            y = application.resources.displayMetrics.heightPixels / 5
        }
    }

    /**
     * 展示悬浮视图（替换已展示的）；没有悬浮窗权限时前往授权
     */
    fun startFloatView(context: Context, view: View?) {
        val windowManager = mWindowManager ?: return
        // This runs before the null check, so passing null only removes the current view.
        stopFloatView(context)
        if (view == null) return
        // Without overlay permission, the settings screen opens and nothing is shown, so the
        // caller must call again after permission is granted. NEW_TASK lets a context that is not
        // an activity start that screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        view.setOnTouchListener(DragTouchListener(context))
        view.setBackgroundResource(R.drawable.calling_bg_floatwindow_right)
        windowManager.addView(view, mLayoutParams)
        mFloatView = view
    }

    fun stopFloatView(context: Context) {
        val view = mFloatView ?: return
        mFloatView = null
        mWindowManager?.removeViewImmediate(view)
    }

    /**
     * 拖动悬浮窗；移动未超过触摸阈值时仍是点击
     */
    private inner class DragTouchListener(context: Context) : View.OnTouchListener {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val screenWidth = context.resources.displayMetrics.widthPixels
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var isDragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Raw screen coordinates stay fixed while the window moves under the finger;
                // view-local coordinates would shift with it.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = mLayoutParams.x
                    startY = mLayoutParams.y
                    isDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // With a touch slop of 24 px, a 10 px move stays a tap and a 30 px move starts
                    // the drag.
                    if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        isDragging = true
                        view.isPressed = false
                        view.cancelLongPress()
                    }
                    if (isDragging) {
                        // Offsets are measured from the down point: a start x of 100 plus a dx of
                        // 50.6 gives 150.
                        mLayoutParams.x = startX + dx.toInt()
                        mLayoutParams.y = startY + dy.toInt()
                        mWindowManager?.updateViewLayout(view, mLayoutParams)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        // 贴靠最近的左右边缘
                        val toLeft = mLayoutParams.x + view.width / 2 < screenWidth / 2
                        mLayoutParams.x = if (toLeft) 0 else screenWidth - view.width
                        view.setBackgroundResource(
                            if (toLeft) R.drawable.calling_bg_floatwindow_left else R.drawable.calling_bg_floatwindow_right
                        )
                        mWindowManager?.updateViewLayout(view, mLayoutParams)
                    }
                }
            }
            // Returning true consumes the event, so a drag does not also count as a click.
            // ACTION_DOWN returns false, so later events reach this listener only if the view
            // itself consumes the down, as a clickable view does.
            return isDragging
        }
    }
}
