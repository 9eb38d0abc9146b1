/*
 * Shows a paged list of FriendsListRsp users, whose list kind comes from the "type" argument, in a
 * refresh layout that wraps a RecyclerView. Refresh-layout callbacks ask the view model to load
 * pages. The fragment then reacts to the intents it gets back: list pages are set or appended,
 * follow changes redraw one row through a payload, and empty, error and finish intents drive the
 * layout state. The view model's page counter is shared: the fragment resets it on loading and
 * refresh and advances it after each delivered page.
 */
package com.ry.user.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.MviFragment
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.FriendsListRsp
import com.ry.user.ui.intent.FriendsListIntent
import com.ry.user.ui.vm.FriendsListViewModel
import java.lang.reflect.Modifier

@Route(path = "/user/activity/friends_list")
class FriendsFragment : MviFragment<RefreshlayoutRecyclerviewBinding, FriendsListViewModel, FriendsListIntent>(
    FriendsListViewModel::class.java
) {

    /**
     * 1关注列表，2粉丝列表，其他为好友列表
     */
    internal var type: Int = 0

    /**
     * Exposes the protected view model to the item click handlers of this package.
     */
    internal val friendsListViewModel: FriendsListViewModel
        get() = viewModel

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing "type" key or a null Bundle both give 1, so a fragment opened without
        // arguments shows the follow list, not the field's initial 0.
        type = arguments?.getInt("type", 1) ?: 1
    }

    override fun initView() {
        // Vertical list with 16 dp dividers; the second argument of setDivider marks the width as
        // dp.
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
            setDivider(16, true)
        }.setup {
            // register item_friends as the layout of FriendsListRsp models
            val itemFriends = R.layout.item_friends
            // Interface types are registered through addInterfaceType, while concrete classes go
            // straight into typePool keyed by the class; both branches map to item_friends.
            if (Modifier.isInterface(FriendsListRsp::class.java.modifiers)) {
                addInterfaceType(
                    FriendsListRsp::class.java,
                    FriendsFragmentInitViewInvokeInlinedAddTypeClosure2x1(itemFriends)
                )
            } else {
                typePool[FriendsListRsp::class.java] = FriendsFragmentInitViewInvokeInlinedAddTypeClosure2x2(itemFriends)
            }
            // Row binding goes to FriendsFragmentInitViewClosure2x1, and notifyItemChanged calls
            // that carry a payload reach FriendsFragmentInitViewClosure2x2.
            onBind(FriendsFragmentInitViewClosure2x1(this@FriendsFragment))
            onPayload(FriendsFragmentInitViewClosure2x2(this@FriendsFragment))
        }.models = emptyList()
    }

    override fun initListener() {
        // model is the value given to showError; only a String replaces the error text, so any
        // other value keeps the layout's default message.
        binding.refreshLayout.onError { model ->
            getBinding<CommonStateErrorViewBinding>().apply {
                if (model is String) stateErrorViewMsg.text = model
            }
        }
        binding.refreshLayout.onEmpty {
            getBinding<CommonStateEmptyViewBinding>().apply {
                // Text and icon depend on type: 1 and 2 have their own text, and any other value
                // uses the friends text.
                when (type) {
                    1 -> {
                        stateEmptyViewMsg.text = context.getString(R.string.empty_follow)
                        stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_follow)
                    }
                    2 -> {
                        stateEmptyViewMsg.text = context.getString(R.string.empty_fans)
                        stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_fans)
                    }
                    else -> {
                        stateEmptyViewMsg.text = context.getString(R.string.empty_friends)
                        stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_fans)
                    }
                }
            }
        }
        // Both the initial loading state and pull-to-refresh reset page to 1 before loading, so
        // the next AddMemberList replaces the list; load-more keeps the current page and appends.
        binding.refreshLayout.onLoading {
            viewModel.page = 1
            viewModel.loadFriendsList(type)
        }
        binding.refreshLayout.onRefresh { viewModel.page = 1 ; viewModel.loadFriendsList(type) }
        binding.refreshLayout.onLoadMore { viewModel.loadFriendsList(type) }
    }

    /**
     * refresh = false shows the loading state without the refresh callback, so the onLoading
     * handler above starts the first request.
     */
    override fun lazyLoad() {
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun onSubscribe() {
        intentCallback { intent ->
            when(intent) {
                is FriendsListIntent.AddMemberList -> {
                    // hasMore tells the layout whether a further load-more is allowed.
                    binding.refreshLayout.showContent(intent.hasMore)
                    // Example: the first page arrives with page 1, replaces the models, and page
                    // becomes 2; a load-more delivery then sees 2, appends, and page becomes 3.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(intent.memberList, animation = true)
                    } else {
                        binding.recyclerView.models = intent.memberList
                    }
                    viewModel.page++
                }
                is FriendsListIntent.FollowSuccess -> {
                    // The row at position is checked against userId before redrawing, so a list
                    // that changed since the request does not update the wrong user.
                    val model = binding.recyclerView.mutable[intent.position] as FriendsListRsp
                    if (model.userId == intent.userId) {
                        // The "follow" payload goes to the onPayload handler instead of a full
                        // onBind.
                        binding.recyclerView.adapter?.notifyItemChanged(
                            intent.position,
                            "follow"
                        )
                    }
                }
                is FriendsListIntent.FollowCancelSuccess -> {
                    val model = binding.recyclerView.mutable[intent.position] as FriendsListRsp
                    if (model.userId == intent.userId) {
                        binding.recyclerView.adapter?.notifyItemChanged(
                            intent.position,
                            "follow_cancel"
                        )
                    }
                }
                FriendsListIntent.ShowEmpty -> binding.refreshLayout.showEmpty()
                is FriendsListIntent.ShowError -> binding.refreshLayout.showError(intent.msg)
                // Ends whichever of pull-to-refresh or load-more is running; if neither is
                // running, nothing happens.
                FriendsListIntent.FinishRefresh -> {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }
}
