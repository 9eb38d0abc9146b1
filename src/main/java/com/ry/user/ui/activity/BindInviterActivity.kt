/*
 * Shows a screen with one input and a confirm button; a non-empty code goes to the view model's
 * bindInvite, and a BindInviterSuccess intent closes the screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R
import com.ry.user.databinding.ActivityBindInviterBinding
import com.ry.user.ui.intent.BindInviterIntent
import com.ry.user.ui.vm.BindInviterViewModel

@Route(path = "/user/activity/bind_inviter")
class BindInviterActivity: MviActivity<ActivityBindInviterBinding, BindInviterViewModel, BindInviterIntent>(
    BindInviterViewModel::class.java,
    R.string.invite_code_bind
) {

    override fun onSubscribe() {
        intentCallback {
            when(it) {
                BindInviterIntent.BindInviterSuccess -> {
                    finish()
                }
                else -> {}
            }
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.btnConfirm.setOnShakeProofClickListener {
            val code = binding.editText.text.toString()
            // An empty field is ignored silently, with no toast. Whitespace-only text is not
            // empty, so it is still sent.
            if(code.isNotEmpty()) {
                viewModel.bindInvite(code)
            }
        }
    }
}
