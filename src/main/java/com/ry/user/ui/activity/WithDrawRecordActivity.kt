/*
 * Shows a paged list of withdrawal records inside a pull-to-refresh layout, driven by intents that
 * WithDrawRecordViewModel emits. The refresh, loading and load-more callbacks in initListener ask
 * the view model for a page. The view model answers through intentCallback with one of four
 * intents: a page of records, an empty state, an error state, or a signal to stop the spinner. The
 * activity and view model share pageNum: the listeners reset it to 1 before reloading, and each
 * delivered page increments it. Its value therefore decides whether rows replace or extend the
 * list. The adapter built in initView turns each WithDrawRecordRsp into one row.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import com.obreren.common.base.MviActivity
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.WithDrawRecordRsp
import com.ry.user.databinding.ItemWithDrawRecordBinding
import com.ry.user.ui.intent.WithDrawRecordIntent
import com.ry.user.ui.vm.WithDrawRecordViewModel

@Route(path = "/user/activity/withdraw_record")
class WithDrawRecordActivity :
    MviActivity<RefreshlayoutRecyclerviewBinding, WithDrawRecordViewModel, WithDrawRecordIntent>(
        WithDrawRecordViewModel::class.java,
        R.string.withdraw_record
    ) {
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is WithDrawRecordIntent.AddWithDrawRecordList -> {
                    // hasMore tells the layout whether load-more may still trigger after this
                    // page.
                    binding.refreshLayout.showContent(it.hasMore)
                    // Here pageNum is still the number of the page just loaded: on page 1 the list
                    // is replaced, above 1 the rows are appended, so a refresh discards older
                    // pages.
                    if (viewModel.pageNum > 1) {
                        binding.recyclerView.addModels(
                            models = it.withDrawRecordList,
                            animation = true
                        )
                    } else {
                        binding.recyclerView.setModels(
                            models = it.withDrawRecordList
                        )
                    }
                    // Advances only after a page is shown. Example: the first load arrives with
                    // pageNum 1, is set, and pageNum becomes 2; the next load-more appends and
                    // leaves it at 3. Empty and error intents leave it unchanged, so a later
                    // load-more asks for the same page again.
                    viewModel.pageNum++
                }
                WithDrawRecordIntent.ShowEmpty -> {
                    binding.refreshLayout.showEmpty()
                }
                is WithDrawRecordIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }
                WithDrawRecordIntent.FinishRefresh -> {
                    // Ends whichever gesture is running, checking refresh first; when neither is
                    // active nothing happens.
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
        // Rows form a vertical list with dividers; includeVisible also draws the outer dividers.
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
        }.setup {
            // Only WithDrawRecordRsp models are registered, all bound to one row layout.
            addType<WithDrawRecordRsp> { R.layout.item_with_draw_record }
            onBind {
                (getBindingOrNull<ItemWithDrawRecordBinding>() ?: return@onBind).let {
                    val model = getModelOrNull<WithDrawRecordRsp>() ?: return@onBind
                    // Maps the status code to a label and a colour: three codes share the
                    // in-payment label, two share the failure label, and any other code sets
                    // neither.
                    when (model.status) {
                        "apply_pass" -> {
                            it.tvStatus.text = "审核通过,打款中"
                            it.tvStatus.setTextColor(Color.parseColor("#4691F1"))
                        }
                        "received_wait" -> {
                            it.tvStatus.text = "审核通过,打款中"
                            it.tvStatus.setTextColor(Color.parseColor("#4691F1"))
                        }
                        "apply_progress" -> {
                            it.tvStatus.text = "审核通过,打款中"
                            it.tvStatus.setTextColor(Color.parseColor("#4691F1"))
                        }
                        "apply" -> {
                            it.tvStatus.text = "审核中"
                            it.tvStatus.setTextColor(Color.parseColor("#999999"))
                        }
                        "received_fail" -> {
                            it.tvStatus.text = "提现失败"
                            it.tvStatus.setTextColor(Color.parseColor("#EB3B3B"))
                        }
                        "reject" -> {
                            it.tvStatus.text = "提现失败"
                            it.tvStatus.setTextColor(Color.parseColor("#EB3B3B"))
                        }
                        "received" -> {
                            it.tvStatus.text = "提现到账"
                            it.tvStatus.setTextColor(Color.parseColor("#5CBD4B"))
                        }
                        else -> {
                        }
                    }
                    it.tvTime.text = model.applyTime
                    it.tvName.text =
                        "申请提现" + model.packagePrice + "元"
                    it.tvJifen.text =
                        "-" + model.packagePoints + "积分"
                }
            }
        }.setModels(listOf())
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            // The state layout passes its message untyped; only a String replaces the error view's
            // text.
            onError { msg ->
                val errorBinding = getBinding(CommonStateErrorViewBinding::class.java)
                (msg as? String)?.let {
                    errorBinding.stateErrorViewMsg.text = it
                }
            }
            // Same rule as the error view: only a String message replaces the empty view's text.
            onEmpty { msg ->
                val emptyBinding = getBinding(CommonStateEmptyViewBinding::class.java)
                (msg as? String)?.let {
                    emptyBinding.stateEmptyViewMsg.text = it
                }
            }
            // An initial show or a retry from the state layout restarts at page 1, like a
            // pull-to-refresh.
            onLoading {
                viewModel.pageNum = 1
                viewModel.loadWithDrawRecordList()
            }
            onRefresh {
                viewModel.pageNum = 1
                viewModel.loadWithDrawRecordList()
            }
            // Keeps pageNum, which already points at the page after the last one shown.
            onLoadMore {
                viewModel.loadWithDrawRecordList()
            }
        }
    }

    /**
     * Starts the first request without resetting pageNum, unlike onLoading and onRefresh.
     */
    override fun loadData() {
        super.loadData()
        viewModel.loadWithDrawRecordList()
    }
}
