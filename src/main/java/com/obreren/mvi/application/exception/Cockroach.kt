package com.obreren.mvi.application.exception

import android.os.Handler
import android.os.Looper

/**
 * 崩溃拦截：主线程异常后重新进入消息循环，子线程异常交给回调，App 不退出
 */
object Cockroach {
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @Synchronized
    fun install(handler: (Thread, Throwable) -> Unit) {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    if (e is QuitCockroachException) return@post
                    handler(Looper.getMainLooper().thread, e)
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable -> handler(thread, throwable) }
    }

    @Synchronized
    fun uninstall() {
        if (!installed) return
        installed = false
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        Handler(Looper.getMainLooper()).post { throw QuitCockroachException("Quit Cockroach.....") }
    }
}
