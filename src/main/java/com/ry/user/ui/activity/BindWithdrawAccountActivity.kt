/*
 * Binds or replaces a withdrawal account of either Alipay or bank-card type, chosen by the "type"
 * extra. An "account" extra marks edit mode and pre-fills the field. initView reads
 * viewModel.accountType, so it depends on initData having set it first. loadData asks for withdraw
 * info, and the resulting ShowWithdrawInfo intent fills in the real-name and ID-card labels. The
 * bind button then calls either add or change, and a success intent closes the screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import com.obreren.common.base.MviActivity
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.ry.user.R
import com.ry.user.data.WithdrawType
import com.ry.user.databinding.ActivityBindWithdrawAccountBinding
import com.ry.user.ui.intent.BindWithdrawAccountIntent
import com.ry.user.ui.vm.BindWithdrawAccountViewModel

@Route(path = "/user/activity/bind_withdraw_account")
class BindWithdrawAccountActivity :
    MviActivity<ActivityBindWithdrawAccountBinding, BindWithdrawAccountViewModel, BindWithdrawAccountIntent>(
        BindWithdrawAccountViewModel::class.java
    ) {

    /**
     * Holds the existing account from the launching intent. Null or empty means a new account is
     * being added.
     */
    private var mAccount: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing "type" extra falls back to Alipay.
        viewModel.accountType = intent.getStringExtra("type") ?: WithdrawType.ALiPay.type
        mAccount = intent.getStringExtra("account")
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is BindWithdrawAccountIntent.ShowWithdrawInfo -> {
                    binding.tvRealName.text = it.data.realName
                    binding.tvRealNameId.text = it.data.idCard
                }

                // Only the add-success intent closes the screen here.
                BindWithdrawAccountIntent.AddWithdrawAccountSuccess -> {
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        val accountType: String = viewModel.accountType
        // A type matching neither branch leaves the layout's default texts and sets no toolbar
        // title, since the constructor passes none.
        if (accountType == WithdrawType.ALiPay.type) {
            setToolbarTitle(R.string.bind_alipay)
            binding.tvWithdrawType.setText(R.string.bind_add_alipay_account)
            binding.tvWithdrawType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_bind_withdraw_alipay, 0, 0, 0
            )
            binding.tvAccountTips.text = "${getString(R.string.alipay_account)}："
            binding.editText.hint = getString(R.string.hint_alipay_account)
        } else if (accountType == WithdrawType.Bank.type) {
            setToolbarTitle(R.string.bind_card)
            binding.tvWithdrawType.setText(R.string.bind_add_bank_account)
            binding.tvWithdrawType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_bind_withdraw_bank, 0, 0, 0
            )
            binding.tvAccountTips.text = "${getString(R.string.bank_card_account)}："
            binding.editText.hint = getString(R.string.hint_bank_card_account)
        }
        // In edit mode, the old account is pre-filled so the user can change it.
        mAccount?.let {
            binding.editText.setText(it)
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.withdrawInfo()
    }

    override fun initListener() {
        binding.btnBind.setOnShakeProofClickListener {
            val inputAccount: Editable? = binding.editText.text
            // Blank covers whitespace-only input, which is rejected with a toast.
            if (inputAccount.isNullOrBlank()) {
                toastShort(R.string.error_bind_account)
                return@setOnShakeProofClickListener
            }
            // An empty "account" extra counts as add mode, just like a missing one.
            if (mAccount.isNullOrEmpty()) {
                viewModel.addWithdrawAccount(inputAccount.toString())
            } else {
                viewModel.changeWithdrawAccount(inputAccount.toString())
            }
        }
    }
}
