/*
 * Shows a paged list of users in a refresh layout driven by an MVI view model. The layout's
 * loading, refresh and load-more callbacks call loadNoResponseUser, and the view model answers
 * with intents handled in onSubscribe. The shared page counter decides whether each AddUserList
 * replaces or extends the list, and it is advanced after every batch. For male users the empty
 * state is a custom layout listing recommended users; for others it is the common empty view.
 * Other intents open recharge dialogs, the real-name auth page, or start a video call.
 */
package com.ry.message.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviFragment
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.api.NoResponseUse
import com.ry.message.databinding.EmptyRecommendUserBinding
import com.ry.message.ui.intent.TabNoResponseIntent
import com.ry.message.ui.vm.TabNoResponseViewModel

@Route(path = "/message/fragment/tab_no_response")
class NoResponseFragment : MviFragment<RefreshlayoutRecyclerviewBinding, TabNoResponseViewModel, TabNoResponseIntent> {

    constructor() : super(TabNoResponseViewModel::class.java)

    /** 供推荐用户点击回调访问 ViewModel */
    internal val tabViewModel: TabNoResponseViewModel
        get() = viewModel

    override fun initView() {
        // The same gender check guards onEmpty, which binds EmptyRecommendUserBinding, so the
        // empty layout must be swapped here under exactly that condition.
        if (MMKVUser.gender.toInt() == Gender.Man.type) { // 男性显示推荐列表
            binding.refreshLayout.setEmptyLayout(R.layout.empty_recommend_user)
        }
        // The list starts empty; the first AddUserList replaces these models.
        binding.recyclerView.linear().divider(NoResponseFragmentInitViewClosure).setup {
            addType<NoResponseUse>(NoResponseFragmentInitViewClosure2x1)
            onBind(NoResponseFragmentInitViewClosure2x2(this@NoResponseFragment))
        }.models = emptyList()
    }

    /** 刷新事件 */
    override fun initListener() {
        binding.refreshLayout.apply {
            this.onError {
                getBinding(CommonStateErrorViewBinding::class.java).apply {
                    // A non-String error payload leaves the layout's default message.
                    if (it is String) {
                        stateErrorViewMsg.text = it
                    }
                }
            }
            this.onEmpty {
                if (MMKVUser.gender.toInt() == Gender.Man.type) { // 男性显示推荐列表
                    getBinding(EmptyRecommendUserBinding::class.java).apply {
                        emptyViewMsg.text = "未回复的消息都在这里哟"
                        emptyViewTips.text = "快看看在线的Ta吧～"
                        // A null payload, sent by ShowEmpty without recommendations, becomes an
                        // empty list; any other payload is cast to a list.
                        recyclerView.linear().setup(NoResponseFragmentInitListenerClosure1x2x1x1(this@NoResponseFragment))
                            .models = if (it == null) emptyList() else it as List<Any?>
                    }
                } else {
                    getBinding(CommonStateEmptyViewBinding::class.java).apply {
                        stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_call_record)
                        // Only a String payload replaces the message; otherwise the layout's text
                        // is kept.
                        if (it is String) {
                            stateEmptyViewMsg.text = it
                        }
                    }
                }
            }
            // Loading and refresh reset page to 1 so the response replaces the list. Load-more
            // keeps the page that the previous AddUserList already advanced.
            onLoading {
                viewModel.page = 1
                viewModel.loadNoResponseUser()
            }
            onRefresh {
                viewModel.page = 1
                viewModel.loadNoResponseUser()
            }
            onLoadMore {
                viewModel.loadNoResponseUser()
            }
        }
    }

    override fun lazyLoad() {
        // Showing the loading state triggers onLoading above, which requests the first page.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun unLazyLoad() {
        super.unLazyLoad()
        // The same first-page load is started again whenever this callback runs.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is TabNoResponseIntent.AddUserList -> {
                    with(binding) {
                        // hasMore tells the layout whether further load-more is allowed.
                        refreshLayout.showContent(it.hasMore)
                        // Example: the first load at page 1 replaces the models and sets page to
                        // 2. A load-more then appends page 2's users and sets page to 3. A refresh
                        // goes back to 1.
                        if (viewModel.page > 1) {
                            recyclerView.addModels(it.users, true)
                        } else {
                            recyclerView.models = it.users
                        }
                        viewModel.page++
                    }
                }
                TabNoResponseIntent.FinishRefresh -> {
                    // Only the indicator that is active is closed; if neither is running, nothing
                    // happens.
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading()) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is TabNoResponseIntent.ShowEmpty -> {
                    // With recommendations, the list is passed to onEmpty as its payload; without
                    // them onEmpty gets null.
                    if (it.recommendUsers != null) {
                        binding.refreshLayout.showContent()
                        binding.refreshLayout.showEmpty(it.recommendUsers)
                    } else {
                        binding.refreshLayout.showEmpty(null)
                    }
                }
                is TabNoResponseIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }
                is TabNoResponseIntent.ShowRechargeRemind -> {
                    // isFirst chooses the first-recharge dialog over the quick recharge dialog.
                    if (it.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }
                is TabNoResponseIntent.StartCall -> {
                    startCall(it.data)
                }
                TabNoResponseIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(requireContext(), WebRouter.AUTH_REAL_NAME)
                }
            }
        }
    }

    /** 弹出充值提醒 */
    private fun showRechargeRemind() {
        // Any dialog already under this tag is removed synchronously before the new one is shown,
        // so only one stays attached. The state-loss variant lets this run after state is saved.
        childFragmentManager.findFragmentByTag("recharge")?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        RouterTools.User.getRechargeDialogFragment(
            requireContext(),
            RechargeFromPage.IntimacyUserPage,
            RechargeBusinessType.Quick
        ).show(childFragmentManager, "recharge")
    }

    /** 首充弹窗 */
    private fun showFirstDialogFragment() {
        // Same replace-before-show step as the recharge dialog, under its own tag.
        childFragmentManager.findFragmentByTag("first_recharge")?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        RouterTools.User.getFirstRechargeDialogFragment(requireContext(), RechargeFromPage.IntimacyUserPage.value)
            .show(childFragmentManager, "first_recharge")
    }

    private fun startCall(data: StartCallRsp) {
        // The room comes from the server response, the caller from the stored user and the callee
        // from the response; ids are passed as strings.
        CallEngine.instance.call(
            C2CCallRoomInfo(
                data.roomId,
                data.ownerId.toString(),
                RoomType.VIDEO_CALL,
                LiveUser(userId = MMKVUser.userId.toString(), nickname = MMKVUser.nickname, avatar = MMKVUser.avatar),
                LiveUser(
                    userId = data.toUserId.toString(),
                    nickname = data.toUserNick,
                    avatar = data.toUserAvatar
                ),
                data.price,
                data.token,
                freeVideoSecond = data.freeVideoSecond,
                videoShow = data.videoShow
            )
        )
        // The call room screen opens after the call has been handed to CallEngine.
        RouterTools.Message.startC2CCallRoomActivity(requireContext())
    }
}
