/*
 * Shows a paged list of one user's dynamic posts inside a refresh layout, driven by
 * UserDynamicViewModel. The layout's loading, refresh and load-more callbacks set or keep
 * viewModel.page and call loadDynamic(userId). The view model answers with DynamicListIntent
 * values, handled in onSubscribe. Those handlers replace or append rows, patch like counts, show
 * empty or error states, end the refresh gesture and open recharge or auth prompts. Deletions
 * arrive both as intents and through SharedFlowBus, and each removes the matching row. Whether the
 * viewed user is the current user decides the title and whether a publish menu appears.
 */
package com.ry.dynamic.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.tools.getBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.ui.intent.DynamicListIntent
import com.ry.dynamic.ui.vm.UserDynamicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 个人动态列表
 */
@Route(path = "/dynamic/activity/user_dynamic")
class UserDynamicActivity :
    MviActivity<RefreshlayoutRecyclerviewBinding, UserDynamicViewModel, DynamicListIntent>(
        UserDynamicViewModel::class.java
    ) {
    /**
     * Set in initData and read by every load callback, so initData has to run before any load is
     * triggered.
     */
    private var userId = 0L
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Without a userId extra this falls back to the view model's userId, so the screen shows
        // the current user's own posts and picks the "my" title.
        userId = intent.getLongExtra("userId", viewModel.userId)
        if (userId == viewModel.userId) {
            setToolbarTitle(R.string.my_dynamic)
        } else {
            setToolbarTitle(R.string.ta_dynamic)
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is DynamicListIntent.AddDynamicList -> {
                    // hasMore is passed to the refresh layout together with switching it to the
                    // content state.
                    binding.refreshLayout.showContent(it.hasMore)
                    // Page 1, set by onLoading and onRefresh, replaces the whole list and any
                    // later page appends. For example, the first load runs at page 1 and leaves
                    // page at 2, so the next onLoadMore requests page 2 and appends it.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.dynamicList)
                    } else {
                        binding.recyclerView.models = it.dynamicList
                    }
                    viewModel.page++
                }
                is DynamicListIntent.LikeSuccess -> {
                    // The position comes from the intent, so the id check skips the update when
                    // the row at that position is no longer the liked post, for example after a
                    // deletion shifted the rows.
                    val dynamic = binding.recyclerView.mutable[it.position] as DynamicRsp
                    if (dynamic.dynamicId == it.dynamicId) {
                        dynamic.myLike = it.data.myLike
                        dynamic.likeCnt = it.data.likeCnt
                        // The "like" payload lets the onPayload handler refresh only the like
                        // views instead of rebinding the whole item.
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
                    // Ends whichever gesture is active; when neither is running, nothing is done.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is DynamicListIntent.ShowRechargeRemind -> {
                    // isFirst selects the first-recharge dialog; otherwise the regular
                    // quick-recharge dialog is used.
                    if (it.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }
                DynamicListIntent.ShowRealAvatarAuthRemind -> {
                    showRealAvatarAuthRemindDialog()
                }
                DynamicListIntent.ShowRealNameAuthRemind -> {
                    showRealNameAuthRemindDialog()
                }
                is DynamicListIntent.DynamicDeleteSuccess -> {
                    showDynamicDeleteSuccess(it.dynamicId)
                }
            }
        }
        // Deletions made elsewhere reach this list through the bus, with the observer bound to
        // this activity's lifecycle.
        SharedFlowBus.observer(FlowBusTag.DynamicDeleteSuccess(), lifecycle) {
            showDynamicDeleteSuccess(it.dynamicId)
        }
    }

    private fun showRealNameAuthRemindDialog() {
        val dialog = MessagePopup(this, message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind), confirmText = getString(com.obreren.commonres.R.string.go_auth), onConfirmClick = {
            RouterTools.User.startMyAuthActivity(this)
        })
        dialog.showPopupWindow()

    }

    private fun showRealAvatarAuthRemindDialog() {
        val dialog = MessagePopup(this, message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind), confirmText = getString(com.obreren.commonres.R.string.go_auth), onConfirmClick = {
            RouterTools.User.startMyAuthActivity(this)
        })
        dialog.showPopupWindow()
    }

    /**
     * Removes only the first row whose dynamicId matches; if no row matches, the list is left
     * unchanged.
     */
    private fun showDynamicDeleteSuccess(dynamicId: Long) {
        lifecycleScope.launch {
            // forEachIndexed is inline, so the suspending withContext may run inside it and
            // return@launch leaves the loop right after the removal. The index handed to the
            // closure is the row's position before it was removed.
            binding.recyclerView.models?.forEachIndexed { index, model ->
                val dynamic = model as DynamicRsp
                if (dynamic.dynamicId == dynamicId) {
                    binding.recyclerView.mutable.remove(dynamic)
                    withContext(
                        Dispatchers.Main,
                        UserDynamicActivityShowDynamicDeleteSuccessClosure1x1x1x1(this@UserDynamicActivity, index)
                    )
                    return@launch
                }
            }
        }

    }

    override fun initView() {
        // Registers DynamicRsp as the only row type, with its bind, click and payload handlers.
        // Starting with an empty model list gives the adapter a list before the first page
        // arrives.
        binding.recyclerView.linear().divider(UserDynamicActivityInitViewClosure).setup {

            addType<DynamicRsp>(R.layout.item_dynamic_list)

            onBind(UserDynamicActivityInitViewClosure2x1)

            onClick(R.id.ivAvatar, UserDynamicActivityInitViewClosure2x2)

            onClick(R.id.tvLike, UserDynamicActivityInitViewClosure2x3(this@UserDynamicActivity))

            onClick(R.id.tvComment, UserDynamicActivityInitViewClosure2x4)

            onClick(R.id.tvMore, UserDynamicActivityInitViewClosure2x5(this@UserDynamicActivity))

            onPayload(UserDynamicActivityInitViewClosure2x6)
        }.models = emptyList()

    }

    override fun loadData() {
        // Only the loading state is shown here. The onLoading handler in initListener is what
        // resets page to 1 and requests data.
        binding.refreshLayout.showLoading(null, false)
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            onError { msg ->
                val errorBinding = getBinding(CommonStateErrorViewBinding::class.java)
                // Only String messages replace the error text; any other value leaves the error
                // view's text unchanged.
                if (msg is String) {
                    errorBinding.stateErrorViewMsg.text = msg
                }
            }
            onEmpty(UserDynamicActivityInitListenerClosure1x2)
            onLoading {
                // Both the first load and pull-to-refresh restart from page 1, so their result
                // replaces the list. Load-more keeps the current page so its result is appended.
                viewModel.page = 1
                viewModel.loadDynamic(userId)
            }
            onRefresh {
                viewModel.page = 1
                viewModel.loadDynamic(userId)
            }
            onLoadMore {
                viewModel.loadDynamic(userId)
            }
        }
    }

    private fun showRechargeRemind() {
        val fragment = supportFragmentManager.findFragmentByTag("recharge")
        // A visible dialog with the same tag stops a second copy from stacking. If the dialog is
        // absent or not visible, a new one is shown.
        if (fragment?.isVisible == true) {
            return
        }
        RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.AccostPage,
            RechargeBusinessType.Quick
        ).show(supportFragmentManager, "recharge")
    }

    private fun showFirstDialogFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("first_recharge")
        if (fragment?.isVisible == true) {
            return
        }
        RouterTools.User.getFirstRechargeDialogFragment(this, 4)
            .show(supportFragmentManager, "first_recharge")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The publish menu is inflated only when viewing one's own posts; for other users the
        // default menu handling is used.
        if (userId != viewModel.userId) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_dynamic_publish, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the publish item is handled, and the method returns false for every item.
        if (item.itemId == R.id.menu_publish) {
            RouterTools.Dynamic.startDynamicPublishActivity(this)
        }
        return false
    }

}
