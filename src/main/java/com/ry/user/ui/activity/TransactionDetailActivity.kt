/*
 * Shows a pageable list of transaction records in a refresh layout, with the toolbar title chosen
 * by a numeric "type" extra that is also sent with every load request. Refresh-layout callbacks
 * call viewModel.loadTransactionDetail(type), and the view model answers through intents handled
 * in onSubscribe. The view model's cursor is shared state: loading and refreshing reset it to 0,
 * load-more keeps it, and each non-empty page moves it to its last record's cursor. That cursor
 * decides whether a page replaces the list or is appended to it.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.MviActivity
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.extend.asColor
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.TransactionDetailRsp
import com.ry.user.databinding.ItemTransactionDetailBinding
import com.ry.user.ui.intent.TransactionDetailIntent
import com.ry.user.ui.vm.TransactionDetailViewModel

@Route(path = "/user/activity/transaction_detail")
class TransactionDetailActivity :
    MviActivity<RefreshlayoutRecyclerviewBinding, TransactionDetailViewModel, TransactionDetailIntent>(
        TransactionDetailViewModel::class.java
    ) {

    /**
     * Stays 0 when the extra is missing, which gives the gold-detail title. It must be set before
     * initView and the listeners read it.
     */
    private var type = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        intent.getStringExtra("type")?.let {
            type = it.toInt()
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is TransactionDetailIntent.AddDetailList -> it.run {
                    // Passes hasMore so the layout knows whether further pages can still be
                    // loaded.
                    binding.refreshLayout.showContent(hasMore)
                    // A non-zero cursor means this page follows already loaded ones
                    if (viewModel.cursor > 0L) {
                        binding.recyclerView.addModels(transactionList, true)
                    } else {
                        binding.recyclerView.setModels(transactionList)
                    }
                    // An empty page leaves the cursor unchanged. For example, if the last record
                    // has cursor 57, the next load-more continues after 57.
                    if (transactionList.isNotEmpty()) {
                        viewModel.cursor = transactionList.last().cursor
                    }
                }

                TransactionDetailIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is TransactionDetailIntent.ShowError -> binding.refreshLayout.showError(it.msg)
                // Ends whichever indicator is active, pull-to-refresh first. If neither is
                // running, it does nothing.
                TransactionDetailIntent.FinishRefresh -> {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun initView() {
        // A type of 1 or 2 picks its own title. Any other value, including the default 0, falls to
        // the gold-detail title.
        when (type) {
            1 -> setToolbarTitle(R.string.integral_detail)
            2 -> setToolbarTitle(R.string.withdraw_record)
            else -> setToolbarTitle(R.string.gold_detail)
        }
        binding.recyclerView.linear()
            .divider {
                orientation = DividerOrientation.VERTICAL
                // Keeps dividers at the list's edges as well as between items.
                includeVisible = true
                setDivider(12, true)
            }
            .setup {
                addType<TransactionDetailRsp>(R.layout.item_transaction_detail)
                onBind {
                    // Skips binding when the row's binding or model is not the expected type.
                    val binding = getBindingOrNull<ItemTransactionDetailBinding>() ?: return@onBind
                    val item = getModelOrNull<TransactionDetailRsp>() ?: return@onBind
                    binding.run {
                        tvTime.text = item.time
                        tvDesc.text = item.desc
                        tvAmount.text = item.amount
                        tvAfterBalance.text = item.afterBalance
                        // Only an outTimeType of 2 shows the timeout label. Recycled rows may
                        // still show an old label, so the else branch must hide it.
                        if (item.outTimeType == 2) {
                            tvStatus.show()
                            tvStatus.text = getString(R.string.apply_timeout)
                        } else {
                            tvStatus.remove()
                        }
                        // Both branches set a color because recycled rows keep the previous row's
                        // color.
                        if (item.operateType == 1) {
                            tvAmount.setTextColor(
                                asColor(
                                    R.color.color_transactions_pay_out,
                                    context = this@TransactionDetailActivity
                                )
                            )
                        } else {
                            tvAmount.setTextColor(
                                asColor(
                                    R.color.color_transactions_income,
                                    context = this@TransactionDetailActivity
                                )
                            )
                        }
                    }
                }
            }.models = emptyList()
    }

    override fun loadData() {
        // Shows the loading state, which fires the onLoading listener below. That listener
        // performs the first request.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun initListener() {
        binding.refreshLayout.run {
            // Shows the message on the error view only when the model passed to it is a String.
            onError { model ->
                val loadingBinding = getBinding(CommonStateErrorViewBinding::class.java)
                if (model is String) {
                    loadingBinding.stateErrorViewMsg.text = model
                }
            }
            // Shows the message on the empty view only when the model passed to it is a String.
            onEmpty { model ->
                val loadingBinding = getBinding(CommonStateEmptyViewBinding::class.java)
                if (model is String) {
                    loadingBinding.stateEmptyViewMsg.text = model
                }
            }
            onLoading {
                // Resetting to 0 makes the answering page replace the current list.
                viewModel.cursor = 0L
                viewModel.loadTransactionDetail(type)
            }
            onRefresh {
                // Resetting to 0 makes the answering page replace the current list.
                viewModel.cursor = 0L
                viewModel.loadTransactionDetail(type)
            }
            onLoadMore {
                // Keeps the current cursor, so the answering page is appended after the loaded
                // records.
                viewModel.loadTransactionDetail(type)
            }
        }
    }
}
