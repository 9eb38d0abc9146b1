/*
 * Lets the user set a new password. The Complete button checks the entry and its confirmation,
 * then asks PasswordSetViewModel to change the password. The screen closes when PasswordSetSuccess
 * arrives in onSubscribe. The title string resource is passed to the MviActivity constructor.
 */
package com.ry.main.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.tools.isValidPassword
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.main.R
import com.ry.main.databinding.ActivityPasswordSetBinding
import com.ry.main.ui.intent.PasswordSetIntent
import com.ry.main.ui.vm.PasswordSetViewModel

@Route(path = "/main/activity/password_set")
class PasswordSetActivity : MviActivity<ActivityPasswordSetBinding, PasswordSetViewModel, PasswordSetIntent>(
    PasswordSetViewModel::class.java, R.string.change_password
) {
    override fun initView() {

    }

    override fun initListener() {
        // A 600 ms shake-proof window limits repeated taps.
        binding.btnComplete.setOnShakeProofClickListener(600L) {
            val password = getPassword()
            val confirmPassword = getConfirmPassword()
            // Only the first field is checked for format. The confirmation just has to match it
            // exactly, so a mismatch is reported only after the format passes.
            if (password.isBlank() || !isValidPassword(password)) {
                toastShort(R.string.error_password)
                return@setOnShakeProofClickListener
            }
            if (password != confirmPassword) {
                toastShort(R.string.error_confirm_password)
                return@setOnShakeProofClickListener
            }
            viewModel.modifyPassword(password)
        }
    }

    private fun getPassword(): String {
        return binding.editPassword.text.toString()
    }

    private fun getConfirmPassword(): String {
        return binding.editPasswordConfirm.text.toString()
    }

    override fun loadData() {

    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                // PasswordSetSuccess is the only intent handled here, and it closes this screen.
                PasswordSetIntent.PasswordSetSuccess -> {
                    finish()
                }
            }
        }
    }
}
