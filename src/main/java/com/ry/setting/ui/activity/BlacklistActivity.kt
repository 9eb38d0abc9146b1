/*
 * Shows a paged, pull-to-refresh list of blacklisted users, where tapping a row opens that user's
 * profile and a long press removes the row after confirmation. The refresh layout callbacks set
 * viewModel.page and call viewModel.blacklist(). The results come back as BlacklistIntent values
 * handled in onSubscribe. Page 1 replaces the list and later pages append to it, so page must
 * still hold the requested value when AddBlacklist arrives.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.setting.data.BlacklistRsp
import com.ry.setting.databinding.ItemBlacklistBinding
import com.ry.setting.ui.intent.BlacklistIntent
import com.ry.setting.ui.vm.BlacklistViewModel

@Route(path = "/setting/activity/blacklist")
class BlacklistActivity :
    MviActivity<RefreshlayoutRecyclerviewBinding, BlacklistViewModel, BlacklistIntent>(
        BlacklistViewModel::class.java,
        com.ry.setting.R.string.setting_blacklist
    ) {

    override fun onSubscribe() {
        intentCallback { intent ->
            run {
                when (intent) {
                    is BlacklistIntent.AddBlacklist -> {
                        // hasMore is passed on with the content state so the layout knows whether
                        // further pages can be loaded.
                        binding.refreshLayout.showContent(intent.hasMore)

                        // Page 1 comes from the initial load or a pull-to-refresh and replaces all
                        // rows; after one load-more the page is 2, so those rows are appended
                        // instead.
                        if (viewModel.page == 1) {
                            binding.recyclerView.setModels(intent.list)
                        } else {
                            binding.recyclerView.addModels(intent.list, true)
                        }
                    }

                    is BlacklistIntent.DeleteBlacklist -> {
                        // The position comes from the long press, so it is checked against the
                        // current rows before removal in case the list changed while the
                        // confirmation popup was open.
                        val models = binding.recyclerView.mutable
                        if (intent.position in models.indices) models.removeAt(intent.position)
                        binding.recyclerView.adapter?.notifyItemRemoved(intent.position)
                    }

                    BlacklistIntent.FinishRefresh -> {
                        // Only one of refresh or load-more is expected to be running; this ends
                        // whichever it is.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.finishRefresh()
                        } else if (binding.refreshLayout.isLoading) {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }

                    BlacklistIntent.ShowEmpty -> {
                        binding.refreshLayout.showEmpty()
                    }

                    is BlacklistIntent.ShowError -> {
                        binding.refreshLayout.showError(intent.msg)
                    }
                }
            }
        }
    }

    /**
     * The list starts with an empty model list until the first page arrives.
     */
    override fun initView() {
        binding.recyclerView.linear().divider { // 配置分割线
            orientation = DividerOrientation.VERTICAL // 设置分割线方向
            includeVisible = true // 包含首尾分割线
            setDivider(16, true) // 设置分割线高度
        }.setup {
            addType<BlacklistRsp>(com.ry.setting.R.layout.item_blacklist)

            onBind {
                // Rows without the expected binding or model type are left unbound.
                val bind = getBindingOrNull<ItemBlacklistBinding>() ?: return@onBind
                val data = getModelOrNull<BlacklistRsp>() ?: return@onBind

                bind.ivAvatar.loadRoundAvatar(itemView.context, data.avatar)
                bind.tvNickname.text = data.nickname
                bind.tvTime.text = data.createTime

                itemView.setOnShakeProofClickListener {
                    RouterTools.User.startUserProfileActivity(
                        this@BlacklistActivity,
                        data.targetUserId,
                        data.nickname,
                        data.avatar
                    )
                }

                // The deletion request carries both the adapter position and the user id; the
                // position is what DeleteBlacklist later uses to drop the row.
                itemView.setOnLongClickListener {
                    MessagePopup(context = this@BlacklistActivity,
                        title = getString(com.obreren.commonres.R.string.dialog_title_blacklist_delete),
                        message = getString(com.obreren.commonres.R.string.dialog_message_blacklist_delete),
                        onConfirmClick = {
                            viewModel.deleteBlacklist(modelPosition, data.targetUserId)
                        }).showPopupWindow()
                    // Returning true consumes the long press, so the click listener does not also
                    // open the profile.
                    true
                }
            }
        }.models = listOf()
    }

    override fun loadData() {
        // Showing the loading state triggers the onLoading callback below, which requests page 1.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun initListener() {
        binding.refreshLayout.run {
            onError { error ->
                val binding = getBinding(CommonStateErrorViewBinding::class.java)

                // Only a String payload replaces the error text; any other payload keeps the
                // view's default message.
                if (error is String) {
                    binding.stateErrorViewMsg.text = error
                }
            }

            onEmpty { empty ->
                val binding = getBinding(CommonStateEmptyViewBinding::class.java)

                // As with errors, only a String payload replaces the empty-state text.
                if (empty is String) {
                    binding.stateEmptyViewMsg.text = empty
                }
            }

            // Both the initial load and refresh reset page to 1 so the response replaces the list
            // rather than appending to it.
            onLoading {
                viewModel.page = 1
                viewModel.blacklist()
            }

            onRefresh {
                viewModel.page = 1
                viewModel.blacklist()
            }

            // The page is incremented before the request, so the AddBlacklist branch sees page 2
            // or higher and appends.
            onLoadMore {
                viewModel.page++
                viewModel.blacklist()
            }
        }
    }

}
