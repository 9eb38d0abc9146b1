/*
 * Signs the user out of the app's services, either for a normal logout or for an environment
 * switch. Both paths sign out of IM, clear the MMKVUser store, finish all activities, sign the
 * UMeng profile off and zero the day's logged-in launch count. changeEvn then kills its own
 * process, while logout clears global dialogs and opens the login screen.
 */
package com.obreren.common

import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.data.MMKVUser
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.ry.umeng.UMengHelper

fun changeEvn() {
    logoutIM()
    MMKVUser.clear()
    ActivityUtils.finishAllActivities()
    UMengHelper.onProfileSignOff()
    AppStatisticalEvent.instance.todayLoginLauncher = 0L
    // Ends the current process, so nothing after this line runs.
    Process.killProcess(Process.myPid())
}

fun logout() {
    logoutIM()
    GlobalDialogManager.instance.clearDialog()
    MMKVUser.clear()
    ActivityUtils.finishAllActivities()
    UMengHelper.onProfileSignOff()
    // Passing null opens the login screen with no extra arguments.
    RouterTools.Main.startLoginActivity(null)
    AppStatisticalEvent.instance.todayLoginLauncher = 0L
}

private fun logoutIM(){
    // Looks the provider up by route path; if nothing is registered there, or it isn't an
    // IMProvider, the IM logout is skipped.
    val provider = ARouter.getInstance().build("/message/provider/im").navigation()
    if (provider != null && provider is IMProvider) {
        // Both callbacks are empty, so the callers go on at once, without waiting for the IM
        // result and whether it fails or not.
        provider.logoutIM(object: IMCallBack{
            override fun onSuccess() {
            }

            override fun onError(code: Int) {
            }
        })
    }
}

fun debugRun(run: () -> Unit) {
}
