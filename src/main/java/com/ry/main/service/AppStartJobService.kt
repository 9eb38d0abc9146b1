/*
 * Runs startup work on a job: it prepares the X5 core, fills in missing device identifiers and
 * user agents in MMKVDevice, then reports app start to the main service. Each identifier is
 * fetched only while its stored value is empty. The OAID lookup is asynchronous, so the report is
 * sent from its callback on both success and error, and otherwise it is sent immediately. The job
 * asks to be rescheduled when the request fails or when SMId or OAID is still empty.
 */
package com.ry.main.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.webkit.WebSettings
import android.webkit.WebView
import com.obreren.common.data.MMKVDevice
import com.obreren.common.http.httpCoroutine
import com.obreren.mvi.tools.RxDeviceTool
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.ry.main.api.getMainService
import com.ry.umeng.UMengHelper
import com.tencent.smtt.sdk.QbSdk

class AppStartJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        QbSdk.setDownloadWithoutWifi(true)
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true// 开启极速加载X5内核
        map["use_dexloader_service"] = true// 开启dex2oat优化加载
        map["use_private_classloader"] = true// 开启优化内核加载
        // The settings are applied before initX5Environment so the core loads with them.
        QbSdk.initTbsSettings(map)
        val cb = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isTbs: Boolean) {}

            override fun onCoreInitFinished() {}
        }
        QbSdk.initX5Environment(application.applicationContext, cb)

        if (MMKVDevice.UMId.isEmpty()) {
            MMKVDevice.UMId = UMengHelper.getUMId(this) ?: ""
        }

        if (MMKVDevice.androidId.isEmpty()) {
            MMKVDevice.androidId = RxDeviceTool.getAndroidId(this)
        }

        if (MMKVDevice.userAgent.isEmpty()) {
            // onStartJob runs on the main thread, which constructing a WebView requires.
            MMKVDevice.userAgent = WebView(applicationContext).settings.userAgentString
        }

        if (MMKVDevice.defaultUserAgent.isEmpty()) {
            MMKVDevice.defaultUserAgent = WebSettings.getDefaultUserAgent(applicationContext)
        }

        if (MMKVDevice.OAID.isEmpty()) {
            DeviceID.getOAID(this, object : IGetter {
                override fun onOAIDGetComplete(result: String) {
                    MMKVDevice.OAID = result
                    reportActive(params)
                }

                override fun onOAIDGetError(error: Exception) {
                    // A failed lookup still reports, leaving OAID empty so the report below asks
                    // for a retry.
                    reportActive(params)
                }

            })
        } else {
            reportActive(params)
        }
        return true
    }

    private fun reportActive(params: JobParameters) {
        val smId = MMKVDevice.SMId
        val oaId = MMKVDevice.OAID
        // Ask the scheduler to run again later while device ids are still missing
        val retry = smId.isEmpty() || oaId.isEmpty()
        getMainService().startApp().httpCoroutine(
            onComplete = { isSuccess, _ ->
                if (isSuccess) {
                    // For example, if the request succeeds while SMId is empty, retry is true and
                    // the job is rescheduled.
                    jobFinished(params, retry)
                } else {
                    jobFinished(params, true)
                }
            }
        )
    }

    /**
     * 仅当onStartJob返回true，且没有返回jobFinished时，onStopJob才会被调用。
     * 比如触发JobScheduler.cancel，或者设置的任务约束条件不满足。
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }
}
