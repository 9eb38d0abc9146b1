/*
 * Runs the login screen, where a user signs in by SMS code, by password, or through WeChat. Each
 * path checks the entered fields, logs a click event to UMeng, and hands the request to
 * MobileLoginViewModel. Results come back as MobileLoginIntent values in onSubscribe, which
 * schedules the client report job and then opens the main, auth, complete-info or review screen. A
 * ViewSwitcher holds the two input forms, with the SMS form as child 0, so the switch button and
 * the login button both branch on displayedChild. Five quick taps on the title open a popup that
 * flips the stored release/debug environment flag.
 */
package com.ry.main.ui.activity

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.changeEvn
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.LoginType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.show
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.isValidPassword
import com.obreren.common.tools.toastShort
import com.obreren.common.widget.CodeTextView
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.main.R
import com.ry.main.databinding.ActivityMobileLoginBinding
import com.ry.main.service.ClientReportJobService
import com.ry.main.ui.intent.MobileLoginIntent
import com.ry.main.ui.vm.MobileLoginViewModel
import com.ry.pay.wechat.WechatUtil
import com.ry.shumeng.ShuMengHelper
import com.ry.umeng.UMengHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import java.util.concurrent.TimeUnit

@Route(path = "/main/activity/mobile_login")
class MobileLoginActivity :
    MviActivity<ActivityMobileLoginBinding, MobileLoginViewModel, MobileLoginIntent>(
        MobileLoginViewModel::class.java
    ) {

    private var mQuickClickNum = 0    //连续点击次数
    private var mLastClickTime = 0L   //上次点击时间

    override fun initView() {
        // The switch button starts hidden, so only the SMS form (child 0) can be reached unless
        // other code shows the button.
        binding.btnSwitchLoginMethod.show(false)
        // A null channel becomes "", so builds without a channel keep the WeChat button visible.
        val channel = ChannelReaderUtil.getChannel(this) ?: ""
        // Only the exact channel "dage_dage_dage" hides the WeChat button.
        if (channel.isNotEmpty() && channel == "dage_dage_dage") {
            binding.btnWechatLogin.visibility = View.GONE
        } else {
            binding.btnWechatLogin.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.tvTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            // A tap within 1000 ms of the previous one adds to the count, and a slower tap
            // restarts it at 1. For example, taps at 0, 400, 800, 1200 and 1600 ms reach 5 on the
            // fifth tap and open the popup.
            mQuickClickNum = if (now - mLastClickTime < 1000) mQuickClickNum + 1 else 1
            mLastClickTime = now
            if (mQuickClickNum >= 5) {
                // The count is reset so that the next popup needs another five quick taps.
                mQuickClickNum = 0
                // Both buttons close the popup after their handler runs, because the third
                // withClick argument is true. onEnvFocusChange colors the buttons before the popup
                // shows, to mark the current environment.
                QuickPopupBuilder.with(this).contentView(R.layout.dialog_switch_release)
                    .config(QuickPopupConfig().gravity(Gravity.CENTER).withClick(R.id.btnReleaseEnv, ::onReleaseEnvClick, true).withClick(R.id.btnDebugEnv, ::onDebugEnvClick, true))
                    .build().setOnBeforeShowCallback(::onEnvFocusChange).showPopupWindow()
            }
        }

        binding.tvGetCode.setOnShakeProofClickListener {
            val mobileNumber = getMobile()
            // Input shorter than 11 characters is rejected, and longer input is passed on
            // unchanged.
            if (mobileNumber.isBlank() || mobileNumber.length < 11) {
                toastShort(R.string.error_mobile)
                return@setOnShakeProofClickListener
            }
            (it as CodeTextView).startSend()
            viewModel.getSMSCode(mobileNumber)
        }

        binding.btnMobileLogin.setOnShakeProofClickListener {
            // doSecurity runs on every login tap, before the field checks, so the device ID query
            // starts even when validation then fails.
            doSecurity()
            // Child 0 of the switcher is the SMS form, and any other child is the password form.
            if (binding.viewSwitcher.displayedChild == 0) {
                loginBySMSCode()
            } else {
                loginByPassword()
            }
        }

        binding.btnSwitchLoginMethod.setOnShakeProofClickListener {
            // The hint and the button text change together, so the button always names the method
            // that is not on screen.
            if (binding.viewSwitcher.displayedChild == 0) {
                binding.viewSwitcher.showNext()
                binding.editMobile.hint = R.string.hint_mobile_or_id.asString(this)
                binding.btnSwitchLoginMethod.text = R.string.login_captcha.asString(this)
            } else {
                binding.viewSwitcher.showPrevious()
                binding.editMobile.hint = com.obreren.commonres.R.string.hint_mobile.asString(this)
                binding.btnSwitchLoginMethod.text = R.string.login_password.asString(this)
            }
        }

        // Uses a 2000 ms shake-proof window, and this subscription is added to autoDisposable.
        binding.btnWechatLogin.setOnShakeProofClickListener(2000L) {
            loginByWechat()
        }.addTo(autoDisposable)
    }

    private fun loginBySMSCode() {
        val mobile = getMobile()
        val code = getSMSCode()
        if (mobile.isBlank() || mobile.length < 11) {
            toastShort(R.string.error_mobile)
            return
        }
        // A code needs at least 5 characters, and the check does not require digits.
        if (code.isBlank() || code.length < 5) {
            toastShort(R.string.error_sms_code)
            return
        }
        // The analytic event is sent only after both checks pass, just before the view model
        // request.
        UMengHelper.analyticLoginEvent(
            BaseApplication.getInstance(),
            MMKVDevice.androidId,
            LoginType.SMSCode.type,
            actionType = "clickLogin"
        )
        viewModel.loginBySMS(mobile, code)
    }

    private fun loginByPassword() {
        val username = getMobile()
        val password = getPassword()
        // The same 11-character minimum as the SMS path applies to this field.
        if (username.isBlank() || username.length < 11) {
            toastShort(R.string.error_mobile)
            return
        }
        // The password must pass isValidPassword, whose exact rules live in that helper.
        if (password.isBlank() || !isValidPassword(password)) {
            toastShort(R.string.error_password)
            return
        }
        UMengHelper.analyticLoginEvent(
            BaseApplication.getInstance(),
            MMKVDevice.androidId,
            LoginType.Password.type,
            actionType = "clickLogin"
        )
        viewModel.loginByPassword(username, password)
    }

    private fun loginByWechat() {
        // The API is created again on each tap, before the login request.
        WechatUtil.getInstance().createApi(this, "YOUR_WECHAT_APP_ID")
        // The callback is used only when a code is present and the returned state equals the
        // "wechat_login" value passed in. Any other callback is dropped without a message.
        WechatUtil.getInstance().wechatServerLogin("wechat_login") { code, state ->
            if (code != null && TextUtils.equals(state, "wechat_login")) {
                UMengHelper.analyticLoginEvent(
                    BaseApplication.getInstance(),
                    MMKVDevice.androidId,
                    LoginType.Wechat.type,
                    actionType = "clickLogin"
                )
                viewModel.loginByWechat(code)
            }
        }
    }

    private fun getMobile(): String {
        // Returns the raw text without trimming, so spaces count toward the length checks.
        return binding.editMobile.text.toString()
    }

    private fun getSMSCode(): String {
        return binding.editSMS.text.toString()
    }

    private fun getPassword(): String {
        return binding.editPassword.text.toString()
    }

    /**
     * Asks ShuMengHelper for a device query ID without waiting, and stores a non-null result in
     * MMKVDevice.SMId. A null result leaves the previous value in place.
     */
    private fun doSecurity(){
        /**
         * getQueryID的第一个参数使用ApplicationContext
         */
        ShuMengHelper.getQueryID(applicationContext, DeviceTool.getAppMetaData(this)) {
            if (it != null) {
                MMKVDevice.SMId = it
            }
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MobileLoginIntent.GetSMSResult -> {
                    // Any non-empty code string in the result is shown as a toast, on success or
                    // failure.
                    if (!it.code.isNullOrEmpty()) {
                        toastShort(it.code)
                    }
                    if (it.success) {
                        // Success starts the countdown after startSend, and failure lets the user
                        // request a code again.
                        binding.tvGetCode.startCountDown()
                    } else {
                        binding.tvGetCode.resend()
                    }
                }
                is MobileLoginIntent.LoginSuccess -> {
                    // Every outcome that leaves this screen schedules the report job first.
                    startClientReportJobService()
                    // Only users whose stored gender matches Gender.Woman face the three-part auth
                    // check. All other users go straight to the main screen.
                    if (MMKVUser.gender.toInt() == Gender.Woman.type) {
                        //女用户若实名认证、真人头像认证、手机号码认证均通过，进主页，否则跳转到认证页
                        if (MMKVUser.mobileAuthState == AuthState.Success.state.toLong()
                            && MMKVUser.realAvatarAuthState == AuthState.Success.state.toLong()
                            && MMKVUser.realNameAuthState == AuthState.Success.state.toLong()
                        ) {
                            RouterTools.Main.startMainActivity(this)
                        } else {
                            RouterTools.User.startMyAuthActivity(this)
                        }
                    } else {
                        RouterTools.Main.startMainActivity(this)
                    }
                    // Only the LoginSuccess branch finishes this activity, and the other branches
                    // leave it on the back stack.
                    finish()
                }
                is MobileLoginIntent.ToCompleteInfo -> {
                    startClientReportJobService()
                    RouterTools.Main.startCompleteInfoActivity(
                        this,
                        it.userId,
                        it.needUploadRealAvatar
                    )
                }
                is MobileLoginIntent.ToRealAvatarAuth -> {
                    startClientReportJobService()
                    RouterTools.User.startRealAvatarAuthActivity(this, it.userInfo)
                }
                MobileLoginIntent.ToRealAvatarAuthInReview -> {
                    startClientReportJobService()
                    RouterTools.User.startAuthReviewActivity(this)
                }
            }
        }
    }

    /**
     * 启动上报日志的JobService
     */
    private fun startClientReportJobService() {
        // From API 23 the typed getSystemService overload is used, and earlier versions look the
        // service up by name and cast it.
        val jobScheduler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(JobScheduler::class.java)
        } else {
            getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }

        //先取消已有的同ID任务
        jobScheduler.cancel(1001)

        // A minimum latency and an override deadline of 100 ms each mean the job runs about 100 ms
        // after scheduling. By JobScheduler rules, the deadline lets it run even if the network
        // constraint is not yet met.
        val jobInfo = JobInfo.Builder(
            1001, ComponentName(
                this@MobileLoginActivity, ClientReportJobService::class.java
            )
        )
            // 只要联网即可执行
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            // 失败重试的退避策略：线性
            .setBackoffCriteria(TimeUnit.SECONDS.toSeconds(10), JobInfo.BACKOFF_POLICY_LINEAR)
            // 最少延迟多久后执行任务
            .setMinimumLatency(100)
            // 最迟多久后执行任务
            .setOverrideDeadline(100)
        jobScheduler.schedule(jobInfo.build())
    }

    /**
     * Popup handlers passed as function references from initListener. They touch only MMKVDevice
     * and the popup's own views.
     */
    companion object {
        /**
         * 打开“生产环境”
         */
        private fun onReleaseEnvClick(view: View) {
            // Tapping the environment that is already active only shows a toast and changes
            // nothing.
            if (MMKVDevice.isRelease) {
                toastShort("当前环境为正式环境，无需切换")
                return
            }
            // The stored flag flips first, then changeEvn is called and the user is told to
            // restart.
            MMKVDevice.isRelease = true
            changeEvn()  //切换环境
            toastShort("切换环境会退出登录，返回到登录页后，请重启App")
        }

        /**
         * 打开“测试环境”
         */
        private fun onDebugEnvClick(view: View) {
            // This mirrors the release handler, with the flag check reversed.
            if (!MMKVDevice.isRelease) {
                toastShort("当前环境为测试环境，无需切换")
                return
            }
            MMKVDevice.isRelease = false
            changeEvn()  //切换环境
            toastShort("切换环境会退出登录，返回到登录页后，请重启App")
        }

        private fun onEnvFocusChange(
            view: View, focused: View?, hasFocus: Boolean
        ): Boolean {
            // The popup's content view holds both buttons, found by ID.
            val btnReleaseEnv = view.findViewById<AppCompatTextView>(R.id.btnReleaseEnv)
            val btnDebugEnv = view.findViewById<AppCompatTextView>(R.id.btnDebugEnv)
            // The button for the current environment gets colorPrimary, and the other gets
            // text_color_first.
            if (MMKVDevice.isRelease) {
                btnReleaseEnv.setTextColor(com.obreren.commonres.R.color.colorPrimary.asColor())
                btnDebugEnv.setTextColor(com.obreren.commonres.R.color.text_color_first.asColor())
            } else {
                btnReleaseEnv.setTextColor(com.obreren.commonres.R.color.text_color_first.asColor())
                btnDebugEnv.setTextColor(com.obreren.commonres.R.color.colorPrimary.asColor())
            }
            return true
        }

        private fun emptyClick(view: View) {

        }
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WeChat helper along with the activity.
        WechatUtil.getInstance().destroy()
    }
}
