/*
 * Shows the user's intimate-relationship list in a paging refresh layout and reacts to intents
 * from its view model. Refresh, first loading and load-more all call loadIntimateUser. The
 * fragment keeps the shared page counter in the view model: it resets the counter to 1 before a
 * fresh load and raises it after each batch arrives. Incoming intents fill or append the list,
 * switch to empty or error states, open recharge dialogs, start a video call or open real-name
 * authentication. For male users the empty state shows a list of recommended online users instead
 * of a plain message.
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
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.RefreshlayoutRecyclerviewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.message.R
import com.ry.message.api.IntimacyUserRsp
import com.ry.message.api.OnlineUserRsp
import com.ry.message.databinding.EmptyRecommendUserBinding
import com.ry.message.ui.intent.TabIntimacyIntent
import com.ry.message.ui.vm.TabIntimacyViewModel

/**
 * @Description   亲密关系
 */
@Route(path = "/message/fragment/tab_intimate")
class IntimacyFragment :
    MviFragment<RefreshlayoutRecyclerviewBinding, TabIntimacyViewModel, TabIntimacyIntent>(TabIntimacyViewModel::class.java) {

    // Lets the closure classes in this package reach the protected view model
    internal val tabIntimacyViewModel: TabIntimacyViewModel
        get() = viewModel

    /**
     * Male users get the recommend-user empty layout here, and onEmpty binds that same layout
     * under the same gender check, so the two checks must stay in step.
     */
    override fun initView() {
        if (MMKVUser.gender.toInt() == Gender.Man.type) {
            binding.refreshLayout.setEmptyLayout(R.layout.empty_recommend_user)
        }

        // The list starts with no models, and rows arrive only through AddUserList intents.
        binding.recyclerView.linear().divider(IntimacyFragmentInitViewClosure).setup {
            addType<IntimacyUserRsp>(IntimacyFragmentInitViewClosure2x1)
            onBind(IntimacyFragmentInitViewClosure2x2(this@IntimacyFragment))
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            onError { errorMsg ->
                getBinding<CommonStateErrorViewBinding>().apply {
                    // Only a String payload replaces the error text, so any other value leaves the
                    // layout's default message.
                    if (errorMsg is String) {
                        stateErrorViewMsg.text = errorMsg
                    }
                }
            }
            onEmpty { empty ->
                if (MMKVUser.gender.toInt() == Gender.Man.type) {
                    getBinding<EmptyRecommendUserBinding>().apply {
                        emptyViewMsg.text = "亲密关系仅显示亲密度≥0.1的心仪异性"
                        emptyViewTips.text = "快看看在线的Ta吧～"

                        // The empty payload is the recommended-user list passed by ShowEmpty, and
                        // a null payload gives an empty list.
                        recyclerView.linear().setup(IntimacyFragmentInitListenerClosure1x2x1x1(this@IntimacyFragment))
                            .models = (empty as List<OnlineUserRsp>?) ?: emptyList()
                    }
                } else {
                    // Other genders get the plain empty view, where the text changes only for a
                    // String payload, so a null or list payload keeps the default.
                    getBinding<CommonStateEmptyViewBinding>().apply {
                        if (empty is String) {
                            stateEmptyViewMsg.text = empty
                        }
                    }
                }
            }
            onRefresh {
                // Resetting page makes the next AddUserList replace the rows instead of appending
                // to them.
                viewModel.page = 1
                viewModel.loadIntimateUser()
            }
            onLoadMore {
                // Load-more leaves page as it is, so the arriving batch is appended.
                viewModel.loadIntimateUser()
            }
            onLoading {
                viewModel.page = 1
                viewModel.loadIntimateUser()
            }
        }
    }

    /**
     * showLoading runs the onLoading block registered in initListener, which resets page and
     * starts the first load.
     */
    override fun lazyLoad() {
        (binding.refreshLayout).showLoading(refresh = false)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is TabIntimacyIntent.AddUserList -> {
                    binding.refreshLayout.showContent(it.hasMore)

                    // For example, after a refresh page is 1, so the rows replace the list and
                    // page becomes 2. The next load-more sees 2, appends its rows and leaves page
                    // at 3.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.users, true)
                    } else {
                        binding.recyclerView.setModels(it.users)
                    }
                    viewModel.page++
                }
                TabIntimacyIntent.FinishRefresh -> {
                    // Refresh is checked first, so each intent finishes at most one indicator.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is TabIntimacyIntent.ShowEmpty -> {
                    // With recommended users the layout shows content and then the empty state
                    // carrying the list, which onEmpty binds for male users.
                    if (it.recommendUsers != null) {
                        binding.refreshLayout.showContent()
                        binding.refreshLayout.showEmpty(it.recommendUsers)
                    } else {
                        binding.refreshLayout.showEmpty(null)
                    }
                }
                is TabIntimacyIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }
                is TabIntimacyIntent.ShowRechargeRemind -> {
                    // isFirst picks the first-recharge dialog over the quick recharge dialog.
                    if (it.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }
                is TabIntimacyIntent.StartCall -> {
                    startCall(it.data)
                }
                TabIntimacyIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(requireContext(), WebRouter.AUTH_REAL_NAME)
                }
                else -> {}
            }
        }
    }

    private fun showRechargeRemind() {
        // Any dialog still under this tag is removed synchronously first, so a repeated intent
        // does not stack a second dialog under the same tag.
        val rechargeDialog = childFragmentManager.findFragmentByTag("recharge")

        if (rechargeDialog != null) {
            childFragmentManager.beginTransaction().remove(rechargeDialog).commitNowAllowingStateLoss()
        }

        RouterTools.User.getRechargeDialogFragment(
            requireContext(),
            RechargeFromPage.IntimacyUserPage,
            RechargeBusinessType.Quick
        ).show(childFragmentManager, "recharge")
    }

    /**
     * Follows the same remove-then-show order as showRechargeRemind, under its own tag.
     */
    private fun showFirstDialogFragment() {
        val dialog = childFragmentManager.findFragmentByTag("first_recharge")

        if (dialog != null) {
            childFragmentManager.beginTransaction().remove(dialog).commitNowAllowingStateLoss()
        }

        RouterTools.User.getFirstRechargeDialogFragment(requireContext(), RechargeFromPage.IntimacyUserPage.value)
            .show(childFragmentManager, "first_recharge")
    }

    private fun startCall(data: StartCallRsp) {
        // The room details go to the call engine before the call screen opens. They list the
        // current user as self and the callee from the response as other.
        CallEngine.instance.call(
            C2CCallRoomInfo(
                roomId = data.roomId,
                ownerId = data.ownerId.toString(),
                roomType = RoomType.VIDEO_CALL,
                self = LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
                other = LiveUser(
                    data.toUserId.toString(),
                    data.toUserNick,
                    data.toUserAvatar
                ),
                charge = data.price,
                token = data.token,
                freeVideoSecond = data.freeVideoSecond,
                videoShow = data.videoShow,
            )
        )
        // 启动视频通话
        RouterTools.Message.startC2CCallRoomActivity(requireContext())
    }
}
