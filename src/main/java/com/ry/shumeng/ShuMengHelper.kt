// Stand-in for the ShuMeng device-id SDK wrapper (the SDK is not served): a stable id derived from the device
// (ANDROID_ID, package, build) in place of ShuMeng's query id, and a label made from the build in place of its risk label.
package com.ry.shumeng

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

object ShuMengHelper {

    /**
     * 设备 id：同一设备、同一应用总是同一个值
     */
    @SuppressLint("HardwareIds")
    fun getQueryID(context: Context, channel: String?, result: (String?) -> Unit) {
        // A null ANDROID_ID becomes "", so hashing still runs and the id then depends only on
        // package and build values.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val source = listOf(androidId, context.packageName, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT).joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        // 16 of the 32 digest bytes, two hex digits each, give "SM" plus 32 characters: 34 in all.
        result("SM" + digest.take(16).joinToString("") { "%02x".format(it) })
    }

    /**
     * 设备标签：来自系统构建信息
     */
    fun getDeviceLabel(result: (String?) -> Unit) {
        // Values are joined with "|", for example manufacturer|model|34 on API level 34.
        result("${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.SDK_INT}")
    }
}
