/*
 * Shows a list of online users and offers a one-tap greeting to them. The refresh layout's loading
 * and refresh callbacks both ask the view model for the users. The view model answers with intents
 * handled in onSubscribe, which fill the list, stop the active indicator or switch to the empty or
 * error state. loadData starts the first fetch, and a successful greeting shows a message and
 * closes the screen.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.message.R
import com.ry.message.api.OnlineUserRsp
import com.ry.message.databinding.ActivityOnlineRemindBinding
import com.ry.message.databinding.ItemOnlineRemindBinding
import com.ry.message.ui.intent.OnlineRemindIntent
import com.ry.message.ui.vm.OnlineRemindViewModel

@Route(path = "/message/activity/online_remind")
class OnlineRemindActivity :
    MviActivity<ActivityOnlineRemindBinding, OnlineRemindViewModel, OnlineRemindIntent>
        (OnlineRemindViewModel::class.java, R.string.online_remind) {

    override fun initView() {
        binding.recyclerView.linear()
            .divider {
                orientation = DividerOrientation.VERTICAL
                includeVisible = true
                setDivider(10, true)
            }
            .setup {
                addType<OnlineUserRsp>(R.layout.item_online_remind)
                onBind {
                    // If either the row binding or its model is missing, the row is left unbound
                    // rather than failing.
                    val itemBinding = this.getBindingOrNull<ItemOnlineRemindBinding>() ?: return@onBind
                    val user = this.getModelOrNull<OnlineUserRsp>() ?: return@onBind
                    itemBinding.tvUserId.text = "${user.userId}"
                    itemBinding.tvUserNickname.text =
                        "（${user.nickname}）"
                }
            }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.onError {
            val errorView = this.getBinding<CommonStateErrorViewBinding>()
            // The state message is replaced only when the tag passed to showError or showEmpty is
            // a String; otherwise the layout's default text stays.
            if (it is String) {
                errorView.stateErrorViewMsg.text = it
            }
        }.onEmpty {
            val emptyView = this.getBinding<CommonStateEmptyViewBinding>()
            if (it is String) {
                emptyView.stateEmptyViewMsg.text = it
            }
        }.onLoading {
            // Loading and refreshing make the same request, so the list is always fetched whole
            // rather than by page.
            viewModel.chatupOnlineUsers()
        }.onRefresh {
            viewModel.chatupOnlineUsers()
        }
        binding.btnAccost.setOnShakeProofClickListener {
            // The click subscription is added to autoDisposable so it is disposed along with it.
            viewModel.chatupOnline()
        }.addTo(autoDisposable)
    }

    override fun onSubscribe() {
        intentCallback {
            when(it){
                is OnlineRemindIntent.AddUserList ->{
                    binding.refreshLayout.showContent(false)
                    // Each result replaces the whole list rather than appending.
                    binding.recyclerView. models = it.users
                }
                OnlineRemindIntent.FinishRefresh ->{
                    // Only the indicator that is active gets finished; if neither is running,
                    // nothing happens.
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.finishRefresh()
                    else if (binding.refreshLayout.isLoading)binding.refreshLayout.finishLoadMore()
                }
                OnlineRemindIntent.ShowEmpty ->{
                    binding.refreshLayout.showEmpty()
                }
                is OnlineRemindIntent.ShowError ->{
                    binding.refreshLayout.showError(it.msg)
                }
                OnlineRemindIntent.AccostSuccess ->{
                    showMessage("一键招呼成功")
                    // After a successful greeting the screen closes.
                    finish()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Calling refresh() fires the onRefresh callback, which issues the first request.
        binding.refreshLayout.refresh()
    }
}
