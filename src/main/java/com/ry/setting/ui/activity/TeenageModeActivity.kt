/*
 * Shows whether teenage mode is on and lets the user switch it by password. The state is read from
 * `MMKVUser.isTeenageMode`. The button picks a popup by that flag: set a password to turn the mode
 * on, or confirm the password to turn it off. The popup passes the password to the view model, and
 * only the success intents sent back through `onSubscribe` change the flag and redraw the screen
 * via `updateView`. While the mode is on, pressing back offers to quit the whole app instead of
 * closing the screen.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ActivityUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools
import com.ry.setting.R
import com.ry.setting.databinding.ActivityTeenageModeBinding
import com.ry.setting.ui.dialog.TeenageModePasswordPopup
import com.ry.setting.ui.intent.TeenageModeIntent
import com.ry.setting.ui.vm.TeenageModeViewModel
import com.ry.umeng.UMengHelper
import java.text.MessageFormat
import razerdp.basepopup.BasePopupWindow

/**
 * 青少年模式
 */
@Route(path = "/setting/activity/teenage_mode")
class TeenageModeActivity :
    MviActivity<ActivityTeenageModeBinding, TeenageModeViewModel, TeenageModeIntent>(
        vMCls = TeenageModeViewModel::class.java,
        titleRes = R.string.setting_teenage_mode
    ) {

    /**
     * The flag is written before `updateView` because `updateView` reads it to choose what to
     * show. Any intent other than the two success ones, such as a failed password, leaves the flag
     * and the screen unchanged.
     */
    override fun onSubscribe() {
        intentCallback { intent ->
            when (intent) {
                TeenageModeIntent.OpenTeenageModeSuccess -> {
                    MMKVUser.isTeenageMode = true
                    updateView()
                }
                TeenageModeIntent.CloseTeenageModeSuccess -> {
                    MMKVUser.isTeenageMode = false
                    updateView()
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        updateView()

        //忘记密码提示，{0}处为客服入口
        val tips = getString(R.string.teenage_mode_forget_password)
        val serviceStr = getString(R.string.contact_service)
        // `{0}` in the tip becomes the customer-service text. The span below finds `{0}` in the
        // unformatted `tips`, and that offset still fits `formatStr` because the text before the
        // placeholder is copied unchanged. For example, with `{0}` at index 5 and a 4-character
        // service string, the span covers 5 to 9.
        val formatStr = MessageFormat.format(tips, serviceStr)
        val ssb = SpannableStringBuilder(formatStr)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the service text opens a chat with the customer-service id from the
                // device app config.
                RouterTools.Message.startC2CChatActivity(
                    this@TeenageModeActivity,
                    MMKVDevice.appConfigV2.customerService.toString(),
                    "",
                    ""
                )
            }

            // Keeps the default link styling, then makes the text red and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF0000")
                ds.isUnderlineText = false
            }
        }, tips.indexOf("{0}"), tips.indexOf("{0}") + serviceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without `LinkMovementMethod`, the `ClickableSpan` is still drawn but taps never reach
        // `onClick`.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTips.text = ssb
    }

    override fun initListener() {
        // The callback is created enabled, so it takes over every back press on this screen. Back
        // only closes the screen directly while the mode is off.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (MMKVUser.isTeenageMode) {
                        showExitAppRemindDialog()
                    } else finish()
                }
            })

        with(RxClickTools) {
            // The flag is read at click time, so the same button opens the popup that matches the
            // current state.
            binding.btnSetting.setOnShakeProofClickListener {
                if (MMKVUser.isTeenageMode) {
                    showConfirmPasswordDialog()
                } else {
                    showSetPasswordDialog()
                }
            }.addTo(autoDisposable)
        }
    }

    //青少年模式下返回时提示是否退出APP
    private fun showExitAppRemindDialog() {
        // On confirm, UMeng is told the process is ending, every activity is finished, and then
        // the process is killed. Dismissing the popup keeps the user on this screen.
        MessagePopup(
            context = this,
            message = "当前已开启青少年模式，是否退出APP？",
            onConfirmClick = {
                UMengHelper.onKillProcess(this)
                ActivityUtils.finishAllActivities()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        ).showPopupWindow()
    }

    //更新UI显示
    private fun updateView() {
        // The forgot-password tip is shown only while the mode is on, because a password only
        // exists then.
        if (MMKVUser.isTeenageMode) {
            //已开启
            binding.tvStatus.setText(R.string.teenage_mode_status_open)
            binding.tvStatus.setTextColor(Color.parseColor("#24B332"))

            //按钮文字修改为 关闭
            binding.btnSetting.setText(R.string.teenage_mode_close)

            //设置密码提示
            binding.tvTips.show()

        } else {
            //未开启
            binding.tvStatus.setText(R.string.teenage_mode_status_close)
            binding.tvStatus.setTextColor(Color.parseColor("#FF2E00"))

            //按钮文字修改为 开启
            binding.btnSetting.setText(R.string.teenage_mode_open)

            //设置密码提示
            binding.tvTips.hide()
        }

    }

    //显示设置密码弹框 和 开启青少年模式
    private fun showSetPasswordDialog() {
        // The popup is closed before `openYouthMode` runs, and the flag does not change here. The
        // screen updates only when `OpenTeenageModeSuccess` arrives in `onSubscribe`.
        TeenageModePasswordPopup(
            context = this,
            title = getString(R.string.teenage_mode_dialog_set_password_title),
            message = getString(R.string.teenage_mode_dialog_set_password_msg),
            hint = getString(R.string.teenage_mode_input_password),
            btnText = getString(R.string.teenage_mode_dialog_btn_confirm_open),
            isDoubleCheck = true,
            onConfirmClick = { popup: BasePopupWindow, password: String ->
                popup.dismiss()
                viewModel.openYouthMode(password)
            }
        ).showPopupWindow()
    }

    //显示密码确认弹框 和 关闭青少年模式
    private fun showConfirmPasswordDialog() {
        // This popup has an empty title and message and a single password entry. `closeYouthMode`
        // takes effect only through `CloseTeenageModeSuccess`.
        TeenageModePasswordPopup(
            context = this,
            title = "",
            message = "",
            hint = getString(R.string.teenage_mode_input_password),
            btnText = getString(com.obreren.commonres.R.string.confirm),
            isDoubleCheck = false,
            onConfirmClick = { popup: BasePopupWindow, password: String ->
                popup.dismiss()
                viewModel.closeYouthMode(password)
            }
        ).showPopupWindow()
    }

}
