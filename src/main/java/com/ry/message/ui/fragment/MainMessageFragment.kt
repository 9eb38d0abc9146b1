/*
 * Builds the message home screen: a banner carousel, a horizontal row of recently chatted users,
 * and a four-page ViewPager2 whose titles come from tabList and are drawn by a MagicIndicator
 * navigator. initView wires the adapters, and initListener wires the buttons and a tab-switch
 * event. lazyLoad asks MainMessageViewModel for banners, recent sessions, no-response users and
 * recharge state, and reports permission status. onSubscribe applies each MainMessageIntent the
 * view model emits to the views. The second tab's title is wrapped in a badge view kept in
 * noResponseBadge, so its red dot can be toggled later. Clearing unread messages calls the IM SDK
 * directly instead of the view model.
 */
package com.ry.message.ui.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.ktx.statusBarHeight
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.entity.RecentSessionUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.asColor
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.load
import com.obreren.common.widget.ViewPager2Helper
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.ry.message.R
import com.ry.message.databinding.FragmentMainMessageBinding
import com.ry.message.databinding.ItemRecentUserBinding
import com.ry.message.ui.dialog.NoticePermissionRemindPopup
import com.ry.message.ui.intent.MainMessageIntent
import com.ry.message.ui.vm.MainMessageViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import com.obreren.commonres.R as CommonRes

/**
 * 消息主页：banner、最近聊过、消息/等你回复/亲密关系/通话记录 4个tab
 */
