/*
 * Builds the "mine" tab: a summary of the current user, read from MMKVUser and MMKVDevice storage,
 * plus sign-in state, a banner carousel, a sign-in reward list and badges. The view model answers
 * requests with MainMineIntent values, and onSubscribe turns each one into a view update. initView
 * builds the list and banner adapters once, and initListener sends each tap to a RouterTools
 * screen or a view-model call. lazyLoad seeds sign-in state and fires the first requests;
 * unLazyLoad repeats a subset and re-feeds cached banner data. onResume and onPause start and stop
 * the banner, and each call refreshes the withdraw button.
 */
package com.ry.user.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.ViewGroup
import android.widget.ImageView

import com.obreren.common.BusinessApplication
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviFragment
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.RemindPopup
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.show
import com.obreren.common.extend.remove
import com.obreren.common.tools.DateTools
import com.obreren.common.tools.loadRound
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.ry.user.R
import com.ry.user.data.RewardInfo
import com.ry.user.data.SignInRewardInfoRsp
import com.ry.user.databinding.FragmentMineBinding
import com.ry.user.ui.intent.MainMineIntent
import com.ry.user.ui.vm.MainMineViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.obreren.commonres.R as RR

import java.text.MessageFormat

/**
 * ARouter registers the fragment under this path string, so it can be built from that path.
 */
