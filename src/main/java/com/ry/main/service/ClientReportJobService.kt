/*
 * Reports device risk data by first obtaining a query ID and storing it as MMKVDevice.SMId. It
 * then requests a device label and posts it, with the overlay and notification permission states,
 * to the client report endpoint. Each step starts from the previous step's callback, so the chain
 * runs in that order and the job stays active until one of its jobFinished calls. An empty query
 * ID or a failed upload requests a reschedule, while an empty label or a successful upload ends
 * the job without one.
 */
package com.ry.main.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.obreren.common.data.MMKVDevice
import com.obreren.common.http.httpCoroutine
import com.obreren.common.http.toRequestBody
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.PermissionsTools
import com.obreren.mvi.application.BaseApplication
import com.ry.main.api.getMainService
import com.ry.shumeng.ShuMengHelper

class ClientReportJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        clientReport(params)
        return true
    }

    private fun clientReport(jobParameters: JobParameters) {
        ShuMengHelper.getQueryID(
            this,
            DeviceTool.getAppMetaData(this),
            result = { queryID ->
                if (queryID.isNullOrEmpty()) {
                    jobFinished(jobParameters, true)
                } else {
                    // AppStartJobService reads this value and keeps rescheduling itself while it
                    // is empty.
                    MMKVDevice.SMId = queryID
                    ShuMengHelper.getDeviceLabel(
                        result = { label ->
                            if (label.isNullOrEmpty()) {
                                jobFinished(jobParameters, false)
                            } else {
                                val hashMap: HashMap<String, Any> =
                                    hashMapOf(
                                        "floatWindow" to PermissionsTools.openDrawOverlays(
                                            BaseApplication.getInstance()
                                        ),
                                        "notification" to PermissionsTools.isNotificationEnabled(
                                            BaseApplication.getInstance()
                                        ),
                                        "riskLabel" to label
                                    )
                                getMainService().clientReport(hashMap.toRequestBody()).httpCoroutine(
                                    onComplete = { isSuccess, _ ->
                                        if (!isSuccess) {
                                            jobFinished(jobParameters, true)
                                        } else {
                                            jobFinished(jobParameters, false)
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Returning true means a stop that comes before any jobFinished call also asks for the job to
     * be rescheduled.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }
}
