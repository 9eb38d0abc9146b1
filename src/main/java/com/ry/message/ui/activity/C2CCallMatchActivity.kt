/*
 * Runs the one-to-one call matching screen. It reads the match type and source from the launching
 * intent, then on load fetches match info and starts a match at once. A started match goes through
 * the view model, returns as a StartCallMatch intent, and joinMatchRoom passes it to CallEngine.
 * Room events from LiveEventManager, received through onNotifyEvent, switch the screen between the
 * matching and start states, which also starts or stops the heartbeat. The shared isMatching flag
 * decides whether the back key and the main button cancel the match or exit and start it, and the
 * listener registered in onSubscribe is removed in onDestroy.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.dialog.MessageWithImagePopup
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.load
import com.obreren.mvi.tools.addTo
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.live.CallEngine
import com.ry.live.LiveEventManager
import com.ry.live.base.C2CCallRoomInfo
import com.ry.live.base.LiveUser
import com.ry.live.base.RoomStateChangeReason
import com.ry.live.base.RoomType
import com.ry.live.interfaces.ILiveNotification
import com.ry.live.tools.LiveTools
import com.ry.message.R
import com.ry.message.api.CallMatchInfoRsp
import com.ry.message.api.StartCallMatchRsp
import com.ry.message.databinding.ActivityC2cCallMatchBinding
import com.ry.message.ui.intent.C2CCallMatchIntent
import com.ry.message.ui.vm.C2CCallMatchViewModel

@Route(path = "/message/activity/c2c_call_match")
class C2CCallMatchActivity :
    MviActivity<ActivityC2cCallMatchBinding, C2CCallMatchViewModel, C2CCallMatchIntent>(
        C2CCallMatchViewModel::class.java
    ),
    ILiveNotification {
    /**
     * 匹配类型：语音通话或视频通话
     */
    private var mMatchType: Int = RoomType.AUDIO_CALL.value
    /**
     * True only after a LOGINED room state event and false again after a logout, reconnect-failed
     * or kick-out event; the back handler and btnMatch both branch on it.
     */
    private var isMatching: Boolean = false
    /**
     * Source tag sent with every startCallMatch request; it falls back to "homeTab" when the
     * intent carries none.
     */
    private var mFrom: String = "homeTab"
    /**
     * Built once on first use. Confirming asks CallEngine to cancel the match, but nothing here
     * clears isMatching; the UI only resets when a room state event reaches onNotifyEvent.
     */
    private val mCancelMatchRemindDialog: MessageWithImagePopup by lazy {
        MessageWithImagePopup(
            context = this@C2CCallMatchActivity,
            remindIconResId = R.drawable.icon_call_match_exit,
            message = getString(R.string.cancel_match_remind),

            cancelText = getString(R.string.wait_little),
            showCancelBtn = true,
            confirmText = getString(R.string.not_wait),
            onConfirmClick = { CallEngine.getInstance().cancelMatch() }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra means an audio match.
        mMatchType = intent.getIntExtra("match_type", RoomType.AUDIO_CALL.value)
        val from = intent.getStringExtra("from")
        // A null or blank extra such as "  " becomes "homeTab".
        mFrom = if (from.isNullOrBlank()) "homeTab" else from

    }

    override fun immersionBar() {
        // Status and navigation bars are transparent and full screen, so content draws under them;
        // initView adds the margins that keep the toolbar and recharge button clear.
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .transparentNavigationBar()
            .fullScreen(true)
            .init()
    }

    override fun initView() {
        initToolBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(com.obreren.commonres.R.drawable.icon_titlebar_back_white)
        // A match type that is neither audio nor video leaves the title as laid out. This reads
        // mMatchType, so it relies on initData having set it first.
        if (mMatchType == RoomType.AUDIO_CALL.value) {
            binding.toolbarTitle.text = getString(R.string.audio_match)
        } else if (mMatchType == RoomType.VIDEO_CALL.value) {
            binding.toolbarTitle.text = getString(R.string.video_match)
        }
        // The balance is read from the locally cached value when the view is set up and is not
        // refreshed anywhere in this class.
        binding.tvBalance.text =
            "${getString(R.string.gold_coin)}：${MMKVUser.rechargeGoldNum}"
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the toolbar below the status bar that full-screen mode draws over.
            topMargin = this@C2CCallMatchActivity.statusBarHeight
        }
        (binding.tvRecharge.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For example, a 48px navigation bar gives 48px plus 30dp converted to pixels.
            bottomMargin = this@C2CCallMatchActivity.navigationBarHeight + 30.dp2px().toInt()
        }
    }

    override fun initListener() {
        // The callback is created enabled, so it takes every back press while this activity is
        // alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //是匹配中就弹窗提示  不是就直接退出
                if (isMatching) {
                    showCancelMatchRemindDialog()
                } else {
                    finish()
                }
            }
        })
        with(LiveTools) {
            // The shake-proof listener comes from the LiveTools scope, and its subscription is
            // tied to autoDisposable.
            binding.tvRecharge.setOnShakeProofClickListener {
                //弹出充值弹窗
                showRechargeRemind()
            }.addTo(autoDisposable)
        }
        with(LiveTools) {
            binding.tvBalance.setOnShakeProofClickListener {
                //跳往金币规则
                RouterTools.Main.startX5WebActivity(this@C2CCallMatchActivity, WebRouter.GOLD_RULE)
            }.addTo(autoDisposable)
        }
        //点击按钮
        with(LiveTools) {
            // The same button cancels while matching, after confirmation, and starts a new match
            // otherwise.
            binding.btnMatch.setOnShakeProofClickListener {
                if (isMatching) {
                    showCancelMatchRemindDialog()
                } else {
                    startCallMatch()
                }

            }.addTo(autoDisposable)
        }
    }

    override fun onSubscribe() {
        // Registers the room listeners before the view model intents are handled, so events from
        // the match started in loadData are not missed.
        registerCallingEvent()
        intentCallback {
            when (it) {
                is C2CCallMatchIntent.ShowCallMatchInfo -> {
                    updateMatchViews(it.data)
                }

                is C2CCallMatchIntent.StartCallMatch -> {
                    joinMatchRoom(it.data)
                }

                is C2CCallMatchIntent.ShowRechargeRemind -> {
                    // isFirst picks the first-recharge dialog over the ordinary quick recharge
                    // dialog.
                    if (it.isFirst) showFirstDialogFragment() else showRechargeRemind()
                }
            }
        }
    }

    override fun loadData() {
        //获取匹配信息
        viewModel.callMatchInfo(mMatchType)
        // Matching starts as soon as data loads, with no tap from the user.
        startCallMatch()
    }

    private fun startCallMatch() {
        // Audio matches ask for the audio permissions and any other type asks for the video ones.
        // The request goes to the view model only when permission is granted; on denial nothing
        // happens here.
        PermissionsTools.getPermissions(this, if (mMatchType == RoomType.AUDIO_CALL.value) PermissionsTools.audioRecordPermission.asList()
        else PermissionsTools.videoRecordPermission.asList(), onGranted = {
            viewModel.startCallMatch(mMatchType, mFrom)
        })
    }

    private fun showCancelMatchRemindDialog() {
        // Guards against stacking a second popup when the back key and the button are both
        // pressed.
        if (!mCancelMatchRemindDialog.isShowing) {
            mCancelMatchRemindDialog.showPopupWindow()
        }
    }

    private fun registerCallingEvent() {
        // Both sub-events come under the same key and go to this activity's onNotifyEvent.
        LiveEventManager.getInstance()
            .registerEvent("eventCallingChanged", "eventSubRoomStateChange", this)
        LiveEventManager.getInstance()
            .registerEvent("eventCallingChanged", "eventSubRoomUserJoin", this)
    }

    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        // Events without parameters are ignored.
        if (param == null) return
        if (key == "eventCallingChanged") {
            if (subKey == "eventSubRoomStateChange") {
                // Assumes "roomState" holds an Int.
                val roomState = param["roomState"] as Int
                // Logout, failed reconnect and kick-out return the screen to the start state.
                // LOGINED switches it to matching, and every other state is ignored.
                if (roomState == RoomStateChangeReason.LOGOUT.value ||
                    roomState == RoomStateChangeReason.RECONNECT_FAILED.value ||
                    roomState == RoomStateChangeReason.KICK_OUT.value ||
                    roomState == RoomStateChangeReason.LOGOUT.value) {
                   showStartMatchUI()
                } else if (roomState == RoomStateChangeReason.LOGINED.value) {
                     showMatchingUI()
                }
            } else if (subKey == "eventSubRoomUserJoin") {
                // 有人加入房间，进入通话房间中
                RouterTools.Message.startC2CCallRoomActivity(this)
                // Finishing removes the match screen, so backing out of the call room does not
                // return here.
                finish()
            }
        }
    }

    private fun updateMatchViews(data: CallMatchInfoRsp) {
        binding.tvCharge.text = data.chargeDesc
        val activity = this@C2CCallMatchActivity
        // The `return` sits inside the inline forEachIndexed, so it leaves updateMatchViews at the
        // eleventh avatar. With 3 avatars, slots 0 to 2 are shown and animated, and slots 3 to 9
        // keep their layout visibility.
        data.avatars.forEachIndexed { index, avatar ->
            // 最多显示 10 个头像
            if (index > 9) return
            when (index) {
                0 -> {
                    binding.groupUser.show()
                    binding.ivUserAvatar.load(activity, avatar)
                    binding.rippleView.start()
                }

                1 -> {
                    binding.groupUser1.show()
                    binding.ivUser1Avatar.load(activity, avatar)
                    binding.rippleView1.start()
                }

                2 -> {
                    binding.groupUser2.show()
                    binding.ivUser2Avatar.load(activity, avatar)
                    binding.rippleView2.start()
                }

                3 -> {
                    binding.groupUser3.show()
                    binding.ivUser3Avatar.load(activity, avatar)
                    binding.rippleView3.start()
                }

                4 -> {
                    binding.groupUser4.show()
                    binding.ivUser4Avatar.load(activity, avatar)
                    binding.rippleView4.start()
                }

                5 -> {
                    binding.groupUser5.show()
                    binding.ivUser5Avatar.load(activity, avatar)
                    binding.rippleView5.start()
                }

                6 -> {
                    binding.groupUser6.show()
                    binding.ivUser6Avatar.load(activity, avatar)
                    binding.rippleView6.start()
                }

                7 -> {
                    binding.groupUser7.show()
                    binding.ivUser7Avatar.load(activity, avatar)
                    binding.rippleView7.start()
                }

                8 -> {
                    binding.groupUser8.show()
                    binding.ivUser8Avatar.load(activity, avatar)
                    binding.rippleView8.start()
                }

                9 -> {
                    binding.groupUser9.show()
                    binding.ivUser9Avatar.load(activity, avatar)
                    binding.rippleView9.start()
                }

            }
        }
    }

    private fun joinMatchRoom(data: StartCallMatchRsp) {
        // Only a rtcType equal to the video value gives a video room; any other value falls back
        // to audio.
        val roomType = if (data.rtcType == RoomType.VIDEO_CALL.value) RoomType.VIDEO_CALL else RoomType.AUDIO_CALL
        // The local user comes from cached MMKVUser fields, and the remote user is left with empty
        // fields.
        val c2cCallRoomInfo = C2CCallRoomInfo(
            data.roomId,
            data.ownerId.toString(),
            roomType,
            LiveUser(MMKVUser.userId.toString(), MMKVUser.nickname, MMKVUser.avatar),
            LiveUser("", "", ""),
            data.chargeDesc,
            data.token,
            freeVideoSecond = data.freeVideoSecond
        )
        // After this, progress arrives only as room events through onNotifyEvent.
        CallEngine.getInstance().match(c2cCallRoomInfo)
    }

    private fun showStartMatchUI() {
        isMatching = false
        binding.tvMatchingRemind.remove()
        binding.tvMatchingTips.remove()
        binding.btnMatch.text = getString(R.string.match_start)
        // Stops the heartbeat that showMatchingUI started.
        viewModel.cancelHeartbeat()

    }

    private fun showMatchingUI() {
        isMatching = true
        binding.tvMatchingRemind.show()
        binding.tvMatchingTips.show()
        binding.btnMatch.text = getString(com.obreren.commonres.R.string.cancel)
        // The heartbeat starts only when CallEngine already holds room info; otherwise the screen
        // shows matching with no heartbeat.
        CallEngine.getInstance().callRoomInfo?.let {
            viewModel.startHeartbeat(it.roomId)

        }
    }

    private fun showRechargeRemind() {
        val tag = "recharge"
        val rechargeDialogFragment = supportFragmentManager.findFragmentByTag(tag)
        // Shows nothing if a dialog with this tag is already visible. A fragment that exists but
        // is hidden does not block a new one under the same tag.
        val isHide = rechargeDialogFragment != null && rechargeDialogFragment.isVisible
        if (isHide) return
        RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.CallMatchPage,
            RechargeBusinessType.Quick
        ).show(
            supportFragmentManager, tag
        )
    }

    private fun showFirstDialogFragment() {
        val tag = "first_recharge"
        val rechargeDialogFragment = supportFragmentManager.findFragmentByTag(tag)
        val isHide = rechargeDialogFragment != null && rechargeDialogFragment.isVisible
        if (isHide) return
        // Same visibility guard as showRechargeRemind, applied to the first-recharge tag.
        RouterTools.User.getFirstRechargeDialogFragment(this, 6).show(
            supportFragmentManager, tag
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops LiveEventManager from calling back into a destroyed activity.
        LiveEventManager.getInstance().unRegisterEvent(this)
    }
}
