/*
 * Shows the user's saved withdrawal accounts in a refreshable list and opens the bind screen for
 * the account that is tapped. Each time the screen resumes it refreshes the layout, whose loading
 * and refresh callbacks ask the view model for all accounts. The view model answers through
 * intentCallback with a ShowAllWithdrawAccount intent, and its data becomes the list models. The
 * refresh layout's empty and error views report the result.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.WithdrawType
import com.ry.user.data.WithdrawalAccountRsp
import com.ry.user.databinding.ItemWithdrawAccountBinding
import com.ry.user.ui.intent.WithdrawAccountIntent
import com.ry.user.ui.vm.WithdrawAccountViewModel

@Route(path = "/user/activity/withdraw_account")
class WithdrawAccountActivity :
    MviActivity<RefreshlayoutRecyclerviewBinding, WithdrawAccountViewModel, WithdrawAccountIntent>(
        WithdrawAccountViewModel::class.java
    ) {

    override fun onSubscribe() {
        intentCallback {
            // Other intent types are ignored here.
            if (it is WithdrawAccountIntent.ShowAllWithdrawAccount) {
                binding.recyclerView.models = it.data
                // An empty result shows the empty view, with text set in onEmpty, instead of a
                // blank list.
                if (it.data.isNotEmpty()) {
                    binding.refreshLayout.showContent(false)
                } else {
                    binding.refreshLayout.showEmpty()
                }
            }
        }
    }

    override fun initView() {
        // All accounts come back in one response, so there is no paging.
        binding.refreshLayout.isEnableLoadMore = false
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(1,true)
        }.setup {
            addType<WithdrawalAccountRsp>(R.layout.item_withdraw_account)
            onBind {
                val mBinding = getBindingOrNull<ItemWithdrawAccountBinding>()
                mBinding?.apply {
                    (_data as? WithdrawalAccountRsp)?.let {
                        // The row's icon and label prefix come from comparing paymentType with the
                        // WithdrawType values, and the account number follows a full-width colon.
                        if (it.paymentType == WithdrawType.Bank.type) {
                            ivWithdrawType.setImageResource(R.drawable.icon_bind_withdraw_bank)
                            tvWithdrawAccount.text =
                                getString(R.string.bank_card_account) + "：" + it.account
                        } else if (it.paymentType == WithdrawType.ALiPay.type) {
                            ivWithdrawType.setImageResource(R.drawable.icon_bind_withdraw_alipay)
                            tvWithdrawAccount.text =
                                getString(R.string.alipay_account) + "：" + it.account
                        }

                        // Tapping a row passes that account's type and number to the bind screen.
                        root.setOnClickListener { _ ->
                            RouterTools.User.startBindWithdrawAccountActivity(
                                this@WithdrawAccountActivity,
                                it.paymentType,
                                it.account
                            )
                        }
                    }
                }
            }
        }.models = listOf()
    }

    /**
     * Reloading on every resume lets changes made on the bind screen appear when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        binding.refreshLayout.refresh()
    }

    override fun initListener() {
        binding.refreshLayout.onError { m ->
            getBinding<CommonStateErrorViewBinding>().apply {
                // The error view's text is replaced only when the error payload is a String.
                if (m is String) {
                    stateErrorViewMsg.text = m
                }
            }
        }.onEmpty {
            getBinding<CommonStateEmptyViewBinding>().stateEmptyViewMsg.text =
                getString(
                    R.string.empty_withdraw_account
                )
        }.onLoading {
            // The first load and a pull-to-refresh make the same request.
            viewModel.allWithdrawalAccount()
        }.onRefresh {
            viewModel.allWithdrawalAccount()
        }
    }
}
