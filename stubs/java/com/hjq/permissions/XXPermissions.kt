// Stand-in for XXPermissions (not served by Maven Central): only what the app calls.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Checks the requested permissions with ContextCompat.checkSelfPermission and reports the granted
 * and the denied ones. There is no request dialog here, so a denied permission is reported as
 * denied (not as denied for good).
 */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(permissions: Array<String>): XXPermissions {
        for (permission in permissions) {
            if (permission !in this.permissions) {
                this.permissions.add(permission)
            }
        }
        return this
    }

    fun request(callback: OnPermissionCallback?) {
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }
        if (callback == null) {
            return
        }
        if (granted.isNotEmpty()) {
            callback.onGranted(granted, denied.isEmpty())
        }
        if (denied.isNotEmpty()) {
            callback.onDenied(denied, false)
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        /** Opens this app's page in the system settings, where the user can grant [permissions]. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
