/*
 * Sends work to the main thread through one lazily created Handler bound to the main Looper:
 * mainThread runs the block at once when already on that thread and posts it otherwise, while the
 * delayed form always posts and returns postDelayed's result.
 */
package com.obreren.common.tools

import android.os.Handler
import android.os.Looper

/**
 *  主线程 handler
 */
val mainThreadHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * 当前线程是否是主线程
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * 在主线程执行block代码块
 */
fun mainThread(block: () -> Unit) {
    if (!isMainThread()) {
        mainThreadHandler.post {
            block()
        }
    } else {
        block()
    }
}

/**
 * 在主线程延迟执行block代码块
 */
fun mainThread(delayMillis: Long, block: () -> Unit): Boolean =
    mainThreadHandler.postDelayed({
        block()
    }, delayMillis)
