/*
 * Turns a view's clicks, or touch-ups, into an Observable and uses throttleFirst to let the first
 * event of each window reach the listener. Disposing the returned Disposable removes the view's
 * listener.
 */
package com.obreren.mvi.tools

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 防抖点击：windowDuration 毫秒内只响应第一次
 */
object RxClickTools {
    private const val DEFAULT_DURATION = 500L

    /**
     * With the default 500 ms window, clicks at 0, 300 and 600 ms reach the listener at 0 and 600.
     * The click at 300 falls inside the first window.
     */
    fun View.setOnShakeProofClickListener(
        windowDuration: Long = DEFAULT_DURATION,
        listener: (View) -> Unit
    ): Disposable = Observable.create<View> { emitter ->
        setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
        emitter.setCancellable { setOnClickListener(null) }
    }.throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
        .subscribe(listener)

    /**
     * The JvmName is needed because this function and the extension above compile to the same JVM
     * signature.
     */
    @JvmName("setViewOnShakeProofClickListener")
    fun setOnShakeProofClickListener(
        view: View,
        windowDuration: Long = DEFAULT_DURATION,
        listener: (View) -> Unit
    ): Disposable = view.setOnShakeProofClickListener(windowDuration, listener)

    @SuppressLint("ClickableViewAccessibility")
    fun View.setOnShakeProofTouchListener(
        windowDuration: Long = DEFAULT_DURATION,
        listener: (View) -> Unit
    ): Disposable = Observable.create<View> { emitter ->
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && !emitter.isDisposed) emitter.onNext(v)
            // Returning true consumes every touch, so the view's own click and long-click handling
            // no longer runs.
            true
        }
        emitter.setCancellable { setOnTouchListener(null) }
    }.throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
        .subscribe(listener)
}