@Route(path = "/message/fragment/main_tab_message")
class MainMessageFragment :
    MviFragment<FragmentMainMessageBinding, MainMessageViewModel, MainMessageIntent>(MainMessageViewModel::class.java) {

    /**
     * Page titles in page order; the list size sets both the pager and navigator counts, and its
     * indices bound the child-tab switch requests.
     */
    private val tabList: List<String> by lazy {
        listOf(
            getString(CommonRes.string.tab_message),
            getString(R.string.wait_reply),
            getString(R.string.intimacy),
            getString(R.string.call_record)
        )
    }

    // 等你回复tab的红点
    private var noResponseBadge: BadgePagerTitleView? = null

    override fun initView() {
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the bar.
        binding.statusBarView.layoutParams.height = statusBarHeight
        //轮播图
        binding.banner.run {
            setIndicator(CircleIndicator(this@MainMessageFragment.context))
            // The adapter starts with an empty list; real items arrive only through setDatas when
            // a ShowBanner intent carries banners.
            setAdapter(object : BannerImageAdapter<BannerEntity>(emptyList()) {
                override fun onBindView(holder: BannerImageHolder, data: BannerEntity, position: Int, size: Int) {
                    holder.imageView.load(this@MainMessageFragment.context, data.bannerImg)
                    // Each bound image gets a shake-proof click that routes through onBannerClick
                    // according to the banner's type.
                    holder.imageView.setOnShakeProofClickListener { onBannerClick(data) }
                }

                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    val imageView = ShapeableImageView(parent.context)
                    // -1 is MATCH_PARENT for both width and height, so each image fills its banner
                    // page and is center-cropped.
                    imageView.layoutParams = ViewGroup.MarginLayoutParams(-1, -1)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    return BannerImageHolder(imageView)
                }
            })
        }
        //最近聊过
        binding.recentListView.linear(orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL).setup {
            addType<RecentSessionUser>(R.layout.item_recent_user)
            onBind {
                val itemBinding = getBinding<ItemRecentUserBinding>()
                val user = getModel<RecentSessionUser>()
                itemBinding.ivUserAvatar.load(context, user.avatar)
                itemBinding.tvNickname.text = user.nickname
                // The unread count and online label are removed on every bind, so this row never
                // shows them.
                itemBinding.tvUnread.remove()
                itemBinding.ivLabelOnline.remove()
                // Delete only drops the user from this on-screen list through removeRecentUser;
                // nothing is sent to the view model.
                itemBinding.ivDelete.setOnClickListener { removeRecentUser(user) }
                itemBinding.root.setOnClickListener {
                    // Opens a one-to-one chat with the user, passing the user id converted to a
                    // string along with the nickname and avatar.
                    RouterTools.Message.startC2CChatActivity(context, user.userId.toString(), user.nickname, user.avatar)
                }
            }
        }
        //tab
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabList.size

            // Positions map to pages in tabList order; any position from 3 up falls to the
            // call-record page.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> RouterTools.Message.getMessageFragment(context)
                1 -> RouterTools.Message.getNoResponseFragment(context)
                2 -> RouterTools.Message.getIntimacyFragment(context)
                else -> RouterTools.Message.getCallRecordFragment(context)
            }
        }
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, titles keep their own width plus 12dp side padding instead of
        // sharing the bar width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context).apply {
                    text = tabList[index]
                    setPadding(12.dp2px().toInt(), 0, 12.dp2px().toInt(), 0)
                    normalColor = CommonRes.color.text_color_second.asColor()
                    selectedColor = CommonRes.color.text_color_first.asColor()
                    // Tapping a title selects the page at the same index in the pager.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
                // Only index 1 gets a badge wrapper, and its reference is stored so
                // ShowNoResponseTabRedDot can set or clear the dot; every other title is returned
                // bare.
                if (index != 1) return titleView
                return BadgePagerTitleView(context).apply {
                    setInnerPagerTitleView(titleView)
                    noResponseBadge = this
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY gives the underline a fixed 20dp width whatever the title
                    // width, with 2dp rounded ends.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = 20.dp2px()
                    lineHeight = 4.dp2px()
                    roundRadius = 2.dp2px()
                    setColors(CommonRes.color.text_color_first.asColor())
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binding is done after both the navigator and the pager adapter are set, so the indicator
        // has its titles when it follows the pager.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initListener() {
        //清除未读
        binding.ivClear.setOnShakeProofClickListener { clearAllUnread() }.addTo(autoDisposable)
        //谁在线
        binding.ivFloatOnline.setOnShakeProofClickListener {
            RouterTools.Message.startOnlineRemindActivity(context)
        }.addTo(autoDisposable)
        //新用户直充
        binding.ivNewUserRecharge.setOnShakeProofClickListener { viewModel.getNewUserRecharge() }.addTo(autoDisposable)
        //悬浮窗权限
        binding.btnFloatSet.setOnShakeProofClickListener {
            PermissionsTools.intentNoticeSystemSet(requireContext())
        }.addTo(autoDisposable)
        //主页面切到消息tab的子页面
        SharedFlowBus.observerSticky(FlowBusTag.SwitchMainTab(), lifecycle) {
            // Only requests for main tab 2 with a child index inside tabList are applied, e.g. 3
            // selects the call-record page while 4 or -1 is ignored.
            if (it.tabPosition == 2 && it.childTabPosition in tabList.indices) {
                binding.viewPager.currentItem = it.childTabPosition
            }
        }
    }

    override fun lazyLoad() {
        viewModel.getBanner()
        viewModel.recentSession()
        viewModel.loadNoResponseUser()
        viewModel.getNewUserRecharge()
        // Both permission checks are read before the report so the same values go to the server
        // and decide the reminder below.
        val notification = PermissionsTools.isNotificationEnabled(requireContext())
        val floatWindow = PermissionsTools.openDrawOverlays(requireContext())
        // Sends the overlay and notification permission flags; the third argument is passed as
        // null here.
        viewModel.clientReport(floatWindow, notification, null)
        if (!notification) {
            // When notifications are off, a reminder popup with an empty callback is shown each
            // time lazyLoad runs.
            NoticePermissionRemindPopup(requireContext()) {}.showPopupWindow()
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MainMessageIntent.ShowBanner -> if (it.banner.isNotEmpty()) {
                    // A non-empty banner list replaces the carousel data and shows it; an empty
                    // list removes the carousel view.
                    binding.banner.setDatas(it.banner)
                    binding.banner.show()
                } else binding.banner.remove()

                is MainMessageIntent.ShowRecentSession -> {
                    // The header and the list share one rule: both are hidden when the session
                    // list is empty.
                    binding.tvRecent.show(it.data.isNotEmpty())
                    binding.recentListView.show(it.data.isNotEmpty())
                    binding.recentListView.models = it.data
                }

                is MainMessageIntent.ShowNewUserRechargeFloat -> binding.ivNewUserRecharge.show(it.isShow)

                is MainMessageIntent.ShowNewUserRechargeDialog -> {
                    // The float button stays visible only while the new-user recharge is unpaid,
                    // and only then is the recharge dialog queued at high priority through the
                    // global dialog manager.
                    binding.ivNewUserRecharge.show(!it.data.isPayed)
                    if (!it.data.isPayed) {
                        GlobalDialogManager.instance.showDialog(GlobalDialogType.NewUserRecharge, ShowPriority.High, it.data)
                    }
                }

                is MainMessageIntent.ShowNoResponseTabRedDot -> {
                    // A 6dp square view in the primary text color serves as the dot, and null
                    // removes it; if the badge title does not exist yet, nothing happens.
                    noResponseBadge?.badgeView = if (it.showBarge) android.view.View(context).apply {
                        layoutParams = ViewGroup.LayoutParams(6.dp2px().toInt(), 6.dp2px().toInt())
                        setBackgroundColor(CommonRes.color.text_color_primary.asColor())
                    } else null
                }
            }
        }
    }

    private fun onBannerClick(banner: BannerEntity) {
        when (banner.type) {
            // Type 1 treats link as a router path and adds every data entry as a string extra;
            // type 2 opens link in the web activity; any other type does nothing.
            1 -> {
                val postcard = ARouter.getInstance().build(banner.link)
                banner.data?.forEach { (key, value) -> postcard.withString(key, value) }
                postcard.navigation(context)
            }
            2 -> RouterTools.Main.startX5WebActivity(context, banner.link)
        }
    }

    private fun removeRecentUser(user: RecentSessionUser) {
        // Keeps every entry not equal to user by equals; a null model list becomes empty, which
        // hides both the header and the list.
        val models = binding.recentListView.models?.filter { it != user }.orEmpty()
        binding.recentListView.models = models
        binding.tvRecent.show(models.isNotEmpty())
        binding.recentListView.show(models.isNotEmpty())
    }

    /**
     * 所有单聊会话标为已读
     */
    private fun clearAllUnread() {
        // Asks for at most 100 one-to-one conversations that have unread messages, starting at
        // position 0; only this single page is processed.
        val filter = V2TIMConversationListFilter()
        filter.setConversationType(V2TIMConversation.V2TIM_C2C)
        filter.setHasUnreadCount(true)
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0L, 100,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    result.conversationList.forEach { conversation ->
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.userID, object : V2TIMCallback {
                            override fun onSuccess() {}
                            override fun onError(code: Int, desc: String?) {}
                        })
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            })
    }
}
