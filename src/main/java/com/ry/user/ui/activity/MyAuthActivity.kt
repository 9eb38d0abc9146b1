/*
 * Shows the user's mobile, real-avatar and real-name verification states and lets the user start
 * each one in a web page. Each time the activity resumes it asks the view model for the states.
 * The ShowAuthState result handled in onSubscribe is saved to MMKVUser, sets the WeChat code, and
 * redraws each row's icon and button. For users whose stored gender is Woman, a WeChat panel with
 * a copy action is shown. For those users the back key is also held until all three saved states
 * are Success.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.ClipboardManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.OnBackPressedCallback
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.hide
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import com.ry.user.R
import com.ry.user.databinding.ActivityMyAuthBinding
import com.ry.user.ui.dialog.AuthRemindPopup
import com.ry.user.ui.intent.MyAuthIntent
import com.ry.user.ui.vm.MyAuthViewModel

/**
 * Registered under this route path so it is opened through ARouter. The view model class and a
 * string resource are passed to the base class.
 */
@Route(path = "/user/activity/my_auth")
class MyAuthActivity :
    MviActivity<ActivityMyAuthBinding, MyAuthViewModel, MyAuthIntent>
        (MyAuthViewModel::class.java, R.string.mine_my_auth) {

    /**
     * Used both for the panel text and for the copy action. It keeps this initial value until the
     * first ShowAuthState arrives, so copying before then copies this value.
     */
    private var wxCode = "example_wx"

    /**
     * Handles view model results. Only ShowAuthState is matched; any other intent falls through
     * the when and does nothing.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MyAuthIntent.ShowAuthState -> {
                    // The states are saved as Long so the back handler can check them later
                    // without the response. The handler converts them back with toInt() before
                    // comparing.
                    MMKVUser.run {
                        realAvatarAuthState = it.authStateRsp.realAvatarAuthState.toLong()
                        realNameAuthState = it.authStateRsp.realNameAuthState.toLong()
                        mobileAuthState = it.authStateRsp.mobileAuthState.toLong()
                    }
                    // This must be assigned before showWxCode runs, since that method builds its
                    // text from this field.
                    wxCode = it.authStateRsp.wechat
                    showWxCode()

                    // Each of the three when blocks maps one state onto one row. None and Failed
                    // remove the icon and show the button, with the primary style or the failed
                    // selector. Success and Review show the matching icon and remove the button. A
                    // value equal to none of the four states leaves the row as it was, because the
                    // when has no else.
                    when (it.authStateRsp.mobileAuthState) {
                        AuthState.None.state -> {
                            binding.ivMobileAuthState.remove()
                            binding.btnMobileAuth.run {
                                setBackgroundResource(com.obreren.commonres.R.drawable.bg_btn_primary)
                                setTextColor(resources.getColor(com.obreren.commonres.R.color.button_primary_text_color))
                                text = getString(com.obreren.commonres.R.string.go_auth)
                                show()
                            }
                        }
                        AuthState.Success.state -> {
                            binding.run {
                                ivMobileAuthState.show()
                                ivMobileAuthState.setImageResource(R.drawable.icon_user_auth_success)
                                btnMobileAuth.remove()
                            }
                        }
                        AuthState.Failed.state -> {
                            binding.ivMobileAuthState.remove()
                            binding.btnMobileAuth.run {
                                setBackgroundResource(R.drawable.selector_my_auth_failed)
                                text = getString(R.string.auth_failed)
                                show()
                            }
                        }
                        AuthState.Review.state -> {
                            binding.run {
                                ivMobileAuthState.show()
                                ivMobileAuthState.setImageResource(R.drawable.icon_user_auth_review)
                                btnMobileAuth.remove()
                            }
                        }
                    }

                    // Uses the same mapping as the mobile row, applied to the real-avatar icon and
                    // button.
                    when (it.authStateRsp.realAvatarAuthState) {
                        AuthState.None.state -> {
                            binding.ivRealAvatarAuthState.remove()
                            binding.btnRealAvatarAuth.run {
                                setBackgroundResource(com.obreren.commonres.R.drawable.bg_btn_primary)
                                setTextColor(resources.getColor(com.obreren.commonres.R.color.button_primary_text_color))
                                text = getString(com.obreren.commonres.R.string.go_auth)
                                show()
                            }
                        }
                        AuthState.Success.state -> {
                            binding.run {
                                ivRealAvatarAuthState.show()
                                ivRealAvatarAuthState.setImageResource(R.drawable.icon_user_auth_success)
                                btnRealAvatarAuth.remove()
                            }
                        }
                        AuthState.Failed.state -> {
                            binding.ivRealAvatarAuthState.remove()
                            binding.btnRealAvatarAuth.run {
                                setBackgroundResource(R.drawable.selector_my_auth_failed)
                                text = getString(R.string.auth_failed)
                                show()
                            }
                        }
                        AuthState.Review.state -> {
                            binding.run {
                                ivRealAvatarAuthState.show()
                                ivRealAvatarAuthState.setImageResource(R.drawable.icon_user_auth_review)
                                btnRealAvatarAuth.remove()
                            }
                        }
                    }

                    // Uses the same mapping again, applied to the real-name icon and button.
                    when (it.authStateRsp.realNameAuthState) {
                        AuthState.None.state -> {
                            binding.ivRealNameAuthState.remove()
                            binding.btnRealNameAuth.run {
                                setBackgroundResource(com.obreren.commonres.R.drawable.bg_btn_primary)
                                setTextColor(resources.getColor(com.obreren.commonres.R.color.button_primary_text_color))
                                text = getString(com.obreren.commonres.R.string.go_auth)
                                show()
                            }
                        }
                        AuthState.Success.state -> {
                            binding.run {
                                ivRealNameAuthState.show()
                                ivRealNameAuthState.setImageResource(R.drawable.icon_user_auth_success)
                                btnRealNameAuth.remove()
                            }
                        }
                        AuthState.Failed.state -> {
                            binding.ivRealNameAuthState.remove()
                            binding.btnRealNameAuth.run {
                                setBackgroundResource(R.drawable.selector_my_auth_failed)
                                text = getString(R.string.auth_failed)
                                show()
                            }
                        }
                        AuthState.Review.state -> {
                            binding.run {
                                ivRealNameAuthState.show()
                                ivRealNameAuthState.setImageResource(R.drawable.icon_user_auth_review)
                                btnRealNameAuth.remove()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the WeChat panel from the gender saved in MMKVUser. The panel text embeds
     * wxCode and the saved user id, with the code drawn in a fixed colour.
     */
    private fun showWxCode() {
        if (MMKVUser.gender.toInt() == Gender.Woman.type) {
            binding.conWx.show()

            val userId = MMKVUser.userId
            // The code comes after a fixed five-character prefix and before the user id. For
            // example, with wxCode "ab12" the code starts at index 5.
            val wxText = "请添加微信" + wxCode + "审核，您的id为：" + userId + "。"
            val builder = SpannableStringBuilder(wxText)
            // indexOf returns the first match, which is the code's own position in this text. In
            // the example above the span covers indices 5 to 9.
            val startIndex = wxText.indexOf(wxCode)
            if (startIndex != -1) {
                // The builder is not edited after this, so the inclusive end of the span flag has
                // no visible effect here.
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#3570C0")),
                    startIndex,
                    startIndex + wxCode.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.tvWxTitle.text = builder
        } else {
            // Users of any other gender get no WeChat panel.
            binding.conWx.hide()
        }
    }

    override fun initView() {
    }

    /**
     * Called by the base class to attach listeners. Each auth button opens its own web page
     * through RouterTools.
     */
    override fun initListener() {
        // After returning from the web page, onResume queries the states again, so the row can
        // change to Review or Success.
        RxClickTools.setOnShakeProofClickListener(binding.btnMobileAuth) {
            RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_MOBILE)
        }

        RxClickTools.setOnShakeProofClickListener(binding.btnRealAvatarAuth) {
            RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_AVATAR)
        }

        RxClickTools.setOnShakeProofClickListener(binding.btnRealNameAuth) {
            RouterTools.Main.startX5WebActivity(this, WebRouter.AUTH_REAL_NAME)
        }

        // The toast is shown before the copy. The copied text is the current wxCode field, not the
        // styled panel text.
        RxClickTools.setOnShakeProofClickListener(binding.tvCopy) {
            showMessage(getString(R.string.copy_success))
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = wxCode
        }

        // Women may only leave to the main screen once all three auths succeeded
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled, so every back press comes here instead of the
                // default behaviour. The three states are read from MMKVUser, which holds the
                // values saved from the latest ShowAuthState.
                override fun handleOnBackPressed() {
                    if (MMKVUser.gender.toInt() == Gender.Woman.type) {
                        if (MMKVUser.mobileAuthState.toInt() == AuthState.Success.state
                            && MMKVUser.realAvatarAuthState.toInt() == AuthState.Success.state
                            && MMKVUser.realNameAuthState.toInt() == AuthState.Success.state
                        ) {
                            // Only this branch moves on to the main screen. This handler does not
                            // call finish here.
                            RouterTools.Main.startMainActivity(this@MyAuthActivity)
                        } else {
                            // A reminder popup is shown instead of leaving. It gets this activity,
                            // an empty string and the listed object.
                            AuthRemindPopup(
                                this@MyAuthActivity,
                                "",
                                MyAuthActivityInitListenerHandleOnBackPressedClosure5x1
                            ).showPopupWindow()
                        }
                    } else {
                        // Users who are not Woman leave normally.
                        finish()
                    }
                }
            })
    }

    /**
     * Queries on every resume, not only on first start, so the rows and saved states refresh
     * whenever the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryAuthState()
    }
}
