/*
 * Each method passes its event name and a few arguments to logD under TAG. context and androidId
 * are accepted but never read.
 */
package com.ry.umeng

import android.content.Context
import com.obreren.mvi.tools.logD

/**
 * 友盟统计入口。友盟统计 SDK 不在本构建中（统计服务不重建），事件只写入日志。
 */
object UMengHelper {
    private const val TAG = "UMeng"

    /**
     * Always null, so callers must cope with having no id.
     */
    fun getUMId(context: Context): String? = null

    fun onProfileSignOff() = logD(TAG, "onProfileSignOff")

    fun onKillProcess(context: Context) = logD(TAG, "onKillProcess")

    /**
     * userId defaults to null and then appears as the text null in the log line.
     */
    fun analyticLoginEvent(context: Context, androidId: String, loginType: String, actionType: String, userId: String? = null) =
        logD(TAG, "login_event type=$loginType action=$actionType user=$userId")

    fun analyticLoginSuccess(context: Context, androidId: String, loginType: String, userId: String, isNew: Boolean) =
        logD(TAG, "login_success type=$loginType user=$userId new=$isNew")

    /**
     * Here userId has no default, so callers pass null explicitly when there is none.
     */
    fun analyticLoginFailed(context: Context, androidId: String, loginType: String, reason: String, userId: String?) =
        logD(TAG, "login_failed type=$loginType reason=$reason user=$userId")

    fun analyticRegisterCompleteInfo(context: Context, userId: String, step: String) =
        logD(TAG, "register_complete_info user=$userId step=$step")

    fun analyticRegisterSuccess(context: Context, userId: String) = logD(TAG, "register_success user=$userId")

    fun analyticRegisterFailed(context: Context, userId: String, reason: String) =
        logD(TAG, "register_failed user=$userId reason=$reason")
}
