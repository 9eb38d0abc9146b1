/*
 * Shows the settings screen, where each option row opens another screen, opens a web page, checks
 * for updates or logs out. It runs on MviActivity with SettingViewModel. The view model decides
 * whether the charge row is visible and sends ShowUpdateDialog intents back, which onSubscribe
 * turns into a global update dialog. Every click listener is shake-proof, and its subscription is
 * added to autoDisposable. The beauty settings screen opens only after video-record permissions
 * are requested, and logout also ends any call that CallEngine still holds.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.obreren.common.logout
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.tools.PermissionsTools
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.ry.live.CallEngine
import com.ry.setting.R
import com.ry.setting.databinding.ActivitySettingBinding
import com.ry.setting.ui.intent.SettingIntent
import com.ry.setting.ui.vm.SettingViewModel

/**
 * 设置
 */
@Route(path = "/setting/activity/setting")
class SettingActivity : MviActivity<ActivitySettingBinding, SettingViewModel, SettingIntent>(
    SettingViewModel::class.java,
    R.string.setting
) {

    /**
     * Nothing is fetched when the screen opens; the only view model request, checkUpdate, starts
     * when the check-update row is tapped.
     */
    override fun loadData() {
    }

    override fun onSubscribe() {
        // Only ShowUpdateDialog is handled here. Its newVersion is passed to the global dialog
        // manager as an Update dialog with High priority.
        intentCallback {
            when (it) {
                is SettingIntent.ShowUpdateDialog -> GlobalDialogManager.getInstance()
                    .showDialog(GlobalDialogType.Update, ShowPriority.High, it.newVersion)
            }
        }
    }

    override fun initView() {
        // The view model's flag maps true to VISIBLE and false to GONE, so a hidden charge row
        // takes no space in the layout.
        binding.optionCharge.visibility =
            when (viewModel.optionChargeVisible()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
    }

    override fun initListener() {
        // Each row below uses the same pattern: a shake-proof click that navigates or acts, with
        // its subscription added to autoDisposable.
        binding.optionAccount.setOnShakeProofClickListener {
            RouterTools.Setting.startAccountSafeActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        binding.optionCharge.setOnShakeProofClickListener {
            //充值
            RouterTools.Setting.startChargeSettingActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        binding.optionBlacklist.setOnShakeProofClickListener {
            //黑名单
            RouterTools.Setting.startBlacklistActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        // The beauty screen is started only from the callback passed to getPermissions, not
        // directly from the click.
        binding.optionBeauty.setOnShakeProofClickListener {
            //美颜设置
            // 请求权限
            PermissionsTools.getPermissions(
                this@SettingActivity,
                PermissionsTools.videoRecordPermission.asList(),
                {
                    RouterTools.Message.startBeautySettingActivity(this@SettingActivity)
                }
            )
        }.addTo(autoDisposable)
        binding.optionQuickAccost.setOnShakeProofClickListener {
            //快捷搭讪
            RouterTools.Setting.startQuickAccostActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        binding.optionSystemPermission.setOnShakeProofClickListener {
            //系统权限
            RouterTools.Setting.startAppPermissionActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        binding.optionFunction.setOnShakeProofClickListener {
            //功能设置
            RouterTools.Setting.startFunctionSettingActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        binding.optionTeenageMode.setOnShakeProofClickListener {
            //青少年模式
            RouterTools.Setting.startTeenageModeActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        // The data-share, user-agreement and privacy-policy rows all open the same web activity,
        // each with its own WebRouter page and a localized title.
        binding.optionDataShare.setOnShakeProofClickListener {
            //数据共享
            RouterTools.Main.startX5WebActivity(this@SettingActivity,WebRouter.TRIPARTITE_SERVICES,getString(R.string.setting_data_share))
        }.addTo(autoDisposable)
        // Any ShowUpdateDialog intent the view model sends in response is handled in onSubscribe.
        binding.optionCheckUpdate.setOnShakeProofClickListener {
            //检查更新
            viewModel.checkUpdate()
        }.addTo(autoDisposable)
        binding.optionUserAgreement.setOnShakeProofClickListener {
            //用户协议
            RouterTools.Main.startX5WebActivity(this@SettingActivity,WebRouter.USER_AGREEMENT,getString(R.string.setting_user_agreement))
        }.addTo(autoDisposable)
        binding.optionPrivacyPolicy.setOnShakeProofClickListener {
            //隐私政策
            RouterTools.Main.startX5WebActivity(this@SettingActivity,WebRouter.PRIVACY_POLICY,getString(R.string.setting_privacy_policy))
        }.addTo(autoDisposable)
        binding.optionAboutMe.setOnShakeProofClickListener {
            //关于我们
            RouterTools.Setting.startAboutAppActivity(this@SettingActivity)
        }.addTo(autoDisposable)
        // logout runs first, and the call check follows it.
        binding.btnLogout.setOnShakeProofClickListener {
            //退出登录
            logout()
            //判断当前是否在通话中
            if (CallEngine.getInstance().callRoomInfo != null) {
                // callRoomInfo is read again for each call, so if it becomes null after the check,
                // the elvis operator passes an empty string as the room id.
                CallEngine.getInstance().reject(CallEngine.getInstance().callRoomInfo?.roomId ?: "")
                CallEngine.getInstance().hangup(CallEngine.getInstance().callRoomInfo?.roomId ?: "")
            }
        }.addTo(autoDisposable)
    }

}
