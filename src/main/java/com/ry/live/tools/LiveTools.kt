/*
 * Small view and system helpers: a click listener throttled through an RxJava stream, a check for
 * a running service, the system status-bar height and a dp-to-pixel conversion.
 */
package com.ry.live.tools

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

object LiveTools {
    private const val DEFAULT_DURATION = 500L

    /**
     * 防抖点击：windowDuration 毫秒内只响应第一次
     */
    fun View.setOnShakeProofClickListener(
        windowDuration: Long = DEFAULT_DURATION,
        onClickListener: (View) -> Unit
    ): Disposable = Observable.create<View> { emitter ->
        setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
        // Disposing the returned Disposable clears the listener. With the default 500 ms window,
        // throttleFirst passes clicks at 0 and 600 ms and drops a click at 200 ms.
        emitter.setCancellable { setOnClickListener(null) }
    }.throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
        .subscribe(onClickListener)

    /**
     * 服务是否在运行
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }

    /**
     * 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist, which gives a height of 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The result is truncated: 10 dp at density 2.75 is 27.5, returned as 27.
     */
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
