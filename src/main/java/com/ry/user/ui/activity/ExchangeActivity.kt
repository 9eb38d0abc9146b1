/*
 * Converts points into gold coins: the user types an amount, the click handler checks it, and
 * ExchangeViewModel.exchangeGold carries out the exchange. The balance label is read from
 * MMKVUser.integral when the view starts and again when the view model emits ShowExchangeSuccess.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVUser
import com.obreren.mvi.tools.RxClickTools
import com.ry.user.R
import com.ry.user.databinding.ActivityExchangeBinding
import com.ry.user.ui.intent.ExchangeIntent
import com.ry.user.ui.vm.ExchangeViewModel

@Route(path = "/user/activity/exchange")
class ExchangeActivity :
    MviActivity<ActivityExchangeBinding, ExchangeViewModel, ExchangeIntent>(
        ExchangeViewModel::class.java,
        R.string.exchange_points_for_gold_coins
    ) {

    override fun initView() {
        updateBalance()
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                ExchangeIntent.ShowExchangeSuccess -> {
                    showMessage(getString(R.string.exchange_success))
                    updateBalance()
                }
            }
        }
    }

    override fun initListener() {
        with(RxClickTools) {
            binding.btnExchangeGold.setOnShakeProofClickListener {
                val result = binding.editText.text?.toString()
                // An empty field does nothing and shows no message.
                if (result.isNullOrEmpty()) return@setOnShakeProofClickListener
                // toIntOrNull gives null for text like "12a" or for a number beyond Int range, and
                // the first branch reports either case.
                val nums = result.toIntOrNull()
                when {
                    nums == null -> {
                        showMessage(getString(R.string.error_nums))
                    }
                    // The checks run in order: "5" fails here with the too-little message, while
                    // "50" against an integral of 30 passes this check and is refused by the next
                    // one.
                    nums < 10 -> {
                        showMessage(getString(R.string.error_exchange_too_little))
                    }
                    nums > MMKVUser.integral -> {
                        showMessage(getString(R.string.integral_not_enough))
                    }
                    else -> {
                        viewModel.exchangeGold(nums)
                    }
                }
            }
        }
    }

    private fun updateBalance() {
        // Re-reads MMKVUser.integral on each call, so the label shows whatever value is stored at
        // that moment.
        binding.tvBalance.text = "${getString(R.string.current_integral)}：${MMKVUser.integral}"
    }

}