@Route(path = "/user/fragment/main_tab_mine")
class MainMineFragment : MviFragment<FragmentMineBinding, MainMineViewModel, MainMineIntent>(
    MainMineViewModel::class.java
) {

    /**
     * The provider is looked up on first use, with the fragment's context at that moment, and then
     * reused for the visitor unread count and for marking the visitor conversation read.
     */
    private val imProvider: IMProvider by lazy {
        RouterTools.Message.getIMProvider(context)
    }

    /**
     * Each intent variant maps to one view update, and the bus observer below is bound to the
     * fragment's lifecycle.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MainMineIntent.ShowBanner -> {

                    // The data is applied after a 200 ms delay, and an empty list leaves the
                    // banner unchanged, so it is never shown empty by this path.
                    binding.banner.postDelayed({
                        if (it.banner.isNotEmpty()) {
                            binding.banner.setDatas(it.banner)
                            binding.banner.show()
                        }
                    }, 200)

                }

                // 显示用户基本数据
                is MainMineIntent.ShowUserBasic -> {
                    // This intent carries no payload; updateView reads MMKVUser, so it shows
                    // whatever is stored there when the intent arrives.
                    updateView()
                }

                // 显示签到信息
                is MainMineIntent.ShowSignInfo -> {
                    showSignInInfo()
                }


                is MainMineIntent.ShowPerfectRewardRemind -> {
                    // Exactly one of the edit button and the reward layout is visible; both open
                    // the same profile edit screen.
                    if (it.isShow) {
                        binding.btnEdit.remove()
                        binding.layoutPerfectReward.show()
                    } else {
                        binding.btnEdit.show()
                        binding.layoutPerfectReward.remove()
                    }
                }

                // 显示签到列表信息
                is MainMineIntent.ShowSignInListInfo -> {
                    updateSignInListInfo(it.data)
                }

                is MainMineIntent.ShowBlindStatus -> {
                    // The label reads viewModel.blindStatus, not the intent: 2 gives the
                    // group-manage text and any other value the apply text, matching the click
                    // handler, where 2 opens group management.
                    if (viewModel.blindStatus == 2L) {
                        binding.optionBlind.setLeftText(getString(R.string.group_manage))
                    } else {
                        binding.optionBlind.setLeftText(getString(R.string.apply_blind))
                    }
                }

            }
        }


        // Bus events carry both badge flags and go through the same updateActivityAndTaskRemind
        // that initView uses for the fragment arguments.
        SharedFlowBus.observer(FlowBusTag.ActivityRemindChanged(), lifecycle) {
            updateActivityAndTaskRemind(it.activityRemind, it.taskRemind)
        }
    }

    // 更新签到列表信息
    private fun updateSignInListInfo(data: SignInRewardInfoRsp) {
        // The list's models are replaced as a whole by the response's infos.
        binding.listSignIn.models = data.infos
    }

    override fun initView() {
        // Any non-null holidayStyle hides the logo; null keeps it.
        if (MMKVDevice.appConfigV2.holidayStyle != null) {
            binding.ivLogo.remove()
        }

        // The list starts with no models and fills only when ShowSignInListInfo arrives;
        // RewardInfo is the only registered item type.
        binding.listSignIn.linear().divider(MainMineFragmentInitViewClosure2).setup {
            addType<RewardInfo>(MainMineFragmentInitViewClosure3x1)
            onBind(MainMineFragmentInitViewClosure3x2(this@MainMineFragment))
        }.models = emptyList()

        binding.banner.setIndicator(CircleIndicator(context))
        // The adapter starts empty; items arrive later through setDatas from ShowBanner or
        // unLazyLoad.
        binding.banner.adapter = object :
            BannerImageAdapter<BannerEntity>(emptyList<BannerEntity>()) {

            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerEntity,
                position: Int,
                size: Int
            ) {
                // Each image loads with a 10 dp corner radius, and the tap handler gets this
                // item's BannerEntity and the fragment.
                holder.imageView.loadRound(context, data.bannerImg, 10.dp2px().toInt())
                holder.imageView.setOnShakeProofClickListener(
                    listener = MainMineFragmentInitViewOnBindViewClosure4x1(data, this@MainMineFragment)
                )
            }

            override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {

                // The holder view is built in code, filling its parent with center crop, and its
                // shape model also clips all four corners to 10 dp.
                val imageView = ShapeableImageView(parent.context)
                imageView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                //修改shape
                imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCornerSize(10.dp2px())
                    .setTopRightCornerSize(10.dp2px())
                    .setBottomLeftCornerSize(10.dp2px())
                    .setBottomRightCornerSize(10.dp2px())
                    .build()

                return BannerImageHolder(imageView)

            }
        }



        // While the device flag is set, the settings row shows a hint text; tapping settings
        // clears the flag.
        if (MMKVDevice.deviceConfig.isRemindQuickAccost) {
            binding.optionSetting.setRightText(getString(R.string.new_quick_accost_setting))
        }

        // The right text view of the activity row becomes an 8 dp red dot and starts hidden;
        // updateActivityAndTaskRemind later drives its visibility.
        binding.optionActive.getRightTextView().apply {
            layoutParams = layoutParams.apply {
                width = 8.dp2px().toInt()
                height = 8.dp2px().toInt()
            }
            setBackgroundResource(RR.drawable.bg_red_dot)
            remove()
        }

        // With no arguments nothing changes; a missing key reads as false, so that badge is
        // hidden.
        arguments?.let {
            updateActivityAndTaskRemind(
                it.getBoolean("activityRemind"),
                it.getBoolean("taskRemind")
            )
        }
    }

    // 活动和任务红点提醒
    private fun updateActivityAndTaskRemind(activityRemind: Boolean, taskRemind: Boolean) {
        // Each flag is passed to show, so each badge's visibility follows its flag.
        binding.viewTaskRemind.show(taskRemind)
        binding.optionActive.getRightTextView().show(activityRemind)
    }

    // 刷新页面
    private fun updateView() {
        binding.ivAvatar.loadRoundAvatar(context, MMKVUser.avatar)
        binding.tvNickname.apply {
            text = MMKVUser.nickname
            paint.isFakeBoldText = true
        }
        binding.tvIntro.text = MMKVUser.introduction
        binding.tvUserId.text = MMKVUser.userId.toString()
        // The real-avatar badge shows only when the stored state converts to
        // AuthState.Success.state.
        binding.ivRealAvatarAuth.show(MMKVUser.realAvatarAuthState.toInt() == AuthState.Success.state)
        // Each counter is the number over its label, for example follow = 12 gives "12" and a
        // newline, then the follow text; the application instance supplies string resources when
        // context is null.
        binding.tvFollow.text =
            "${MMKVUser.follow}\n${R.string.follow.asString(context ?: BusinessApplication.instance)}"
        binding.tvFans.text =
            "${MMKVUser.fans}\n${R.string.fans.asString(context ?: BusinessApplication.instance)}"
        binding.tvVisitor.text =
            "${MMKVUser.visitRecordCnt}\n${R.string.mine_visitor.asString(context ?: BusinessApplication.instance)}"

        // Sign-in text is refreshed with every profile refresh, not only on ShowSignInfo.
        showSignInInfo()

        binding.tvInvite.show(!MMKVDevice.appConfigV2.hiddenConfig.invite)

        // With a bound code, the inviter row shows that code with icon 0 set, and its click
        // handler then does nothing; with no code, the next-arrow icon is set on the auth row.
        if (MMKVUser.bindInviteCode.isNotEmpty()) {
            binding.optionInviter.setRightIcon(0)
            binding.optionInviter.setRightText(MMKVUser.bindInviteCode)
        } else {
            binding.optionAuth.setRightIcon(com.obreren.common.R.drawable.icon_option_next)
        }

    }

    // 显示签到信息
    private fun showSignInInfo() {

        // MessageFormat fills the resource pattern's placeholder with sinInDays; for a numeric
        // value it applies locale grouping, so 1234 prints as "1,234".
        binding.tvSignDays.text =
            MessageFormat.format(getString(R.string.mine_sign_in_days), viewModel.sinInDays)
        // The button gets the selected state and the "view" text whatever hasSignIn is.
        binding.btnSignIn.isSelected = true
        binding.btnSignIn.text = getString(R.string.mine_sign_in_view)
    }

    /**
     * Each subscription returned by setOnShakeProofClickListener is added to autoDisposable, so it
     * is disposed along with it.
     */
    override fun initListener() {

        // 用户头像
        binding.ivAvatar.setOnShakeProofClickListener { // 前往个人资料界面
            RouterTools.User.startUserProfileActivity(context)
        }.addTo(autoDisposable)

        // 编辑按钮
        binding.btnEdit.setOnShakeProofClickListener {
            RouterTools.User.startUserProfileEditActivity(context)
        }.addTo(autoDisposable)
        // 完善资料奖励
        binding.layoutPerfectReward.setOnShakeProofClickListener {
            RouterTools.User.startUserProfileEditActivity(context)
        }.addTo(autoDisposable)
        // 关注
        binding.tvFollow.setOnShakeProofClickListener {
            // 前往好友界面
            RouterTools.User.startFriendsActivity(context, 1)
        }.addTo(autoDisposable)

        // 粉丝
        binding.tvFans.setOnShakeProofClickListener {
            // 前往好友界面
            RouterTools.User.startFriendsActivity(context, 0)
        }.addTo(autoDisposable)

        // 一键搭讪
        binding.optionQuickAccost.setOnShakeProofClickListener {
            // 前往一键搭讪界面
            RouterTools.Setting.startQuickAccostActivity(context)
        }.addTo(autoDisposable)

        // 签到
        binding.btnSignIn.setOnShakeProofClickListener {
            // hasSignIn comes from lazyLoad: the first tap on a day not yet signed calls signIn,
            // and once the flag is true the tap opens the sign-in web page.
            if (!viewModel.hasSignIn) {
                viewModel.signIn()
            } else {
                // 展示签到页面
                RouterTools.Main.startX5WebActivity(context, WebRouter.SIGNIN)
            }
        }.addTo(autoDisposable)


        // 访客
        binding.tvVisitor.setOnShakeProofClickListener {
            //进入访客界面前将访客未读消息置为已读
            imProvider.markBusinessConversationRead("13000")

            // 前往访客界面
            RouterTools.User.startVisitorActivity(context)
        }.addTo(autoDisposable)

        // 余额
        binding.tvRecharge.setOnShakeProofClickListener {

            // 前往充值界面
            RouterTools.User.startRechargeGoldActivity(context)
        }.addTo(autoDisposable)

        // 提现
        binding.tvWithdraw.setOnShakeProofClickListener {
            RouterTools.User.startWithdrawActivity(context)
        }.addTo(autoDisposable)

        // 每日任务
        binding.tvTask.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(
                context,
                WebRouter.TASK_CENTER,
                R.string.mine_daily_task.asString()
            )
        }.addTo(autoDisposable)

        // 邀请好友
        binding.tvInvite.setOnShakeProofClickListener {
            // Gender is placed into the query string as stored, without encoding, beside a fixed
            // vest value.
            val inviteUrl = "${WebRouter.INVITE}?vest=com.binqingfuxin.app&gender=${MMKVUser.gender}"
            RouterTools.Main.startX5WebActivity(
                context,
                inviteUrl,
                R.string.mine_invite_friends.asString()
            )
        }.addTo(autoDisposable)


        // 勿扰
        binding.optionNotDisturb.setOnShakeProofClickListener {
            // 前往勿扰设置界面
            RouterTools.Setting.startNotDisturbActivity(context)
        }.addTo(autoDisposable)

        // 红娘
        binding.optionBlind.setOnShakeProofClickListener {

            // 0 opens the application screen, 1 only shows a pending-review toast, 2 opens group
            // management, and 3 or any other value opens the application screen.
            when (viewModel.blindStatus) {
                // 立即申请
                0L -> {
                    RouterTools.Blind.startBlindApplyActivity(context)
                }
                // 审核中
                1L -> {
                    toastShort("您已申请红娘，正在审核，请稍后！")
                }
                // 管理群聊
                2L -> {
                    RouterTools.Blind.startGroupManageActivity(context)
                }
                3L -> {
                    RouterTools.Blind.startBlindApplyActivity(context)
                }
                else -> {
                    RouterTools.Blind.startBlindApplyActivity(context)
                }
            }
        }.addTo(autoDisposable)

        // 活动
        binding.optionActive.setOnShakeProofClickListener {
            // 前往活动页面
            RouterTools.Main.startX5WebActivity(
                context,
                WebRouter.ACTIVITY,
                R.string.mine_active.asString()
            )
        }.addTo(autoDisposable)

        // 我的动态
        binding.optionDynamic.setOnShakeProofClickListener {
            // 前往个人动态界面
            RouterTools.Dynamic.startUserDynamicActivity(context, MMKVUser.userId)
        }.addTo(autoDisposable)

        // 我的认证
        binding.optionAuth.setOnShakeProofClickListener {
            // 前往我的认证界面
            RouterTools.User.startMyAuthActivity(context)
        }.addTo(autoDisposable)

        // 客服中心
        binding.optionServer.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(
                context,
                WebRouter.USER_HELP,
                getString(R.string.mine_service)
            )
        }.addTo(autoDisposable)

        // 邀请人
        binding.optionInviter.setOnShakeProofClickListener {
            // The tap acts only while no invite code is bound.
            if (MMKVUser.bindInviteCode.isEmpty()) {
                // 前往绑定邀请人界面
                RouterTools.User.startBindInviterActivity(context)
            }
        }.addTo(autoDisposable)

        // 我的公告
        binding.optionNotice.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(
                context,
                WebRouter.VIOLATIONS,
                R.string.mine_notice.asString()
            )
        }.addTo(autoDisposable)


        // 设置
        binding.optionSetting.setOnShakeProofClickListener(600) {
            // The reminder flag is cleared once, and the edited object is assigned back to
            // MMKVDevice.deviceConfig only when it was set, so later taps skip the write; the hint
            // text set in initView stays until the view is built again.
            MMKVDevice.deviceConfig.apply {
                if (isRemindQuickAccost) {
                    isRemindQuickAccost = false
                    MMKVDevice.deviceConfig = this
                }
            }
            // 前往设置界面
            RouterTools.Setting.startSettingActivity(context)
        }.addTo(autoDisposable)
    }

    override fun onResume() {
        super.onResume()
        // Autoplay runs only while the fragment is resumed; onPause stops it.
        binding.banner.start()

        // Withdraw is shown only when withdrawal == 1, rechecked on each resume.
        if (MMKVDevice.appConfigV2.withdrawal == 1) {
            binding.tvWithdraw.show()
        } else {
            binding.tvWithdraw.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
    }

    /**
     * These four requests run without waiting for each other; their answers come back as intents
     * to onSubscribe.
     */
    override fun lazyLoad() {
        viewModel.userBasic()
        viewModel.blindStatus()
        viewModel.getBanner()
        viewModel.profileProgress()
        viewModel.sinInDays = MMKVUser.sinInDays
        // hasSignIn is true when the stored sign time falls on the same date as now by DateTools;
        // only then is signInInfo skipped.
        viewModel.hasSignIn = DateTools.isSameDate(MMKVUser.signTime)
        if (!viewModel.hasSignIn) {
            viewModel.signInInfo()
        }
        viewModel.signInListInfo()
        // The view is drawn from cached storage at once, before any answer arrives.
        updateView()

        // 0 hides the badge, 1 to 99 show the number, and anything over 99 shows "99+", so 150
        // gives "99+".
        imProvider.getVisitorUnreadCount {
            if (it == 0) {
                binding.tvVisitorUnread.remove()
            } else {
                binding.tvVisitorUnread.show()
                binding.tvVisitorUnread.text = if (it > 99) "99+" else it.toString()
            }
        }

        // 当日首次启动且没有真实头像时提醒完善头像
        if (MMKVUser.todayLoginLauncher == 1L && MMKVUser.hasRealAvatar.not()) {
            RemindPopup(
                requireContext(),
                message = "个人头像很重要，完善您的头像能吸引更多异性关注。",
                title = "完善个人头像提高300%曝光",
                confirmText = "完善头像",
                onConfirmClick = {
                    RouterTools.User.startUserProfileEditActivity(context)
                }
            ).showPopupWindow()
        }
    }

    /**
     * Sign-in state and the sign-in list are not reloaded here; only profile, blind status and
     * progress are requested again.
     */
    override fun unLazyLoad() {
        super.unLazyLoad()
        viewModel.userBasic()
        viewModel.blindStatus()
        viewModel.profileProgress()

        // 处理 banner
        if (viewModel.bannerList == null) {
            viewModel.getBanner()
        } else {
            if (binding.banner.adapter.realCount == 0) {
                binding.banner.setDatas(viewModel.bannerList)
            }
        }

        // Same badge rule as in lazyLoad: 0 hides it, over 99 shows "99+".
        imProvider.getVisitorUnreadCount {
            if (it == 0) {
                binding.tvVisitorUnread.remove()
            } else {
                binding.tvVisitorUnread.show()
                binding.tvVisitorUnread.text = if (it > 99) "99+" else it.toString()
            }
        }
    }

}
