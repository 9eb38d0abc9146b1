/*
 * Publishes a global application instance, builds a shared AndroidViewModel and offers subclasses
 * a crash hook. attachBaseContext sets instance first. onCreate then creates the view model and
 * calls the overridable init, which configures logging and MMKV. appException passes a handler to
 * Cockroach.install. That handler gives each throwable to the caller's callback, then logs it with
 * its cause chain.
 */
package com.obreren.mvi.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.LogUtils
import com.obreren.mvi.application.exception.Cockroach
import com.obreren.mvi.tools.SHOW_LOG
import com.obreren.mvi.tools.logE
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import java.io.PrintWriter
import java.io.StringWriter

open class BaseApplication : Application() {

    //******************************************************** 全局变量 *******************************************************************
    private lateinit var _viewModel: AndroidViewModel
    private val TAG = "appException"

    /**
     * Reading this before onCreate has run throws, because the lateinit backing field is set only
     * there.
     */
    protected val viewModel: AndroidViewModel
        get() = _viewModel

    companion object {
        //全局变量(不能为空)
        @get:JvmName("instance")
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun getInstance() = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is set here, before onCreate, so instance can be read from the earliest app
        // callback; reading it earlier throws, as it is lateinit.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        _viewModel = AndroidViewModel(this)
        init()
    }

    protected open fun init() {
        SHOW_LOG = false
        LogUtils.getConfig().setStackDeep(5).setConsoleSwitch(false)
        // MMKV loads its native libraries through ReLinker, and an override of init that does not
        // call super also skips this setup.
        MMKV.initialize(this) { libname: String? ->
            ReLinker.loadLibrary(
                this@BaseApplication,
                libname
            )
        }
    }

    /**
     * 崩溃异常的处理，用闭包的方式来取代 ICockroachExceptionHandler
     */
    protected fun appException(callback: (throwable: Throwable, thread: Thread) -> Unit) {
        Cockroach.install { thread, throwable ->
            try {
                // The callback runs before any logging, so if it throws an Exception, only the
                // fixed message in the catch is logged.
                callback(throwable, thread)

                logE(TAG, "throwable.getMessage():-------${throwable.message}")
                logE(TAG, "throwable.getLocalizedMessage():--------${throwable.localizedMessage}")

                logE(TAG, "thread:-------$thread", throwable)
                Thread.setDefaultUncaughtExceptionHandler(null)
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                // For A caused by B caused by C, this prints B and then C after A's own trace.
                var cause: Throwable? = throwable.cause
                while (cause != null) {
                    cause.printStackTrace(pw)
                    cause = cause.cause
                }
                pw.close()

                val crashMsg = sw.toString()
                logE(TAG, "crashMsg:-------$crashMsg")
            } catch (e: Exception) {
                logE(TAG, "异常里面有异常")
            }
        }
    }
}
