/*
 * Shows a paged list of the user's logistics records and drives the list's refresh layout from
 * intents sent by LogisticsViewModel. Requests start from loadData and from the refresh layout's
 * loading, refresh and load-more callbacks, all calling viewModel.getLogisticsData(). Results come
 * back through onSubscribe, which fills or extends the list and sets the layout's content, empty
 * or error state. The activity and view model share viewModel.page: the activity resets it to 1
 * before a full reload and increments it after each page is shown.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.text.ClipboardManager
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.LogisticsRsp
import com.ry.user.databinding.ActivityLogisticsBinding
import com.ry.user.databinding.ItemLogisticsBinding
import com.ry.user.ui.intent.LogisticsIntent
import com.ry.user.ui.vm.LogisticsViewModel

@Route(path = "/user/activity/logistics")
class LogisticsActivity :
    MviActivity<ActivityLogisticsBinding, LogisticsViewModel, LogisticsIntent>(
        LogisticsViewModel::class.java,
        R.string.user_logistics_title
    ) {
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is LogisticsIntent.ShowLogistics -> when {
                    // Page 1 replaces the list and later pages are appended; for example, after a
                    // refresh sets page to 1, the first result replaces the rows and makes page 2,
                    // and the next load-more result is appended and makes page 3.
                    viewModel.page > 1 -> {
                        with(binding) {
                            // Passing hasMore tells the layout whether another page can still be
                            // loaded.
                            refreshLayout.showContent(it.hasMore)
                            recyclerView.addModels(it.logistics, true)
                        }
                        // The page counter is advanced here after a page is shown, so the next
                        // load-more asks for the following page.
                        viewModel.page++
                    }
                    else -> {
                        with(binding) {
                            refreshLayout.showContent(it.hasMore)
                            recyclerView.setModels(it.logistics)
                        }
                        viewModel.page++
                    }
                }
                is LogisticsIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is LogisticsIntent.FinishRefresh -> {
                    // Ends whichever of pull-to-refresh or load-more is running; if neither is
                    // active, nothing happens.
                    when {
                        binding.refreshLayout.isRefreshing -> {
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.isLoading ->
                            binding.refreshLayout.finishLoadMore()
                    }
                }
                is LogisticsIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }

            }
        }
    }

    override fun initView() {
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
        }.setup {
            addType<LogisticsRsp>(R.layout.item_logistics)
            onBind {
                // Skips binding when the row's binding or model is not of the expected type.
                val binding = getBindingOrNull<ItemLogisticsBinding>() ?: return@onBind
                val item = getModelOrNull<LogisticsRsp>() ?: return@onBind
                with(binding) {
                    ivLogistics.loadRoundAvatar(context, item.icon)
                    tvLogisticsName.text = item.goods //商品名
                    tvTime.text = "领取时间：${item.createTime}"
                    // Shipping details are shown only when the stored gender matches
                    // Gender.Man.type; otherwise all four views are removed. Rows are recycled, so
                    // every branch sets visibility explicitly instead of relying on the previous
                    // row's state.
                    if (MMKVUser.gender.toInt() == Gender.Man.type) {
                        tvCompany.show()
                        tvStatus.show()
                        tvNumber.show()
                        tvCopy.show()
                        // Status 2 is pending shipment and 3 is shipped; any other status hides
                        // the status, company, number and copy views.
                        when (item.status) {
                            2 -> {
                                //待发货
                                tvStatus.text = "待发货"
                                tvStatus.setTextColor(Color.parseColor("#C252DD"))
                                tvStatus.setBackgroundResource(R.drawable.logistics_status2)
                                tvCompany.text = "快递公司："
                                tvNumber.text = "快递单号："
                                // A pending item has no waybill to copy, so the copy button is
                                // removed while the labels stay empty.
                                tvCopy.remove()
                            }
                            3 -> {
                                //已发货
                                tvStatus.text = "已发货"
                                tvStatus.setTextColor(Color.parseColor("#FB9546"))
                                tvStatus.setBackgroundResource(R.drawable.logistics_status1)
                                tvCompany.text = "快递公司：${item.company}"
                                tvNumber.text = "快递单号：${item.waybill}"
                            }
                            else -> {
                                tvCompany.remove()
                                tvStatus.remove()
                                tvNumber.remove()
                                tvCopy.remove()
                            }
                        }
                    } else {
                        tvCompany.remove()
                        tvStatus.remove()
                        tvNumber.remove()
                        tvCopy.remove()
                    }
                    // The listener is set again on each bind, so it copies the waybill of the item
                    // currently bound to this row.
                    tvCopy.setOnShakeProofClickListener {
                        showMessage(getString(R.string.copy_success))
                        val cm =
                            this@LogisticsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.text = item.waybill
                    }
                }
            }
        }.models = emptyList()
    }

    override fun loadData() {
        super.loadData()
        // Sends the first request using whatever page value the view model currently holds.
        viewModel.getLogisticsData()
    }

    override fun initListener() {
        // Opens the help page in the web activity, titled with the service string.
        binding.tvCustomer.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(
                this,
                WebRouter.USER_HELP, getString(R.string.mine_service)
            )
        }
        binding.refreshLayout.apply {
            onError { model ->
                getBinding(CommonStateErrorViewBinding::class.java).apply {
                    // The error and empty views replace their default text only when the state
                    // model is a String.
                    if (model is String) {
                        stateErrorViewMsg.text = model
                    }
                }
            }
            onEmpty { model ->
                getBinding(CommonStateEmptyViewBinding::class.java).apply {
                    if (model is String) {
                        stateEmptyViewMsg.text = model
                    }
                }
            }
            // Initial loading and pull-to-refresh both reset to page 1, so the next ShowLogistics
            // replaces the list rather than appending.
            onLoading {
                viewModel.page = 1
                viewModel.getLogisticsData()
            }
            onRefresh {
                viewModel.page = 1
                viewModel.getLogisticsData()
            }
            // Load-more keeps the current page, which was already advanced after the last page was
            // shown.
            onLoadMore {
                viewModel.getLogisticsData()
            }
        }
    }
}
