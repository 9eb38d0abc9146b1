/*
 * Builds the account security screen, reached through its ARouter path. initView sets which rows
 * are visible, and initListener sends each row's tap to another screen; initData does nothing.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.BusinessActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.setting.R
import com.ry.setting.databinding.ActivityAccountSafeBinding

/**
 * 账号安全
 */
@Route(path = "/setting/activity/account_safe")
class AccountSafeActivity : BusinessActivity<ActivityAccountSafeBinding>(R.string.setting_account) {

    override fun initView() {
        // Passes false to show for the change-password row, though its tap listener is still set
        // below.
        binding.optionChangePassword.show(false)
        // The withdraw row stays only when the stored config's withdrawal flag equals 1; any other
        // value removes it.
        if (MMKVDevice.appConfigV2.withdrawal == 1){
            binding.optionWithdrawAccount.show()
        }else{
            binding.optionWithdrawAccount.remove()
        }
    }


    override fun initListener() {
        binding.optionChangePassword.setOnShakeProofClickListener {
            RouterTools.Main.startPasswordSetActivity(this)
        }
        binding.optionWithdrawAccount.setOnShakeProofClickListener {
            RouterTools.User.startWithdrawAccountActivity(this)
        }
        binding.optionDeleteAccount.setOnShakeProofClickListener {
            // Account deletion opens a web page instead of a native screen.
            RouterTools.Main.startX5WebActivity(this, WebRouter.ACCOUNT_CANCELLATION)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
