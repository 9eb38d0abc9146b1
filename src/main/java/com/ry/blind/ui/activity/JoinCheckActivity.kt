/*
 * Shows the join applications for the id passed in the launching intent, with each row's button
 * styled by its status. Loads start from the refresh layout's callbacks and from onResume, all
 * calling loadJoinCheckData. Results come back as JoinCheckIntent values in onSubscribe, which set
 * the list models and switch the layout between content, empty and error states. Tapping a row
 * opens the detail screen for that item, and a BlindCheck event on the shared bus triggers a
 * refresh.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.blind.R
import com.ry.blind.data.JoinCheckRsp
import com.ry.blind.databinding.ActivityJoinCheckBinding
import com.ry.blind.databinding.ItemJoinCheckBinding
import com.ry.blind.ui.intent.JoinCheckIntent
import com.ry.blind.ui.vm.JoinCheckViewModel

@Route(path = "/blind/activity/join_check")
class JoinCheckActivity : MviActivity<ActivityJoinCheckBinding, JoinCheckViewModel, JoinCheckIntent>(JoinCheckViewModel::class.java, R.string.join_check, true) {

    private var mId = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Falls back to 0 when the extra is absent; every load call passes this value unchanged.
        mId = intent.getIntExtra("id", 0)
    }

    override fun initView() {
        // The list starts with an empty model list so the adapter exists before the first result
        // replaces it in onSubscribe.
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(5, true)
        }.setup {
            addType<JoinCheckRsp>(R.layout.item_join_check)
            onBind {
                // Rows whose binding or model is not of the expected type are left unbound instead
                // of throwing.
                val itemBind = getBindingOrNull<ItemJoinCheckBinding>() ?: return@onBind
                val joinCheckRsp = getModelOrNull<JoinCheckRsp>() ?: return@onBind
                itemBind.ivAvatar.loadRoundAvatar(context, joinCheckRsp.headUrl)
                itemBind.tvName.text = joinCheckRsp.name
                itemBind.tvTimeDetail.text = "${joinCheckRsp.createTime}发来申请"
                // Status 1 shows the review prompt with dark text; 2 and 3 share one background
                // and white text and differ only in the label. No other value sets the button.
                when (joinCheckRsp.status) {
                    1 -> {
                        itemBind.tvCheck.setBackgroundResource(R.drawable.my_apply_shape)
                        itemBind.tvCheck.text = "去审核"
                        itemBind.tvCheck.setTextColor(Color.parseColor("#111111"))
                    }
                    2 -> {
                        itemBind.tvCheck.setBackgroundResource(R.drawable.join_check_unpass_shape)
                        itemBind.tvCheck.text = "已通过"
                        itemBind.tvCheck.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    3 -> {
                        itemBind.tvCheck.setBackgroundResource(R.drawable.join_check_unpass_shape)
                        itemBind.tvCheck.text = "已拒绝"
                        itemBind.tvCheck.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                with(RxClickTools) {
                    // The row's whole model is handed to the detail screen.
                    itemBind.root.setOnShakeProofClickListener { RouterTools.Blind.startJoinCheckDetailActivity(context, joinCheckRsp) }
                }
            }
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            // Load-more is off, so each reload goes through the loading state, pull-to-refresh or
            // onResume and replaces the full list.
            setEnableLoadMore(false)
            // Both state callbacks overwrite the default message only when a String is passed;
            // ShowEmpty calls showEmpty with no argument, so the empty view keeps its default
            // text.
            onError { msg ->
                val errorBinding = getBinding<CommonStateErrorViewBinding>()
                if (msg is String) errorBinding.stateErrorViewMsg.text = msg
            }
            onEmpty { msg ->
                val emptyBinding = getBinding<CommonStateEmptyViewBinding>()
                if (msg is String) emptyBinding.stateEmptyViewMsg.text = msg
            }
            // The first loading state and pull-to-refresh fetch the same data for mId.
            onLoading { viewModel.loadJoinCheckData(mId) }
            onRefresh { viewModel.loadJoinCheckData(mId) }
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is JoinCheckIntent.JoinCheckList -> {
                    // Replaces the whole list and moves the layout out of any loading, empty or
                    // error state into content.
                    binding.recyclerView.models = it.joinCheckList
                    binding.refreshLayout.showContent(true)
                }
                is JoinCheckIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is JoinCheckIntent.ShowError -> binding.refreshLayout.showError(it.msg)
                is JoinCheckIntent.FinishRefresh -> {
                    // Ends whichever indicator is running; with load-more disabled this is
                    // normally the refresh one.
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.finishRefresh()
                    else if (binding.refreshLayout.isLoading)
                        binding.refreshLayout.finishLoadMore()
                }
            }
        }
        // Bound to the activity lifecycle; autoRefresh ends up in the onRefresh callback above, so
        // the event reloads the list.
        SharedFlowBus.observer(FlowBusTag.BlindCheck, lifecycle) { binding.refreshLayout.autoRefresh() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the activity returns to the foreground, in addition to the layout's
        // own loading and refresh callbacks.
        viewModel.loadJoinCheckData(mId)
    }
}
