/*
 * A full-screen vertical pager of video show items that plays only the page currently snapped into
 * view. Pages are requested from VideoShowViewModel through the refreshLayout callbacks, and the
 * results come back as VideoShowIntent values in onSubscribe, which replaces the list for page 1
 * or appends later pages and then advances viewModel.page. Playback, like counts and free-video
 * state reach each item as payload notifications ("startPlay", "stopPlay", "freeVideo", "like")
 * handled by the closures passed to onBind and onPayload. The shared ZegoPlayerManger player is
 * destroyed in onPause and recreated in onResume, which then replays the remembered position.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.obreren.common.anim.AnimController
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.entity.StartCallRsp
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.ry.live.CallEngine
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomType
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.R
import com.ry.message.api.VideoShowLikeRsp
import com.ry.message.api.VideoShowRsp
import com.ry.message.databinding.ActivityVideoShowBinding
import com.ry.message.ui.fragment.GiftPanelFragment
import com.ry.message.ui.intent.VideoShowIntent
import com.ry.message.ui.vm.VideoShowViewModel
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

@Route(path = "/message/activity/video_show")
class VideoShowActivity :
    MviActivity<ActivityVideoShowBinding, VideoShowViewModel, VideoShowIntent>(
        VideoShowViewModel::class.java, 0, false
    ) {
    /**
     * Id taken from the launch intent; it is sent only on first-page loads (loading and refresh),
     * while load-more sends null.
     */
    private var mVideoShowId: String? = null
    /**
     * Index of the playing item, -1 until something plays; the snap helper compares against it,
     * and autoPlay and stopPlay ignore it while it is out of range.
     */
    private var mCurrentPlayPosition = -1
    /**
     * Read from MMKVUser at start and overwritten by the FreeVideoChange bus event, which then
     * pushes the "freeVideo" payload to the playing item.
     */
    var mFreeVideo = false

    private val mIMProvider: IMProvider by lazy {
        RouterTools.Message.getIMProvider(this)
    }

    /**
     * Bound to svgaImageView in initView and detached again in onDestroy.
     */
    val mAnimController: AnimController by lazy {
        val ac = AnimController(this)
        ac
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mVideoShowId = intent.getStringExtra("videoShowId")
        mFreeVideo = MMKVUser.freeVideo
    }

    override fun initView() {
        fullScreen()

        // PagerSnapHelper moves one page per fling, so the computed snap target doubles as the
        // page-change signal.
        val snapHelper2: SnapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int,
            ): Int {
                val snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // Example: item 2 is playing and a fling lands on 3, so the panel closes, item 2
                // gets "stopPlay" and item 3 "startPlay"; landing back on 2 does nothing. stopPlay
                // must run first because autoPlay overwrites mCurrentPlayPosition.
                if (snapPosition != mCurrentPlayPosition) {
                    hideGiftPanel()
                    stopPlay()
                    autoPlay(snapPosition)
                }
                return snapPosition
            }
        }
        snapHelper2.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.linear().setup {
            addType<VideoShowRsp>(R.layout.item_video_show)
            onBind(VideoShowActivityInitViewClosure1x1(this@VideoShowActivity))
            onPayload(VideoShowActivityInitViewClosure1x2(this@VideoShowActivity))
        }.models = emptyList()

        mAnimController.onAttachedToWindow(binding.svgaImageView)
    }

    override fun initListener() {
        binding.refreshLayout.onError { msg ->
            val stateErrorViewBinding = getBinding(CommonStateErrorViewBinding::class.java)
            // Only String messages replace the error text; anything else leaves the layout's
            // default text.
            if (msg is String) {
                stateErrorViewBinding.stateErrorViewMsg.text = msg
            }
        }.onEmpty(VideoShowActivityInitListenerClosure1x2).onLoading {
            // Loading and refresh both reset to page 1 with the launch id, so the list is rebuilt
            // from the start; load-more keeps the current page.
            viewModel.page = 1
            viewModel.loadVideoShow(mVideoShowId)
        }.onRefresh {
            viewModel.page = 1
            viewModel.loadVideoShow(mVideoShowId)
        }.onLoadMore {
            viewModel.loadVideoShow(null)
        }
    }

    override fun loadData() {
        super.loadData()
        // Showing the loading state runs the onLoading handler from initListener, which requests
        // page 1.
        binding.refreshLayout.showLoading(refresh = false)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is VideoShowIntent.AddVideoShow -> {
                    // hasMore tells the layout whether further load-more is allowed.
                    binding.refreshLayout.showContent(it.hasMore)
                    // page still holds the number of the page just loaded because it is
                    // incremented only after this branch, so anything above 1 is appended.
                    if (viewModel.page > 1) {
                        binding.recyclerView.addModels(it.list, true)
                    } else {
                        // A fresh first page replaces every model, so the player is torn down
                        // first and item 0 is started 100 ms later, after the new models are
                        // handed to the recycler.
                        ZegoPlayerManger.getInstance().destroyMediaPlayer() // 停止视频播放
                        binding.recyclerView.models = it.list
                        if (it.list.isNotEmpty()) {
                            hideGiftPanel()
                            binding.recyclerView.postDelayed({
                                autoPlay(0)
                            }, 100)
                        }
                    }
                    // Example: the first load runs with page 1 and leaves it at 2; the next
                    // load-more appends and leaves it at 3.
                    viewModel.page++
                }

                VideoShowIntent.FinishRefresh -> {
                    // Ends whichever of refresh or load-more is running; when neither is, nothing
                    // changes.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                VideoShowIntent.ShowEmpty -> {
                    binding.refreshLayout.showEmpty()
                }

                is VideoShowIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }

                is VideoShowIntent.ShowRechargeRemind -> {
                    // isFirst picks the first-recharge dialog over the quick recharge dialog.
                    if (it.isFirst){
                        showFirstDialogFragment()
                    }else{
                        showRechargeRemind()
                    }
                }

                is VideoShowIntent.StartCall -> {
                    startCall(it.data)
                }

                VideoShowIntent.GoRealNameAuth -> {
                    RouterTools.Main.startX5WebActivity(
                        this,
                        WebRouter.AUTH_REAL_NAME
                    )
                }

                is VideoShowIntent.LikeSuccess -> {
                    updateLikeState(it.position, it.data)
                }
            }
        }
        // The observer is tied to the activity lifecycle.
        SharedFlowBus.observer(FlowBusTag.FreeVideoChange, lifecycle) { isHas: Boolean ->
            updateFreeVideoCardState(isHas)
        }
    }

    /**
     * 停止播放视频
     */
    private fun stopPlay() {
        // Guards against the initial -1 and against an index left past the end after a refresh
        // shortened the list.
        if (mCurrentPlayPosition >= 0 && mCurrentPlayPosition < (binding.recyclerView.models?.size
                ?: 0)
        ) {
            // A payload notification reaches the onPayload closure instead of causing a full
            // rebind.
            binding.recyclerView.adapter?.notifyItemChanged(mCurrentPlayPosition, "stopPlay")
        }
    }

    /**
     * 自动播放视频
     */
    private fun autoPlay(position: Int) {
        if (position >= 0 && position < (binding.recyclerView.models?.size ?: 0)) {
            mCurrentPlayPosition = position
            binding.recyclerView.adapter?.notifyItemChanged(mCurrentPlayPosition, "startPlay")
        }
    }

    private fun updateFreeVideoCardState(isHas: Boolean) {
        mFreeVideo = isHas
        // Sends the "freeVideo" payload only to the item at mCurrentPlayPosition, with no range
        // check.
        binding.recyclerView.adapter?.notifyItemChanged(mCurrentPlayPosition, "freeVideo")
    }

    private fun updateLikeState(position: Int, videoShowLikeRsp: VideoShowLikeRsp) {
        // Positions past the end, such as after a refresh shortened the list, are ignored; the
        // cast relies on VideoShowRsp being the only registered model type.
        if (position < binding.recyclerView.mutable.size) {
            val videoShowRsp: VideoShowRsp = binding.recyclerView.mutable[position] as VideoShowRsp
            videoShowRsp.myLike = videoShowLikeRsp.myLike
            videoShowRsp.likeCnt = videoShowLikeRsp.likeCnt
            binding.recyclerView.adapter?.notifyItemChanged(position, "like")

        }
    }

    /**
     * Builds a gift panel for a one-to-one chat (chatType 1, chatId is the user id) and puts it in
     * panelView under tag "gift", the tag hideGiftPanel looks for; commitNow attaches it at once.
     * A sent gift is serialized with Gson and sent as an IM custom message whose text is the
     * custom_gift string plus the gift title.
     */
    fun showGiftPanel(userId: Long, nickname: String?) {
        val giftPanel = GiftPanelFragment()
        val bundle = Bundle()
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", userId.toString())
        bundle.putString("chatName", nickname)
        giftPanel.arguments = bundle
        giftPanel.setListener(object : GiftPanelFragment.OnGiftClickListener {
            override fun onClickSendGift(giftMessage: CustomGiftMessageBean.CustomGiftMessage) {
                val customData = Gson().toJson(giftMessage)
                val message =
                    TUIChatService.getAppContext()
                        .getString(com.tencent.qcloud.tuikit.tuichat.R.string.custom_gift) + giftMessage.title
                mIMProvider.sendCustomMessage(
                    userId.toString(),
                    customData,
                    message,
                    VideoShowActivityShowGiftPanelOnClickSendGiftClosure1x1(this@VideoShowActivity, giftMessage)
                )
            }

            override fun onClickRecharge(chatId: String) {
                showRechargeRemind()
            }

        })
        supportFragmentManager.beginTransaction()
            .replace(binding.panelView.id, giftPanel, "gift")
            .commitNowAllowingStateLoss()
    }

    /**
     * Does nothing when no fragment is tagged "gift"; the removal is committed asynchronously.
     */
    fun hideGiftPanel() {
        val giftPanel =
            supportFragmentManager.findFragmentByTag("gift") ?: return
        supportFragmentManager.beginTransaction()
            .remove(giftPanel).commitAllowingStateLoss()
    }

    fun showRechargeRemind() {
        // Any existing dialog is removed synchronously before a new one is shown, so only one
        // fragment holds the "recharge" tag.
        var rechargeDialogFragment = supportFragmentManager.findFragmentByTag("recharge")
        rechargeDialogFragment?.let {
            supportFragmentManager.beginTransaction().remove(it)
                .commitNowAllowingStateLoss()
        }
        rechargeDialogFragment = RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.VideoShowPage,
            RechargeBusinessType.Quick
        )
        rechargeDialogFragment.show(supportFragmentManager, "recharge")
    }

    private fun showFirstDialogFragment() {
        // Same replace-then-show pattern as showRechargeRemind, under the "first_recharge" tag.
        var firstRechargeDialogFragment = supportFragmentManager.findFragmentByTag("first_recharge")
        firstRechargeDialogFragment?.let {
            supportFragmentManager.beginTransaction().remove(it)
                .commitNowAllowingStateLoss()
        }
        firstRechargeDialogFragment = RouterTools.User.getFirstRechargeDialogFragment(this,4)
        firstRechargeDialogFragment.show(supportFragmentManager, "first_recharge")
    }

    /**
     * Starts a video call with the local user from MMKVUser and the remote user, price, token,
     * free seconds and videoShow taken from the response, then opens the call room screen.
     */
    private fun startCall(data: StartCallRsp) {
        CallEngine.getInstance().call(
            C2CCallRoomInfo(
                data.roomId,
                data.ownerId.toString(),
                RoomType.VIDEO_CALL,
                LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
                LiveUser(data.toUserId.toString(), data.toUserNick, data.toUserAvatar),
                data.price,
                data.token,
                0L,
                data.freeVideoSecond,
                data.videoShow
            )
        )
        RouterTools.Message.startC2CCallRoomActivity(this)
    }

    /**
     * Stops the current item and destroys the shared player; mCurrentPlayPosition is kept so
     * onResume can restart the same item.
     */
    override fun onPause() {
        super.onPause()
        stopPlay()
        ZegoPlayerManger.getInstance().stop()
        ZegoPlayerManger.getInstance().destroyMediaPlayer() //销毁视频播放
    }

    /**
     * Recreates the player and sets volume 0 when muted, 200 otherwise; on the first resume the
     * position is still -1, so nothing plays until the first page arrives.
     */
    override fun onResume() {
        super.onResume()
        ZegoPlayerManger.getInstance().createMediaPlayer()
        if (isMuteVoice) {
            ZegoPlayerManger.getInstance().setVolume(0)
        } else {
            ZegoPlayerManger.getInstance().setVolume(200)
        }
        autoPlay(mCurrentPlayPosition)
    }

    /**
     * Read only in onResume to choose the player volume.
     */
    var isMuteVoice = false

    override fun onDestroy() {
        super.onDestroy()
        mAnimController.onDetachedFromWindow()
    }
}
