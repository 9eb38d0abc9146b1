/*
 * Fetches the app configuration from the main service when the scheduler runs this job. It copies
 * the fields into the device config held in MMKVDevice, and replaces the standby API and H5 host
 * groups when domains are returned. onStartJob returns true because the request completes
 * asynchronously, so the work ends through jobFinished. A failed request asks the scheduler to
 * reschedule, and a handled response finishes without rescheduling.
 */
package com.ry.main.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVDomain
import com.obreren.common.http.backup.BackupHostUtils
import com.obreren.common.http.httpCoroutine
import com.ry.main.api.getMainService

class AppConfigJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        getAppConfig(params)
        return true
    }

    private fun getAppConfig(params: JobParameters) {
        getMainService().appConfig().httpCoroutine(
            onComplete = { isSuccess, _ ->
                if (!isSuccess) {
                    // Failure asks the scheduler to run the job again, while success is finished
                    // inside the response block instead.
                    jobFinished(params, true)
                }
            }
        ) {
            // The assignment passes the object mutated by apply back through the appConfigV2
            // setter.
            MMKVDevice.appConfigV2 =
                MMKVDevice.appConfigV2.apply {
                    isReview = it.data.inReview
                    chatGiftList = it.data.giftList
                    intimacyGiftList=it.data.intimacyGiftList
                    customerService = it.data.customerService
                    customerServiceDesc = it.data.customerServiceDesc
                    holidayStyle = it.data.holidayStyle
                    defaultPayType = it.data.defaultPayType
                    userInfoList = it.data.userInfoList
                    activityType = it.data.activityType
                    defaultPayShowStatus = it.data.defaultPayShowStatus
                }
            Log.e("12345", "进来了1")
            val domainList: MutableList<BackupHostUtils.HostGroup> = mutableListOf()
            it.data.domain.forEach { domin ->
                domainList.add(BackupHostUtils.HostGroup(domin.api, domin.h5, ""))
            }
            // An empty domain list leaves the previous hosts and switch way untouched.
            if (domainList.isNotEmpty()) {
                MMKVDomain.domainSwitchWay = it.data.domainSwitchWay
                BackupHostUtils.instance
                    .updateStandbyHostGroupList(domainList)
            }
            jobFinished(params, false)
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }

}
