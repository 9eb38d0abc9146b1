// Stand-in for the Umeng share SDK (not served by Maven Central): only what the app calls.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA

/** Share service entry: tells whether a share target's app is installed. */
class UMShareAPI private constructor() {

    fun isInstall(activity: Activity, platform: SHARE_MEDIA): Boolean = isInstalled(activity, platform)

    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance

        internal fun isInstalled(context: Context, platform: SHARE_MEDIA): Boolean = try {
            context.packageManager.getPackageInfo(platform.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
