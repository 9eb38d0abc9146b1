/*
 * Shows a confirmation screen whose only action is the back button, which closes the activity. The
 * base class also receives a third argument of true. Because onSubscribe is empty, no intents from
 * the view model are handled here.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.mvi.tools.RxClickTools
import com.ry.blind.R
import com.ry.blind.databinding.ActivityApplySuccessBinding
import com.ry.blind.ui.intent.ApplySuccessIntent
import com.ry.blind.ui.vm.ApplySuccessViewModel

@Route(path = "/blind/activity/success")
class ApplySuccessActivity :
    MviActivity<ActivityApplySuccessBinding, ApplySuccessViewModel, ApplySuccessIntent>(
        ApplySuccessViewModel::class.java, R.string.apply_success_title, true
    ) {
    override fun initListener() {
        with(RxClickTools) {
            // A shake-proof listener is used, so fast repeated taps are meant to call finish just
            // once.
            binding.tvBack.setOnShakeProofClickListener {
                finish()
            }
        }
    }

    override fun onSubscribe() {

    }

    override fun initView() {

    }
}
