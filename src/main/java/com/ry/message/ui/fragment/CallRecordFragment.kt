/*
 * Shows the user's call records as a paged list inside a refresh layout, and reacts to the
 * TabCallRecordIntent values that the view model sends back. The loading, pull-to-refresh and
 * load-more handlers set the view model's page and ask it to load. The list intent that comes back
 * either replaces or appends the rows and then advances the page. An empty result shows an empty
 * state, which for male users lists recommended online users instead of an icon. Other intents
 * open a recharge or first-recharge dialog or real-name authentication, or start a video call
 * through CallEngine and open the call room.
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
import com.obreren.common.extend.remove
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
import com.ry.message.api.CallRecordRsp
import com.ry.message.databinding.EmptyRecommendUserBinding
import com.ry.message.ui.intent.TabCallRecordIntent
import com.ry.message.ui.vm.TabCallRecordViewModel

@Route(path = "/message/fragment/tab_call_record")
class CallRecordFragment : MviFragment<RefreshlayoutRecyclerviewBinding,
    TabCallRecordViewModel,
    TabCallRecordIntent>(TabCallRecordViewModel::class.java) {

    /**
     * 供推荐用户点击回调访问 viewModel
     */
    internal val callRecordViewModel: TabCallRecordViewModel
        get() = viewModel

    override fun initView() {
        // The empty layout is swapped only for men, and onEmpty repeats the same gender check, so
        // it looks up EmptyRecommendUserBinding only when this layout is the one in use.
        if (MMKVUser.gender.toInt() == Gender.Man.type) {
            binding.refreshLayout.emptyLayout = R.layout.empty_recommend_user
        }
        // The rows start as an empty list and are filled only when AddCallRecordList arrives in
        // onSubscribe.
        binding.recyclerView.linear().divider(CallRecordFragmentInitViewClosure).setup {
            addType<CallRecordRsp>(CallRecordFragmentInitViewClosure2x1)
            onBind(CallRecordFragmentInitViewClosure2x2(this@CallRecordFragment))
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.apply {
            onError { payload ->
                getBinding(CommonStateErrorViewBinding::class.java).stateErrorViewMsg.run {
                    // Only a String payload replaces the error text; any other payload, null
                    // included, leaves the layout's default message.
                    if (payload is String) {
                        text = payload
                    }
                }
            }
            onEmpty { payload ->
                if (MMKVUser.gender.toInt() == Gender.Man.type) {
                    getBinding(EmptyRecommendUserBinding::class.java).run {
                        emptyViewMsg.text = "暂无内容,系统小蜜为你匹配了在线的ta哦~"
                        emptyViewTips.remove()
                        // The payload is what ShowEmpty passed to showEmpty; when it is null, the
                        // recommendation list is set to an empty list.
                        recyclerView.linear()
                            .setup(CallRecordFragmentInitListenerClosure1x2x1x1(this@CallRecordFragment)).models =
                            (payload as List<*>?)
                                ?: emptyList()
                    }
                } else {
                    // Other users see the common empty view with a call-record icon, and the
                    // payload is ignored.
                    getBinding(CommonStateEmptyViewBinding::class.java).stateEmptyViewIcon.setImageResource(
                        R.drawable.icon_empty_call_record
                    )
                }
            }
            // The first load and pull-to-refresh both reset the page to 1, so the next list
            // replaces the rows; load-more keeps the current page, so its list is appended.
            onLoading { viewModel.run { page = 1;loadCallRecord() } }
            onRefresh { viewModel.run { page = 1;loadCallRecord() } }
            onLoadMore { viewModel.loadCallRecord() }
        }
    }

    override fun lazyLoad() {
        // Showing the loading state runs the onLoading handler above, which resets the page and
        // loads from page 1.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun onSubscribe() {
        intentCallback { intent ->
            when (intent) {
                is TabCallRecordIntent.AddCallRecordList -> {
                    binding.refreshLayout.showContent(intent.hasMore)
                    // The page here is the one just loaded: page 1 replaces the rows and any
                    // higher page appends. For example, a first load at page 1 sets the rows and
                    // moves the page to 2, a load-more then appends and moves it to 3, and a
                    // refresh sets it back to 1.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(intent.callRecordList, true)
                    } else {
                        binding.recyclerView.models = intent.callRecordList
                    }
                    // The page advances only when a list arrives, so a failed or empty load leaves
                    // it on the same page.
                    viewModel.page++
                }
                TabCallRecordIntent.FinishRefresh -> {
                    // Ends whichever of pull-refresh or load-more is running; if neither is,
                    // nothing happens.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is TabCallRecordIntent.ShowEmpty -> {
                    if (intent.recommendUsers != null) {
                        // With recommended users, the layout switches to content and then to
                        // empty, passing the users as the payload that onEmpty puts into the
                        // recommendation list.
                        binding.refreshLayout.showContent()
                        binding.refreshLayout.showEmpty(intent.recommendUsers)
                    } else {
                        binding.refreshLayout.showEmpty(null)
                    }
                }
                is TabCallRecordIntent.ShowError -> binding.refreshLayout.showError(intent.msg)
                is TabCallRecordIntent.ShowRechargeRemind -> {
                    // isFirst selects the first-recharge dialog; otherwise the quick recharge
                    // dialog for this page is shown.
                    if (intent.isFirst) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }
                is TabCallRecordIntent.StartCall -> startCall(intent.data)
                TabCallRecordIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(requireContext(), WebRouter.AUTH_REAL_NAME)
                }
            }
        }
    }

    /**
     * 显示充值弹窗
     */
    private fun showRechargeRemind() {
        // Any dialog already under this tag is removed synchronously first, so a repeated reminder
        // does not stack a second dialog; commitNowAllowingStateLoss lets the removal run even
        // after state is saved.
        childFragmentManager.findFragmentByTag("recharge")?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        RouterTools.User.getRechargeDialogFragment(
            requireContext(),
            RechargeFromPage.CallRecordPage,
            RechargeBusinessType.Quick
        ).show(childFragmentManager, "recharge")
    }

    /**
     * 展示首充弹窗
     */
    private fun showFirstDialogFragment() {
        // This uses the same remove-then-show steps as showRechargeRemind, under its own tag.
        childFragmentManager.findFragmentByTag("first_recharge")?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        RouterTools.User.getFirstRechargeDialogFragment(requireContext(), RechargeFromPage.CallRecordPage.value)
            .show(childFragmentManager, "first_recharge")
    }

    /**
     * 通话流程
     */
    private fun startCall(data: StartCallRsp) {
        // The room info combines the server's call data (other party, price, token, free-video
        // seconds) with the current user's id, nickname and avatar from MMKVUser.
        CallEngine.getInstance().call(
                C2CCallRoomInfo(
                    roomId = data.roomId,
                    ownerId = data.ownerId.toString(),
                    roomType = RoomType.VIDEO_CALL,
                    self = LiveUser(
                        MMKVUser.userId.toString(),
                        MMKVUser.nickname,
                        MMKVUser.avatar
                    ),
                    other = LiveUser(
                        data.toUserId.toString(), data.toUserNick, data.toUserAvatar
                    ),
                    charge = data.price,
                    token = data.token,
                    freeVideoSecond = data.freeVideoSecond,
                    videoShow = data.videoShow
                )
        )
        // The call is handed to CallEngine before the call room activity is opened.
        RouterTools.Message.startC2CCallRoomActivity(requireContext())
    }
}
