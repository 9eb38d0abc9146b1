/*
 * Shows a fixed notice that authentication is under review. The only thing it does is close itself
 * when the confirm button is tapped.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.BusinessActivity
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R
import com.ry.user.databinding.ActivityAuthReviewBinding

@Route(path = "/user/fragment/auth_review")
class AuthReviewActivity : BusinessActivity<ActivityAuthReviewBinding>(R.string.user_auth_real_avatar) {
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initListener() {
        // Closing returns to the previous back-stack entry. The real avatar screen finishes itself
        // before opening this one, so it is not that entry.
        binding.btnConfirm.setOnShakeProofClickListener {
            finish()
        }
    }


}
