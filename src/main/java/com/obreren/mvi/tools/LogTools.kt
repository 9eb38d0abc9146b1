/*
 * Logcat helpers that write only while SHOW_LOG is true. logI joins its values with spaces, so
 * ("a", 1, null) gives "a 1 null".
 */
package com.obreren.mvi.tools

import android.util.Log

/** 是否输出日志 */
var SHOW_LOG = true

private const val DEFAULT_TAG = "MVI"

fun logD(msg: String) = logD(DEFAULT_TAG, msg)

fun logD(tag: String, msg: String) {
    if (SHOW_LOG) Log.d(tag, msg)
}

fun logI(tag: String, vararg msg: Any?) {
    if (SHOW_LOG) Log.i(tag, msg.joinToString(" "))
}

fun logE(tag: String, msg: String, tr: Throwable? = null) {
    if (SHOW_LOG) Log.e(tag, msg, tr)
}
