/*
 * Shows a paged, pull-to-refresh list of visitor records, where each row shows avatar, nickname,
 * an auth badge, visit time and a composed info line, and a click opens that user's profile. The
 * refresh layout's loading, refresh and load-more callbacks ask the view model to load the list
 * for the current type. Results come back as intents. A batch replaces or appends rows depending
 * on the view model's page, and the page is then advanced. Empty, error and finish intents drive
 * the layout's states, and the first load starts from lazyLoad.
 */
package com.ry.user.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.VisitorListRsp
import com.ry.user.databinding.ItemVisitorBinding
import com.ry.user.ui.intent.VisitorListIntent
import com.ry.user.ui.vm.VisitorListViewModel
import com.obreren.commonres.R as CommonRes

@Route(path = "/user/fragment/visitor_list")
class VisitorListFragment :
    MviFragment<RefreshlayoutRecyclerviewBinding, VisitorListViewModel, VisitorListIntent>(
        VisitorListViewModel::class.java
    ) {
    /**
     * Read from the "type" argument, falling back to 1. Every load passes it, and a value of 1
     * also selects the visitor-specific empty text and icon.
     */
    private var type: Int = 1

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        type = arguments?.getInt("type", 1) ?: 1
    }

    override fun initView() {
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(16, true)
        }.setup {
            addType<VisitorListRsp>(R.layout.item_visitor)
            onBind {
                val itemBinding = getBindingOrNull<ItemVisitorBinding>() ?: return@onBind
                // A row whose model is not a VisitorListRsp is left unbound.
                val user = _data as? VisitorListRsp ?: return@onBind
                itemBinding.ivAvatar.loadRoundAvatar(context, user.avatar)
                itemBinding.tvNickname.text = user.nickname
                itemBinding.ivRealAvatarAuth.show(user.realAvatarAuthState == AuthState.Success.state)
                itemBinding.tvTime.text = user.visitTime
                // Distance is used, and city only when distance is blank. Blank education,
                // occupation or income are dropped along with their separators. For example,
                // distance "2km", a woman aged 25 and education "Bachelor" give "2km | <woman
                // text>・25<age unit> | Bachelor".
                itemBinding.tvUserInfo.text = StringBuilder().apply {
                    if (user.distance.isNotBlank()) {
                        append(user.distance)
                        append(" | ")
                    } else if (user.city.isNotBlank()) {
                        append(user.city)
                        append(" | ")
                    }
                    // Any gender value other than the woman type, unknown ones included, shows the
                    // man text.
                    val gender = when (user.gender) {
                        Gender.Woman.type -> getString(CommonRes.string.woman)
                        Gender.Man.type -> getString(CommonRes.string.man)
                        else -> getString(CommonRes.string.man)
                    }
                    append(gender)
                    append("・")
                    append(user.age.toString())
                    append(getString(R.string.unit_age))

                    if (user.education.isNotBlank()) {
                        append(" | ")
                        append(user.education)
                    }

                    if (user.occupation.isNotBlank()) {
                        append(" | ")
                        append(user.occupation)
                    }

                    if (user.income.isNotBlank()) {
                        append(" | ")
                        append(user.income)
                    }
                }.toString()

                // The shake-proof click extension is called inside RxClickTools.run so that it is
                // in scope.
                RxClickTools.run {
                    itemBinding.root.setOnShakeProofClickListener {
                        RouterTools.User.startUserProfileActivity(
                            context,
                            user.userId,
                            user.nickname,
                            user.avatar
                        )
                    }
                }
            }
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.run {
            onError { data ->
                val errorBinding = getBinding(CommonStateErrorViewBinding::class.java)
                // The default error text is kept unless the error data is a String.
                if (data is String) errorBinding.stateErrorViewMsg.text = data
            }
            onEmpty { data ->
                getBinding(CommonStateEmptyViewBinding::class.java).run {
                    // Type 1 always shows the fixed visitor message and icon, ignoring the data.
                    // Other types show the data only when it is a String.
                    if (type == 1) {
                        stateEmptyViewMsg.text = this@onEmpty.context.getString(R.string.empty_visitor)
                        stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_visitor)
                    } else if (data is String) {
                        stateEmptyViewMsg.text = data
                    }
                }
            }
            // Page is reset to 1 so the returned batch replaces the list rather than appending to
            // it.
            onLoading {
                viewModel.page = 1
                viewModel.loadVisitorList(type)
            }
            // Refresh resets the page for the same reason as the initial load.
            onRefresh {
                viewModel.page = 1
                viewModel.loadVisitorList(type)
            }
            // The page is left as the last batch advanced it, so this fetches the next page.
            onLoadMore { viewModel.loadVisitorList(type) }
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is VisitorListIntent.AddVisitorList -> {
                    // The hasMore flag from the batch goes to the layout along with switching it
                    // to content.
                    binding.refreshLayout.showContent(it.hasMore)
                    // For example, a refresh sets page 1, so the batch replaces the rows and page
                    // becomes 2. The next load-more then requests page 2, appends its rows, and
                    // page becomes 3.
                    if (viewModel.page > 1) binding.recyclerView.addModels(
                        it.memberList,
                        true
                    ) else binding.recyclerView.setModels(it.memberList)
                    // Incremented only after the rows are placed, because the check above needs
                    // the page this batch was requested with.
                    viewModel.page++
                }
                VisitorListIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is VisitorListIntent.ShowError -> binding.refreshLayout.showError(it.msg)
                // Ends whichever indicator is active, refresh first. If neither is running,
                // nothing happens.
                VisitorListIntent.FinishRefresh -> {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Putting the layout into its loading state fires onLoading, which requests the first page.
     */
    override fun lazyLoad() = binding.refreshLayout.showLoading(refresh = false)
}
