/*
 * Reads facts from a Context: the screen width in pixels from its display metrics, the app's
 * versionName and ANDROID_ID. Null values become empty strings.
 */
package com.obreren.mvi.tools

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * 设备信息
 */
object RxDeviceTool {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Gives the same result as getScreenWidth.
     */
    @JvmStatic
    fun getScreenWidths(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
