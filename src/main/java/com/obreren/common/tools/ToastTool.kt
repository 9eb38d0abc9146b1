/*
 * Shows toasts from any thread. On the main looper the toast is shown directly; otherwise the same
 * call is launched in a MainScope coroutine, which runs on the main dispatcher. Every toast uses
 * the application context from BaseApplication.instance and passes through fixBadTokenException
 * before show. The receiver extensions at the end forward to the top-level functions.
 */
package com.obreren.common.tools

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import android.widget.Toast
import com.obreren.common.http.error.ExceptionHandle
import com.obreren.common.http.error.NetErrorData
import com.obreren.mvi.application.BaseApplication.Companion.instance
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun toastShort(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_SHORT).fixBadTokenException().show()
    } else {
        // Toast needs a looper, so off the main thread the work is moved to the main dispatcher
        // rather than done here.
        MainScope().launch {
            Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_SHORT).fixBadTokenException().show()
        }
    }
}

fun toastShort(resId: Int) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(
            instance.applicationContext,
            instance.getString(resId),
            Toast.LENGTH_SHORT
        ).fixBadTokenException().show()
    } else {
        MainScope().launch {
            Toast.makeText(
                instance.applicationContext,
                instance.getString(resId),
                Toast.LENGTH_SHORT
            ).fixBadTokenException().show()
        }
    }
}

fun toastLong(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_LONG).fixBadTokenException().show()
    } else {
        MainScope().launch {
            Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_LONG).fixBadTokenException().show()
        }
    }
}

fun toastLong(resId: Int) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(instance.applicationContext, instance.getString(resId), Toast.LENGTH_LONG).fixBadTokenException().show()
    } else {
        MainScope().launch {
            Toast.makeText(instance.applicationContext, instance.getString(resId), Toast.LENGTH_LONG).fixBadTokenException().show()
        }
    }
}

fun toastError(t: Throwable) {
    // The Throwable is converted to NetErrorData on the calling thread; only showing its
    // msgAndCode as a long toast is moved to the main thread.
    val exceptionEngine: NetErrorData = ExceptionHandle.handleExceptions(t)
    if (Looper.myLooper() == Looper.getMainLooper()) {
        toastLong(exceptionEngine.msgAndCode)
    } else {
        MainScope().launch {
            toastLong(exceptionEngine.msgAndCode)
        }
    }

}


/**
 * On API 25, wraps the toast's internal handler so that a BadTokenException
 * raised while showing it is swallowed.
 */
fun Toast.fixBadTokenException(): Toast {
    if (Build.VERSION.SDK_INT == 25) {
        try {
            // Reads the private mTN object and its mHandler by reflection. If either field is
            // missing or not accessible, the catches below return the toast unchanged.
            val tntField = Toast::class.java.getDeclaredField("mTN").apply {
                isAccessible = true
            }
            val tn = tntField.get(this)
            val handlerField = tntField.type.getDeclaredField("mHandler").apply {
                isAccessible = true
            }
            val originalHandler = handlerField.get(tn) as Handler
            // The replacement handler uses the current thread's looper, which is the main one when
            // called from the helpers above. It passes each message to the original handler and
            // drops only BadTokenException.
            handlerField[tn] = object : Handler(
                Looper.myLooper() ?: throw IllegalStateException("Can't toast on a thread that has not called Looper.prepare()")
            ) {
                override fun handleMessage(msg: Message) {
                    try {
                        originalHandler.handleMessage(msg)
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            }
        } catch (e: IllegalAccessException) {
        } catch (e: NoSuchFieldException) {
        }
    }
    return this
}

/**
 * JvmName is required because String.toastShort() and toastShort(String) would otherwise compile
 * to the same JVM signature; from Java these are called as showShort.
 */
@JvmName("showShort")
fun String.toastShort() = toastShort(this)

@JvmName("showShort")
fun Int.toastShort() = toastShort(this)

@JvmName("showError")
fun Throwable.toastError() = toastError(this)
