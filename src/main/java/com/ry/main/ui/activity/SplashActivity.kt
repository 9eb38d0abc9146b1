/*
 * Decides where the app goes after launch and schedules background jobs. initView records a launch
 * event and sets up OneLoginHelper, then picks one of three paths: login on first launch, a
 * phone-state permission popup, or a one-second delay. The popup and delay paths reach
 * startMainActivity from their callbacks. startMainActivity schedules the two report jobs through
 * privacyCompliance, routes to the main, auth or login screen, and finishes this activity, while
 * loadData schedules the config job separately.
 */
package com.ry.main.ui.activity

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.AppStatisticalEvent
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.BusinessActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.tools.PermissionsTools
import com.geetest.onelogin.OneLoginHelper
import com.ry.main.R
import com.ry.main.databinding.ActivitySplashBinding
import com.ry.main.service.AppConfigJobService
import com.ry.main.service.AppStartJobService
import com.ry.main.service.ClientReportJobService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 闪屏界面
 */
@Route(path = "/main/activity/splash")
class SplashActivity: BusinessActivity<ActivitySplashBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // Closes this splash when another activity already roots the task and the intent carries
        // an action. A root instance, or an intent whose action is null, continues.
        if (!isTaskRoot && intent.action != null) {
            finish()
        }
    }

    override fun initView() {
        AppStatisticalEvent.instance.onLaunch()
        // Runs on every launch before the branch below, with logging off and both request timeouts
        // set to 5000.
        OneLoginHelper.with()
            .setLogEnable(false)
            .init(
                applicationContext,"YOUR_ONELOGIN_APP_ID"
            )
            .setRequestTimeout(5000,5000)
            .register("YOUR_ONELOGIN_APP_ID")
        // The first-launch check is tested first, and this path never calls startMainActivity, so
        // neither report job is scheduled from here.
        if (MMKVDevice.isFirstLauncher){
            //第一次安装APP，跳转到登录界面
            RouterTools.Main.startLoginActivity(this)
            finish()
        }else if (MMKVUser.todayLoginLauncher == 1L && !MMKVDevice.appConfigV2.isReview
            && !PermissionsTools.isGranted(this, "android.permission.READ_PHONE_STATE")){
            // Reached only when todayLoginLauncher equals 1, the config is not in review mode and
            // READ_PHONE_STATE is not granted. For example, a count of 2 or a granted permission
            // falls through to the delayed start.
            showPermissionDialog()
        }else{
            //延迟1秒后进入主界面
            GlobalScope.launch {
                // Suspends for 1000 ms inside the coroutine, so the caller is not blocked.
                delay(1000)
                startMainActivity()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Unlike the report jobs, job 200 is not cancelled first. Scheduling the same ID again
        // replaces any pending job.
        startGetConfigJobService()
    }

    override fun initListener() {
    }

    override fun immersionBar() {
        super.immersionBar()
        fullScreen()
    }

    private fun showPermissionDialog(){
        val content = getString(R.string.splash_request_permission_message)
        val btnText = getString(R.string.splash_request_permission_authorize)
        // Outside touch and back press cannot close the popup. Confirm requests the phone-state
        // permissions, and grant, permanent denial or cancel each continue to startMainActivity.
        MessagePopup(
            this,
            message = content,
            confirmText = btnText,
            onConfirmClick = {
                PermissionsTools.getPermissions(
                    this,
                    PermissionsTools.phoneStatePermission.asList(),
                    onGranted = {
                                      startMainActivity()
                    },
                    permanentDeniedCallBack = {_,_->
                        startMainActivity()
                    }
                )
            },
            onCancelClick = {
                startMainActivity()
            }
        ).setOutSideTouchable(false)
            .setOutSideDismiss(false)
            .setBackPressEnable(false)
            .showPopupWindow()
    }

    private fun privacyCompliance(){
        // Schedules the client report job, then the start report job.
        startClientReportJobService()
        startReportJobService()
    }

    public fun startMainActivity(){
        privacyCompliance()
        if (MMKVUser.isAutoLogin()){
            val userId = intent.getStringExtra("ext")
            // jumpType is 2 when the intent has an "ext" extra and 0 otherwise. userId, which may
            // be null, goes to the main screen with it.
            val jumpType:Int = if (userId != null) 2 else 0
            if (MMKVUser.gender.toInt() == Gender.Woman.type){
                // All three states must equal Success. With two successes and one pending, the
                // user still goes to the auth screen.
                if (MMKVUser.mobileAuthState == AuthState.Success.state.toLong() &&
                    MMKVUser.realAvatarAuthState == AuthState.Success.state.toLong() &&
                    MMKVUser.realNameAuthState == AuthState.Success.state.toLong()
                    ){
                    RouterTools.Main.startMainActivity(this,userId,jumpType.toString())
                }else{
                    RouterTools.User.startMyAuthActivity(this)
                }
            }else{
                RouterTools.Main.startMainActivity(this,userId,jumpType.toString())
            }
            // Removes the splash from the back stack on every auto-login route.
            finish()
        }else{
            RouterTools.Main.startLoginActivity(this)
            finish()
        }
    }

    /**
     * 启动后台上报Job
     */
    private fun startReportJobService(){
        // API 23 added the typed lookup; older versions look the service up by name and cast.
        val jobScheduler = if (Build.VERSION.SDK_INT >= 23){
            getSystemService(JobScheduler::class.java)
        }else{
            getSystemService("jobscheduler")as JobScheduler
        }
        // Cancelling ID 100 first clears any pending start job so only one stays queued.
        jobScheduler.cancel(100)
        val serviceName = ComponentName(this, AppStartJobService::class.java)
        // Runs on any network, no later than 10 000 ms after scheduling, with linear backoff.
        jobScheduler.schedule(
            JobInfo.Builder(100, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(TimeUnit.SECONDS.toSeconds(10),JobInfo.BACKOFF_POLICY_LINEAR)
                .setOverrideDeadline(10 * 1000L)
                .build()
        )
    }

    private fun startClientReportJobService(){
        val jobScheduler = if (Build.VERSION.SDK_INT >= 23){
            getSystemService(JobScheduler::class.java)
        }else{
            getSystemService("jobscheduler")as JobScheduler
        }
        // ID 1000 keeps this job apart from 100 and 200. Its minimum latency equals its deadline,
        // so it runs about 100 ms after scheduling.
        jobScheduler.cancel(1000)
        val serviceName = ComponentName(this, ClientReportJobService::class.java)
        jobScheduler.schedule(
            JobInfo.Builder(1000, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(TimeUnit.SECONDS.toSeconds(10),JobInfo.BACKOFF_POLICY_LINEAR)
                .setMinimumLatency(100)
                .setOverrideDeadline(100)
                .build()
        )
    }

    private fun startGetConfigJobService(){
        val jobScheduler = if (Build.VERSION.SDK_INT >= 23){
            getSystemService(JobScheduler::class.java)
        }else{
            getSystemService("jobscheduler")as JobScheduler
        }
        val componentName = ComponentName(this,AppConfigJobService::class.java)
        // The apply block schedules the finished JobInfo, which has a 15 000 ms linear backoff and
        // a 60 000 ms deadline.
        JobInfo.Builder(200,componentName)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setBackoffCriteria(15 * 1000L,JobInfo.BACKOFF_POLICY_LINEAR)
            .setOverrideDeadline(60 * 1000L).build().apply {
                jobScheduler.schedule(this)
            }
    }

}
