/*
 * Passes every uncaught throwable to the callback. If the main thread crashed, it re-enters
 * Looper.loop() so messages keep being handled, sends each new throwable to the callback, and
 * stops looping on a QuitCockroachException.
 */
package com.obreren.mvi.application.exception

import android.os.Looper

/**
 * 崩溃拦截：未捕获的异常交给回调，App 不退出；主线程崩溃后在原线程上重新进入消息循环
 */
object Cockroach {
    /**
     * Each call replaces the previous default handler, so earlier callbacks stop receiving errors.
     */
    @Synchronized
    fun install(handler: (Thread, Throwable) -> Unit) {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handler(thread, throwable)
            if (thread === Looper.getMainLooper().thread) {
                while (true) {
                    try {
                        Looper.loop()
                    } catch (e: Throwable) {
                        if (e is QuitCockroachException) return@setDefaultUncaughtExceptionHandler
                        handler(thread, e)
                    }
                }
            }
        }
    }
}
