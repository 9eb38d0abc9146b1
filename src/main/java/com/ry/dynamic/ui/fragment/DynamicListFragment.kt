/*
 * Shows a pageable, refreshable list of dynamics for one list type and reacts to results from
 * DynamicListViewModel. initListener wires the refresh layout so that loading, refresh and
 * load-more call viewModel.loadDynamic(type), and onSubscribe applies the intents sent back: it
 * fills or extends the list, updates like counts, switches the empty, error and content states and
 * opens auth or recharge dialogs. viewModel.page is shared: the listeners reset it to 1, and each
 * delivered batch advances it. Events from SharedFlowBus, bound to the fragment lifecycle, patch
 * rows in place when another screen accosts a user or deletes a dynamic.
 */
package com.ry.dynamic.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.DynamicType
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.dialog.MessagePopup
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.ui.intent.DynamicListIntent
import com.ry.dynamic.ui.vm.DynamicListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/dynamic/fragment/dynamic_list")
class DynamicListFragment : MviFragment<RefreshlayoutRecyclerviewBinding, DynamicListViewModel, DynamicListIntent>(
    DynamicListViewModel::class.java
) {
    /**
     * Replaced in initData by the "type" argument, falling back to 0 when there are no arguments
     * or no such key.
     */
    private var type = DynamicType.Recommend.no

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        type = arguments?.getInt("type", 0) ?: 0
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is DynamicListIntent.AddDynamicList -> {
                    binding.refreshLayout.showContent(it.hasMore)
                    // page is still the number of the batch just loaded. After a refresh, page 1
                    // replaces the list and page becomes 2; the next load-more sees 2 and appends.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.dynamicList)
                    } else {
                        binding.recyclerView.models = it.dynamicList
                    }
                    viewModel.page++
                }

                is DynamicListIntent.LikeSuccess -> {
                    // The row at the reported position is only updated if it still holds the same
                    // dynamicId, so a reply arriving after the list has changed does not overwrite
                    // another row.
                    val item = binding.recyclerView.mutable[it.position] as DynamicRsp
                    if (item.dynamicId == it.dynamicId) {
                        item.myLike = it.data.myLike
                        item.likeCnt = it.data.likeCnt
                        // The "like" payload lets the onPayload handler registered in initView
                        // rebind part of the row rather than the whole item.
                        binding.recyclerView.adapter?.notifyItemChanged(it.position, "like")
                    }
                }

                DynamicListIntent.ShowEmpty -> {
                    binding.refreshLayout.showEmpty()
                }

                is DynamicListIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }

                DynamicListIntent.FinishRefresh -> {
                    // Ends whichever indicator is active. When neither a refresh nor a load-more
                    // is running, nothing is done.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }

                }

                is DynamicListIntent.ShowRechargeRemind -> {
                    // isFirst decides between the first-recharge dialog and the quick recharge
                    // dialog.
                    if (it.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }

                DynamicListIntent.ShowRealAvatarAuthRemind -> showRealAvatarAuthRemindDialog()

                DynamicListIntent.ShowRealNameAuthRemind -> showRealNameAuthRemindDialog()

                is DynamicListIntent.DynamicDeleteSuccess -> showDynamicDeleteSuccess(it.dynamicId)
            }
        }
        // Both observers stop with the fragment lifecycle, so events arrive only while the view is
        // alive.
        SharedFlowBus.observer(FlowBusTag.AccostUserSuccess(), lifecycle) {
            showAccostUserSuccess(it.userId)
        }
        SharedFlowBus.observer(FlowBusTag.DynamicDeleteSuccess(), lifecycle) {
            showDynamicDeleteSuccess(it.dynamicId)
        }
    }

    private fun showRealNameAuthRemindDialog() {
        MessagePopup(
            context = requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(context)
            }
        ).showPopupWindow()
    }

    private fun showRealAvatarAuthRemindDialog() {
        MessagePopup(
            context = requireContext(),
            message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(com.obreren.commonres.R.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(context)
            }
        ).showPopupWindow()
    }

    /**
     * Marks every row posted by userId as hitOnMe, not just the first. For each match, it switches
     * to the main dispatcher with the row index.
     */
    private fun showAccostUserSuccess(userId: Long) {
        lifecycleScope.launch {
            binding.recyclerView.mutable.forEachIndexed { index, any ->
                val item = any as DynamicRsp
                if (item.userId == userId) {
                    item.hitOnMe = true
                    withContext(
                        Dispatchers.Main,
                        DynamicListFragmentShowAccostUserSuccessClosure1x1x1(this@DynamicListFragment, index)
                    )
                }
            }
        }
    }

    /**
     * Removes only the first row whose dynamicId matches, then hands its former index to the
     * main-thread closure.
     */
    private fun showDynamicDeleteSuccess(dynamicId: Long) {
        lifecycleScope.launch {
            binding.recyclerView.mutable.forEachIndexed { index, any ->
                val item = any as DynamicRsp
                if (item.dynamicId == dynamicId) {
                    binding.recyclerView.mutable.remove(item)
                    withContext(
                        Dispatchers.Main,
                        DynamicListFragmentShowDynamicDeleteSuccessClosure1x1x1x1(this@DynamicListFragment, index)
                    )
                    // Leaving right after the removal means the loop never continues over the list
                    // it has just changed.
                    return@launch
                }
            }
        }
    }

    /**
     * Sets a vertical list with one item type, the click handlers for avatar, like, comment, more
     * and chat, and a payload handler. The list starts with no models.
     */
    override fun initView() {
        binding.recyclerView.linear()
            .divider(DynamicListFragmentInitViewClosure)
            .setup {
                addType<DynamicRsp>(R.layout.item_dynamic_list)
                onBind(DynamicListFragmentInitViewClosure2x1)
                R.id.ivAvatar.onClick(DynamicListFragmentInitViewClosure2x2(this@DynamicListFragment))
                R.id.tvLike.onClick(DynamicListFragmentInitViewClosure2x3(this@DynamicListFragment))
                R.id.tvComment.onClick(DynamicListFragmentInitViewClosure2x4)
                R.id.tvMore.onClick(DynamicListFragmentInitViewClosure2x5(this@DynamicListFragment))
                R.id.cardChat.onClick(DynamicListFragmentInitViewClosure2x6(this@DynamicListFragment))
                onPayload(DynamicListFragmentInitViewClosure2x7)
            }
            .models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.run {
            onError(DynamicListFragmentInitListenerClosure1x1)
            onEmpty(DynamicListFragmentInitListenerClosure1x2)
            // Both the initial load and a pull-to-refresh restart from page 1. Load-more keeps the
            // page that the last AddDynamicList left.
            onLoading {
                viewModel.page = 1
                viewModel.loadDynamic(type)
            }
            onRefresh {
                viewModel.page = 1
                viewModel.loadDynamic(type)
            }
            onLoadMore { viewModel.loadDynamic(type) }
        }
    }

    override fun lazyLoad() {
        // Showing the loading state without the refresh animation leads to the onLoading handler
        // above, which makes the first request.
        binding.refreshLayout.showLoading(refresh = false)
    }

    private fun showRechargeRemind() {

        // Any earlier dialog under the same tag is removed at once, so the new one does not stack
        // on top of it. The allowing-state-loss commit also goes through after the state has been
        // saved.
        childFragmentManager.findFragmentByTag("recharge")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }

        RouterTools.User.getRechargeDialogFragment(
            context,
            RechargeFromPage.AccostPage,
            RechargeBusinessType.Quick
        ).show(childFragmentManager, "recharge")
    }

    private fun showFirstDialogFragment() {

        // Same removal as in showRechargeRemind, for the "first_recharge" tag.
        childFragmentManager.findFragmentByTag("first_recharge")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }

        RouterTools.User.getFirstRechargeDialogFragment(
            context,
            4
        ).show(childFragmentManager, "first_recharge")
    }
}
