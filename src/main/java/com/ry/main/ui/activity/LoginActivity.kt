package com.ry.main.ui.activity

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.LoginType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.TextTool
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.ProtocolShakeStyle
import com.geetest.onelogin.config.UserInterfaceStyle
import com.gyf.immersionbar.ImmersionBar
import com.ry.main.R
import com.ry.main.RootApplication
import com.ry.main.databinding.ActivityLoginBinding
import com.ry.main.service.AppStartJobService
import com.ry.main.service.ClientReportJobService
import com.ry.main.ui.intent.LoginIntent
import com.ry.main.ui.vm.LoginViewModel
import com.ry.pay.wechat.WechatUtil
import com.ry.shumeng.ShuMengHelper
import com.ry.umeng.UMengHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.concurrent.TimeUnit

/**
 * 登录页面
 */
@Route(path = "/main/activity/login")
class LoginActivity : MviActivity<ActivityLoginBinding, LoginViewModel, LoginIntent>(
    LoginViewModel::class.java,
    hasToolbar = false
) {

    /**
     * Theme for the one-key login authorization page. It stays null until oneKeyLoginConfig runs,
     * which happens in initView on later launches or in privacyCompliance after first-launch
     * consent, and is passed to every token request in loginByOneKey.
     */
    private var oneKeyLoginThemeConfig: OneLoginThemeConfig? = null

    /**
     * Logs the page-entry event, then builds the agreement text under the privacy checkbox with
     * two clickable links. On the very first launch it only shows the consent popup, because the
     * one-key SDK is configured after consent. On later launches it builds the theme and silently
     * requests a one-key token with no loading dialog. It also shows the WeChat button for every
     * channel except one.
     */
    override fun initView() {
        UMengHelper.analyticLoginEvent(this, MMKVDevice.androidId, "login", "enter")
        // An empty listener still makes the mask clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        binding.maskView.setOnClickListener {}
        val remindAgreementStr = R.string.remind_agreement.asString(this)
        val builder = SpannableStringBuilder(remindAgreementStr)
        setClickableSpan(builder, remindAgreementStr, R.string.user_agreement.asString(this), object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.USER_AGREEMENT, R.string.user_agreement.asString(this@LoginActivity))
            }
            // Overriding updateDrawState gives the link the primary color with an underline
            // instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = com.obreren.commonres.R.color.colorPrimary.asColor(this@LoginActivity)
                ds.isUnderlineText = true
            }
        })
        setClickableSpan(builder, remindAgreementStr, R.string.privacy_policy.asString(this), object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.PRIVACY_POLICY, R.string.privacy_policy.asString(this@LoginActivity))
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = com.obreren.commonres.R.color.colorPrimary.asColor(this@LoginActivity)
                ds.isUnderlineText = true
            }
        })
        // Without LinkMovementMethod, taps on the checkbox text would never reach the
        // ClickableSpan onClick handlers.
        binding.checkboxPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.checkboxPrivacy.text = builder
        if (MMKVDevice.isFirstLauncher) {
            showFirstPrivacyRemindPopup(LoginType.OneKey)
        } else {
            oneKeyLoginConfig()
            loginByOneKey(false)
        }
        // The channel reader may return null, which becomes an empty string, so builds with no
        // channel keep the WeChat button visible.
        val channel = ChannelReaderUtil.getChannel(this) ?: ""
        if (channel.isNotEmpty() && channel == "dage_dage_dage"){
            binding.btnWechatLogin.visibility = View.GONE
        } else {
            binding.btnWechatLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Spans the first occurrence of clickText inside text. clickText must occur in text, because
     * its index is used directly as the span start. With SPAN_EXCLUSIVE_EXCLUSIVE, characters
     * later inserted at either edge are not covered by the span.
     */
    private fun setClickableSpan(
        style: SpannableStringBuilder,
        text: String,
        clickText: String,
        clickableSpan: ClickableSpan
    ) {
        val startIndex = text.indexOf(clickText)
        style.setSpan(
            clickableSpan,
            startIndex,
            startIndex + clickText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Draws behind transparent status and navigation bars in full screen, with light status bar
     * icons because dark font is off.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .navigationBarColor(android.R.color.transparent)
            .fullScreen(true)
            .init()
    }

    /**
     * Each button goes through checkPrivacyLogin, so no login path can skip the consent check. The
     * one-key button ignores repeat taps within 600 ms and the WeChat button within 2000 ms, and
     * both subscriptions are tied to autoDisposable.
     */
    override fun initListener() {
        with(RxClickTools) {
            binding.btnOneKeyLogin.setOnShakeProofClickListener(600L) {
                UMengHelper.analyticLoginEvent(this@LoginActivity, MMKVDevice.androidId,"login", "clickOnKeyLogin")
                checkPrivacyLogin(LoginType.OneKey)
            }.addTo(autoDisposable)
            // The debounce interval here is left to RxClickTools' default.
            binding.btnMobileLogin.setOnShakeProofClickListener {
                UMengHelper.analyticLoginEvent(this@LoginActivity, MMKVDevice.androidId,"login", "clickPasswordLogin")
                checkPrivacyLogin(LoginType.Password)
            }
            binding.btnWechatLogin.setOnShakeProofClickListener(2000L) {
                UMengHelper.analyticLoginEvent(this@LoginActivity, MMKVDevice.androidId,"login", "clickWechatLogin")
                checkPrivacyLogin(LoginType.Wechat)
            }.addTo(autoDisposable)
        }
    }

    /**
     * 第一次弹出 勾选隐私政策的弹框
     * @param loginType 登录类型
     */
    private fun showFirstPrivacyRemindPopup(loginType: LoginType) {
        // The link text is built the same way as in showPrivacyRemindPopup. Confirming runs
        // privacyCompliance, so the checkbox is ticked or the one-key flow starts only after the
        // consent side effects are done.
        val builder = SpannableStringBuilder(getString(R.string.secret_notice))
        TextTool.setClickableSpan(
            builder,
            getString(R.string.user_agreement),
            com.obreren.commonres.R.color.colorPrimary.asColor(this),
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.USER_AGREEMENT, getString(R.string.user_agreement))
                }
            }
        )
        TextTool.setClickableSpan(
            builder,
            getString(R.string.privacy_policy),
            com.obreren.commonres.R.color.colorPrimary.asColor(this),
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.PRIVACY_POLICY, getString(R.string.privacy_policy))
                }
            }
        )
        // Outside taps are ignored and the key listener answers true only for the back key, so the
        // popup is meant to close only through its buttons.
        MessagePopup(
            this,
            title = getString(R.string.agreement_and_secret),
            messageCanClick = true,
            message = builder,
            messageGravity = Gravity.START,
            cancelText = getString(R.string.disagree),
            confirmText = getString(R.string.agree_and_continue),
            onConfirmClick = { privacyCompliance(loginType) }
        )
            .setOutSideTouchable(false)
            .setOutSideDismiss(false)
            .setKeyEventListener { event -> event.keyCode == KeyEvent.KEYCODE_BACK }
            .showPopupWindow()
    }

    /**
     * Routing has three cases. On first launch the full consent popup is shown, which records
     * consent. Otherwise a ticked checkbox logs in directly. An unticked box logs an analytics
     * event and shows the shorter reminder popup, whose confirm ticks the box and logs in.
     */
    private fun checkPrivacyLogin(loginType: LoginType) {
        if (MMKVDevice.isFirstLauncher) {
            showFirstPrivacyRemindPopup(loginType)
        } else {
            if (binding.checkboxPrivacy.isChecked) {
                login(loginType)
            } else {
                UMengHelper.analyticLoginEvent(this, MMKVDevice.androidId,"login", "showPrivacyRemind")
                showPrivacyRemindPopup(loginType)
            }
        }
    }

    /**
     * 勾选用户协议 弹框
     */
    private fun showPrivacyRemindPopup(loginType: LoginType) {
        // Unlike the first-launch popup, confirming here ticks the checkbox and continues straight
        // into the chosen login. Consent was already recorded on first launch, so no SDK
        // initialization is repeated.
        val builder = SpannableStringBuilder(getString(R.string.remind_agreement_check))
        TextTool.setClickableSpan(
            builder,
            getString(R.string.user_agreement),
            com.obreren.commonres.R.color.colorPrimary.asColor(this),
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.USER_AGREEMENT, getString(R.string.user_agreement))
                }
            }
        )
        TextTool.setClickableSpan(
            builder,
            getString(R.string.privacy_policy),
            com.obreren.commonres.R.color.colorPrimary.asColor(this),
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterTools.Main.startX5WebActivity(this@LoginActivity, WebRouter.PRIVACY_POLICY, getString(R.string.privacy_policy))
                }
            }
        )
        MessagePopup(
            this,
            title = getString(R.string.agreement_and_secret),
            messageCanClick = true,
            message = builder,
            messageGravity = Gravity.START,
            cancelText = getString(R.string.disagree),
            confirmText = getString(R.string.agree_and_continue),
            onConfirmClick = {
                binding.checkboxPrivacy.isChecked = true
                login(loginType)
            }
        )
            .setOutSideTouchable(false)
            .setOutSideDismiss(false)
            .setKeyEventListener { event -> event.keyCode == KeyEvent.KEYCODE_BACK }
            .showPopupWindow()
    }

    /**
     * doSecurity starts the device-ID query before every login attempt, whichever type is chosen.
     * SMSCode and Unknown are accepted but start nothing.
     */
    private fun login(loginType: LoginType) {
        doSecurity()
        when (loginType) {
            LoginType.Password -> loginByMobile()
            LoginType.OneKey -> loginByOneKey(true)
            LoginType.Wechat -> loginByWechat()
            LoginType.SMSCode -> {}
            LoginType.Unknown -> {}
        }
    }

    /**
     * Password login is handled by a separate screen, so this only navigates there.
     */
    private fun loginByMobile() {
        RouterTools.Main.startMobileLoginActivity(this)
    }

    /**
     * Registers the WeChat API with the app ID, then starts authorization tagged with the state
     * value "wechat_login".
     */
    private fun loginByWechat() {
        val wxAppID = "YOUR_WECHAT_APP_ID"
        WechatUtil.getInstance().createApi(this, wxAppID)
        // The callback continues only if an openId came back and the returned state matches the
        // one sent. Otherwise the result is dropped without feedback. A valid result is logged and
        // handed to the view model, whose outcome arrives in onSubscribe.
        WechatUtil.getInstance().wechatServerLogin("wechat_login") { openId, state ->
            if (openId != null && TextUtils.equals(state, "wechat_login")) {
                UMengHelper.analyticLoginEvent(BaseApplication.getInstance(), MMKVDevice.androidId, LoginType.Wechat.type, "clickLogin")
                viewModel.loginByWechat(openId)
            }
        }
    }

    override fun loadData() {}

    /**
     * Handles the view model's login outcomes. Every branch first re-arms the client report job.
     * Only LoginSuccess finishes this activity. The other branches open a follow-up screen and
     * keep the login page on the back stack.
     */
    override fun onSubscribe() {
        intentCallback {
            when(it) {
                is LoginIntent.LoginSuccess -> {
                    startClientReportJobService()
                    // A woman user goes to the auth screen if any one of mobile, real-avatar or
                    // real-name auth is not Success. For example, mobile and real-name done but
                    // real-avatar pending leads to the auth screen. Every other user goes to the
                    // main screen.
                    if (MMKVUser.gender.toInt() == Gender.Woman.type &&
                        (MMKVUser.mobileAuthState != AuthState.Success.state.toLong() ||
                                MMKVUser.realAvatarAuthState != AuthState.Success.state.toLong() ||
                                MMKVUser.realNameAuthState != AuthState.Success.state.toLong())) {
                        RouterTools.User.startMyAuthActivity(this)
                    } else {
                        RouterTools.Main.startMainActivity(this)
                    }
                    finish()
                }
                is LoginIntent.ToCompleteInfo -> {
                    startClientReportJobService()
                    RouterTools.Main.startCompleteInfoActivity(this, it.userId, it.needUploadRealAvatar)
                }
                is LoginIntent.ToRealAvatarAuth -> {
                    startClientReportJobService()
                    RouterTools.User.startRealAvatarAuthActivity(this, it.userInfo)
                }
                LoginIntent.ToRealAvatarAuthInReview -> {
                    startClientReportJobService()
                    RouterTools.User.startAuthReviewActivity(this)
                }
            }
        }
    }

    private fun appendUrlQueryParams(url: String): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        appendQueryParam(url, uriBuilder, "dev", "and")
        appendQueryParam(url, uriBuilder, "versionCode", "1")
        appendQueryParam(url, uriBuilder, "vest", packageName)
        return uriBuilder.build().toString()
    }

    private fun appendQueryParam(url: String, uriBuilder: Uri.Builder, param: String, value: String) {
        if (!url.contains("?$param") && !url.contains("&$param")) {
            uriBuilder.appendQueryParameter(param, value)
        }
    }

    /**
     * The loading dialog is shown only for user-initiated requests. The silent pre-request from
     * initView and privacyCompliance passes false. The result goes to
     * LoginActivityLoginByOneKeyClosure, which receives the same flag and this activity.
     */
    private fun loginByOneKey(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingDialog("")
        }
        OneLoginHelper.with().requestToken(this, oneKeyLoginThemeConfig, LoginActivityLoginByOneKeyClosure(isShowLoading, this))
    }

    /**
     * Runs once, when the first-launch consent is accepted. The first-launch flag is cleared
     * first, so later taps go through the checkbox path. The theme is built before any token
     * request uses it. App-level initialization and both report jobs start only after consent.
     */
    private fun privacyCompliance(loginType: LoginType) {
        MMKVDevice.isFirstLauncher = false
        oneKeyLoginConfig()

        RootApplication.getInstance().privacyComplianceInt()
        startClientReportJobService()

        // 上报
        startReportJobService()

        // For one-key the token is requested silently at once. For other types the checkbox is
        // only ticked, so the user taps the button again to actually log in.
        if (loginType == LoginType.OneKey) {
            loginByOneKey(false)
        } else {
            binding.checkboxPrivacy.isChecked = true
        }
    }

    /**
     * Rebuilds the authorization page theme on each call, replacing the previous one: background,
     * navigation bar, logo, number and slogan, login button, switch link, privacy clause with the
     * two agreement links, and the agreement dialog with its confirm and cancel buttons. Images
     * are referred to by resource name strings.
     */
    private fun oneKeyLoginConfig() {
        oneKeyLoginThemeConfig = OneLoginThemeConfig.Builder()
            .apply {
                // 授权页面主题背景图片
                setAuthBGImgPath("default_background")

                setStatusBar(
                    0,
                    UserInterfaceStyle.UNSPECIFIED,
                    true
                )

                // 授权页导航返回图片
                setAuthNavReturnImgView("icon_titlebar_back", 24, 24, false, 16)

                // 授权页导航文本
                setAuthNavTextView("一键登录", com.obreren.commonres.R.color.text_color_first, 16, true, "", com.obreren.commonres.R.color.text_color_first, 16)
                setAuthNavTextViewTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD)

                // H5返回图片
                setWebNavReturnImgView("icon_titlebar_back", 24, 24, 16, true, 0)

                // Logo图片
                setLogoImgView(
                    "icon_splash_logo",
                    98,
                    98,
                    false,
                    80,
                    0,
                    0
                )

                // 号码文本
                setNumberView(com.obreren.commonres.R.color.text_color_first, 24, 180, 0, 0)
                setNumberViewTypeface(Typeface.DEFAULT_BOLD)

                // 认证标识文本
                setSloganView(com.obreren.commonres.R.color.text_color_remind, 10, 220, 0, 0)

                // 一键登录按钮
                setLogBtnLayout("bg_one_login_btn", "bg_one_login_btn", 260, 40, 300, 0, 0)

                // 一键登录按钮文本
                setLogBtnTextView("一键登录", -0x1, 14)
                setLogBtnTextViewTypeface(Typeface.DEFAULT_BOLD)

                // 切换其他登录方式文本
                setSwitchView("其它方式登录", com.obreren.commonres.R.color.text_color_primary, 12, false, 360, 0, 0)

                // 一键登录隐私协议勾选框图片
                setPrivacyCheckBox("", "", false, 18, 18)

                // 隐私协议文本
                setPrivacyClauseTextStrings("登录即同意", "", "", "", "、", "用户协议", WebRouter.USER_AGREEMENT, "", "、", "隐私政策", WebRouter.PRIVACY_POLICY, "并使用本机号码登录")
                setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_VERTICAL)
                // 隐私条款文本
                setPrivacyClauseView(com.obreren.commonres.R.color.text_color_remind, com.obreren.commonres.R.color.text_color_primary, 10)

                // 协议名称加书名号
                setPrivacyAddFrenchQuotes(true)

                setAuthDialogTheme("bg_dialog", 300, -2, 0, 0, false, false, true)
                // 弹框协议页面显示的标题
                setAuthDialogTitle(getString(R.string.agreement_and_secret), com.obreren.commonres.R.color.text_color_second.asColor(), 16, Typeface.DEFAULT_BOLD)
                setAuthDialogContent(14, Typeface.DEFAULT)
                // 弹框后确定按钮主题
                setAuthDialogAgreeBtn("bg_btn_pink", com.obreren.commonres.R.string.confirm.asString(), -0x1, 14, Typeface.DEFAULT_BOLD)
                // 弹框后取消按钮主题
                setAuthDialogDisagreeBtn("bg_btn_grey", com.obreren.commonres.R.string.cancel.asString(), -0x1, 14, Typeface.DEFAULT_BOLD)
            }
            .build()
    }

    /**
     * Releases the WeChat helper and the one-key listener registered by requestToken, so neither
     * keeps calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        WechatUtil.getInstance().destroy()
        OneLoginHelper.with().removeOneLoginListener()
    }

    /**
     * 开启设备安全信息
     */
    private fun doSecurity() {
        // Queries the device ID with the app meta data. The result is handled by
        // LoginActivityDoSecurityClosure.
        ShuMengHelper.getQueryID(applicationContext, DeviceTool.getAppMetaData(this), LoginActivityDoSecurityClosure)
    }

    /**
     * 开启定时上报jobService
     */
    private fun startReportJobService() {
        // The class-based getSystemService needs API 23, so older versions look the service up by
        // name and cast it.
        val jobScheduler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(JobScheduler::class.java)
        } else {
            getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }
        val componentName = ComponentName(this, AppStartJobService::class.java)
        val jobInfo =
            JobInfo.Builder(100, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)   //需要任意网络
                .setBackoffCriteria(TimeUnit.SECONDS.toSeconds(10), JobInfo.BACKOFF_POLICY_LINEAR)
                .setOverrideDeadline((10 * 1000).toLong()) //设置deadline,这里是10秒
                .build()
        //开始定时执行该系统任务
        jobScheduler.schedule(jobInfo)
    }

    /**
     * 开启定时上报jobService
     */
    private fun startClientReportJobService() {
        // Called from privacyCompliance and from every login outcome, so this one job may be
        // scheduled several times in one session.
        val jobScheduler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(JobScheduler::class.java)
        } else {
            getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }
        // The pending job with id 1001 is cancelled first, so each call re-arms a single job
        // instead of stacking runs.
        jobScheduler.cancel(1001)
        val componentName = ComponentName(this, ClientReportJobService::class.java)
        val jobInfo =
            JobInfo.Builder(1001, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)   //需要任意网络
                .setBackoffCriteria(TimeUnit.SECONDS.toSeconds(10), JobInfo.BACKOFF_POLICY_LINEAR)
                .setMinimumLatency(100) //设置延迟执行时间，这里是100毫秒
                .setOverrideDeadline(100) //设置deadline,这里是100毫秒
                .build()
        //开始定时执行该系统任务
        jobScheduler.schedule(jobInfo)
    }

}
