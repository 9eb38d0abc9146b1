/*
 * Shows short and long toasts from any thread. On the main looper the toast is shown directly;
 * otherwise a coroutine in MainScope shows it on the main thread. The application context is used
 * so no Activity is held. Every toast passes through fixBadTokenException before show().
 */
package com.ry.live.tools

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import android.widget.Toast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Toast短提示 子线程可用
 */
fun toastShort(context: Context, msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper())
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).fixBadTokenException().show()
    else
        MainScope().launch {
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).fixBadTokenException().show()
        }
}

fun toastShort(context: Context, resId: Int) {
    if (Looper.myLooper() == Looper.getMainLooper())
        Toast.makeText(context.applicationContext, context.getString(resId), Toast.LENGTH_SHORT).fixBadTokenException()
            .show()
    else
        MainScope().launch {
            Toast.makeText(context.applicationContext, context.getString(resId), Toast.LENGTH_SHORT).fixBadTokenException()
                .show()
        }
}

/**
 * Toast长提示 子线程可用
 */
fun toastLong(context: Context, msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper())
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).fixBadTokenException().show()
    else
        MainScope().launch {
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).fixBadTokenException().show()
        }
}

fun toastLong(context: Context, resId: Int) {
    if (Looper.myLooper() == Looper.getMainLooper())
        Toast.makeText(context.applicationContext, context.getString(resId), Toast.LENGTH_LONG).fixBadTokenException()
            .show()
    else
        MainScope().launch {
            Toast.makeText(context.applicationContext, context.getString(resId), Toast.LENGTH_LONG).fixBadTokenException()
                .show()
        }
}

/**
 * On API 25 only, swaps the toast's private mTN.mHandler for a wrapper that forwards every message
 * and drops WindowManager.BadTokenException. If the fields are missing or inaccessible, the toast
 * is returned unchanged.
 */
fun Toast.fixBadTokenException(): Toast {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        try {
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN = mTNField.get(this)
            val mHandlerField = mTNField.type.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val mHandler = mHandlerField.get(mTN) as Handler
            // Needs a looper on the current thread; the helpers above only call this on the main
            // thread, and this exception is not caught below.
            val key = Looper.myLooper()
                ?: throw IllegalStateException("Can't toast on a thread that has not called Looper.prepare()")
            mHandlerField.set(mTN, object : Handler(key) {
                override fun handleMessage(msg: Message) {
                    try {
                        // Delegating keeps the original show and hide handling intact.
                        mHandler.handleMessage(msg)
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            })
        } catch (e: IllegalAccessException) {
        } catch (e: NoSuchFieldException) {
        }
    }
    return this
}
