/*
 * Builds the home tab screen: a header with an optional holiday cover, gender-dependent action
 * icons, an auth reminder bar, a scrolling headline strip, a banner carousel, and a ViewPager2
 * driven by a tab indicator. initView lays out the views and initListener wires clicks. lazyLoad
 * and unLazyLoad ask MainHomeViewModel for banners, headlines, update checks and friend data. The
 * answers return as MainHomeIntent values in onSubscribe, which fills the views or opens dialogs.
 * Gender, auth states and app config are read from MMKVUser and MMKVDevice each time they are
 * used, and SharedFlowBus events for auth changes, scroll-to-top and tab switching are observed
 * against the fragment lifecycle.
 */
package com.ry.main.ui.fragment

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviFragment
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.HomeType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.extend.testSize
import com.obreren.common.tools.load
import com.obreren.common.tools.loadCenterCorp
import com.obreren.common.tools.loadRound
import com.obreren.common.widget.ScaleTransitionPagerTitleView
import com.obreren.common.widget.ViewPager2Helper
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.main.R
import com.ry.main.data.Headline
import com.ry.main.data.QueryGirlQuickAccost
import com.ry.main.databinding.FragmentMainHomeBinding
import com.ry.main.ui.dialog.ActivePopup
import com.ry.main.ui.dialog.FilterSearchUserPopup
import com.ry.main.ui.dialog.GirlQuickAccostPopup
import com.ry.main.ui.intent.MainHomeIntent
import com.ry.main.ui.vm.MainHomeViewModel
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.obreren.commonres.R as CommonRes

/**
 * 主页
 */
@Route(path = "/main/fragment/main_tab_home")
class MainHomeFragment : MviFragment<FragmentMainHomeBinding, MainHomeViewModel, MainHomeIntent>(MainHomeViewModel::class.java) {

    /**
     * Built on first access, from the filter tap; it receives 2 when MMKVUser.gender is 1 and 1
     * otherwise, so gender is read only once and a later change in MMKVUser does not rebuild the
     * popup.
     */
    private val filterSearchUserPopup: FilterSearchUserPopup by lazy { FilterSearchUserPopup(requireContext(), if (MMKVUser.gender == 1L) 2 else 1, MainHomeFragmentFilterSearchUserPopupClosure2x1(this)) }

    /**
     * Always holds exactly one title, so the indicator shows a single tab; the discovery title is
     * used only when the channel is non-null, non-empty and equal to that exact string, and every
     * other or missing channel gets the recommend title.
     */
    internal val tabList: List<String> by lazy {
        if (ChannelReaderUtil.getChannel(requireContext()).orEmpty().isNotEmpty() && ChannelReaderUtil.getChannel(requireContext()) == "huawei_huawei_huawei") {
            listOf(R.string.tab_discovery.asString())
        } else {
            listOf(R.string.tab_home_recommend.asString())
        }
    }

    /**
     * If the router lookup throws NullPointerException, a blank Fragment is used instead so
     * callers still get a non-null page.
     */
    internal val recommendFragment: Fragment by lazy { try { RouterTools.User.getRecommendUserListFragment(context, HomeType.Recommend.no) } catch (e: NullPointerException) { Fragment() } }

    override fun initView() {
        // A non-null holidayStyle shows the cover and loads its coverImage center-cropped; with no
        // holiday style the cover is removed from layout entirely.
        MMKVDevice.appConfigV2.holidayStyle?.run {
            binding.ivHolidayCover.show()
            binding.ivHolidayCover.loadCenterCorp(requireContext(), coverImage)
        } ?: kotlin.run {
            binding.ivHolidayCover.remove()
        }
        //顶部导航栏
        binding.statusBarView.layoutParams.height = statusBarHeight + 10.dp2px().toInt()
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        // The toolbar matches the status bar height, while the status bar view above is 10dp
        // taller so the header content sits below the system bar.
        binding.toolbar.layoutParams.height = statusBarHeight
        // Women get the woman task icon, the friendship label and the right-hand data button;
        // everyone else gets the man task icon and loses both right-hand views; the middle view is
        // removed for all.
        if (MMKVUser.gender.toInt() == Gender.Woman.type) {
            //显示任务中心
            binding.viewActionLeft.show()
            binding.viewActionLeft.load(context, R.drawable.icon_fuxin_home_top_task_woman)
            //隐藏互动数据
            binding.viewActionMiddle.remove()
            //显示朋友数据
            binding.tvFriendshipData.show()
            binding.viewActionRight.show()
            binding.viewActionRight.load(context, R.drawable.icon_fuxin_home_top_woman_friend_data)
        } else {
            //隐藏
            binding.viewActionMiddle.remove()
            binding.tvFriendshipData.remove()
            binding.viewActionRight.remove()
            //显示任务中心
            binding.viewActionLeft.load(context, R.drawable.icon_fuxin_home_top_task_man)
        }
        //滚动消息
        initHeadlineViewFlipper()
        //显示设置资料提醒
        updateAuthRemind()
        //女生快速搭讪
        binding.ivFloatAccost.show(MMKVUser.gender.toInt() == Gender.Woman.type)
        //轮播图
        binding.banner.run {
            // Dots are drawn by CircleIndicator, one per banner item.
            setIndicator(CircleIndicator(this@MainHomeFragment.context))   // 设置指示器
            // The adapter starts with an empty list; real entries arrive later through setDatas
            // when ShowBanner is handled in onSubscribe.
            setAdapter(object : BannerImageAdapter<BannerEntity>(emptyList()) {

                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerEntity,
                    position: Int,
                    size: Int
                ) {
                    // Each banner image is loaded with 10dp rounded corners, and its click is
                    // delegated to a listener that receives this banner's entry.
                    holder.imageView.loadRound(this@MainHomeFragment.context, data.bannerImg, 10.dp2px().toInt())
                    holder.imageView.setOnShakeProofClickListener(listener = MainHomeFragmentInitViewOnBindViewClosure2x1(data, this@MainHomeFragment))
                }

                // Holders are created in code rather than inflated: -1 for both sizes means
                // MATCH_PARENT, and the ShapeAppearanceModel clips to the same 10dp corners used
                // when loading, so placeholders and loaded images share one shape.
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    val imageView = ShapeableImageView(parent.context)
                    imageView.layoutParams = ViewGroup.MarginLayoutParams(-1, -1)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(10.dp2px())
                        .setTopRightCornerSize(10.dp2px())
                        .setBottomLeftCornerSize(10.dp2px())
                        .setBottomRightCornerSize(10.dp2px())
                        .build()
                    return BannerImageHolder(imageView)
                }
            })
        }
        //初始化viewpager
        binding.viewPager.adapter = MainHomeFragmentInitViewClosure3(this)
        //初始化指示器
        initMagicIndicator()
    }

    /**
     * 添加设资料提醒
     */
    private fun updateAuthRemind() {
        // Branches are tested in order, so both checks failing shows the combined message first;
        // for example, avatar verified but real name pending skips the first two and lands on the
        // third, and only when both states equal Success is the bar removed.
        when {
            MMKVUser.realAvatarAuthState != AuthState.Success.state.toLong() && MMKVUser.realNameAuthState != AuthState.Success.state.toLong() -> {
                binding.layoutRemind.show()
                binding.tvRemind.text = getString(R.string.float_auth_all_remind)
                // Focus is requested after 500ms so the reminder text's focus-driven scrolling
                // starts once the view is laid out; the same delay is repeated in each branch.
                binding.tvRemind.postDelayed({ binding.tvRemind.requestFocus() }, 500)
            }
            MMKVUser.realAvatarAuthState != AuthState.Success.state.toLong() -> {
                binding.layoutRemind.show()
                binding.tvRemind.text = getString(R.string.float_auth_real_avatar_remind)
                binding.tvRemind.postDelayed({ binding.tvRemind.requestFocus() }, 500)
            }
            MMKVUser.realNameAuthState != AuthState.Success.state.toLong() -> {
                binding.layoutRemind.show()
                binding.tvRemind.text = getString(R.string.float_auth_real_name_remind)
                binding.tvRemind.postDelayed({ binding.tvRemind.requestFocus() }, 500)
            }
            else -> {
                binding.layoutRemind.remove()
            }
        }
    }

    /**
     * 非懒加载
     */
    override fun unLazyLoad() {
        // Refreshes only the headlines and, for women, the friend data; banners, update checks and
        // the activity popup stay with lazyLoad.
        super.unLazyLoad()
        //让支持插值动画的文本获取焦点
        binding.tvRemind.postDelayed({ binding.tvRemind.requestFocus() }, 500)

        //获取滚动消息
        viewModel.getHeadlines()

        //如果是女性，查询好友数据
        if (MMKVUser.gender.toInt() == Gender.Woman.type) {
            viewModel.getFriendsData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Banner autoplay runs only while the fragment is resumed and is stopped again in onPause.
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
    }

    override fun initListener() {
        //监听点击顶部回调
        SharedFlowBus.observer(FlowBusTag.ToTop, lifecycle) {
            // 回到顶部
            val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The behavior cast is nullable, so if the app bar has no behavior the event does
            // nothing; otherwise an offset of 0 expands the app bar back to its top position.
            val behavior = layoutParams.behavior as AppBarLayout.Behavior?
            behavior?.topAndBottomOffset = 0
        }
        //搜索点击
        binding.ivSearch.setOnShakeProofClickListener { RouterTools.User.startSearchUserActivity(context) }
        // Adding the click subscription to autoDisposable ties its lifetime to the fragment's
        // disposable container.
        binding.viewActionLeft.setOnShakeProofClickListener { RouterTools.Main.startX5WebActivity(context, WebRouter.TASK_CENTER) }.addTo(autoDisposable)
        binding.viewActionRight.setOnShakeProofClickListener { RouterTools.Main.startX5WebActivity(context, WebRouter.DATING_DATA) }.addTo(autoDisposable)
        binding.tvFilter.setOnShakeProofClickListener {
            //显示排序
            filterSearchUserPopup.showSort(binding.viewPager.currentItem == 1)
            filterSearchUserPopup.showPopupWindow()
        }.addTo(autoDisposable)
        binding.btnGoSet.setOnShakeProofClickListener { RouterTools.User.startMyAuthActivity(context) }.addTo(autoDisposable)
        binding.btnCloseRemind.setOnShakeProofClickListener { binding.layoutRemind.remove() }.addTo(autoDisposable)
        binding.ivFloatAccost.setOnShakeProofClickListener {
            // The quick accost request runs only after both checks pass: a missing avatar auth
            // shows its dialog first, then a missing real-name auth; the answer comes back as
            // ShowGirlQuickAccostDialog.
            if (MMKVUser.realAvatarAuthState.toInt() != AuthState.Success.state) {
                showRealAvatarAuthRemindDialog()
            } else if (MMKVUser.realNameAuthState.toInt() != AuthState.Success.state) {
                showRealNameAuthRemindDialog()
            } else {
                viewModel.queryGirlQuickAccost()
            }
        }.addTo(autoDisposable)
    }

    /**
     * The first load fetches banners, headlines and the update check, and for women the friend
     * data too.
     */
    override fun lazyLoad() {
        //加载轮播图
        viewModel.getBanner()
        //加载滚动消息
        viewModel.getHeadlines()
        //检查更新
        viewModel.checkUpdate()
        //如果是女性，查询好友数据
        if (MMKVUser.gender.toInt() == Gender.Woman.type) {
            viewModel.getFriendsData()
        }
        Log.e("12345", "进来了2");
        // An activity popup is shown only when the config's activityType is non-empty.
        if (MMKVDevice.appConfigV2.activityType.isNotEmpty()) {
            showActiveDialog()
        }
    }

    /**
     * 初始化滚动消息
     */
    private fun initHeadlineViewFlipper() {
        // The default view is inflated without a parent and shown until headline data is added.
        binding.viewHeadLine.setDefaultView(LayoutInflater.from(context).inflate(R.layout.view_home_headline_default, null))
        // Each headline is rendered into an instance of this layout, which the callback below
        // fills.
        binding.viewHeadLine.setChildView(R.layout.view_home_headline)
        binding.viewHeadLine.setOnShakeProofClickListener(listener = MainHomeFragmentInitHeadlineViewFlipperClosure).addTo(autoDisposable)
        // The cast throws if an item is not a Headline; the receiver avatar is always hidden and
        // the content requests focus after 200ms so its scrolling text starts.
        binding.viewHeadLine.setViewFlipperCallback { view, obj ->
            obj as Headline
            val ivSenderAvatar = view.findViewById<ImageView>(R.id.ivSenderAvatar)
            val ivReceiverAvatar = view.findViewById<ImageView>(R.id.ivReceiverAvatar)
            val tvContent = view.findViewById<TextView>(R.id.tvContent)
            ivSenderAvatar.load(ivSenderAvatar.context, obj.senderAvatar)
            ivReceiverAvatar.show(false)
            tvContent.text = obj.content
            tvContent.postDelayed({ tvContent.requestFocus() }, 200)
        }
        binding.ivHeadlineRule.setOnShakeProofClickListener { RouterTools.Main.startX5WebActivity(context, WebRouter.HEADLINE_RULE) }.addTo(autoDisposable)
    }

    /**
     * 设置指示器
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, each title keeps its own measured width instead of sharing the
        // bar's width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    text = tabList[index]
                    testSize(16)
                    setPadding(16.dp2px().toInt(), 0, 16.dp2px().toInt(), 0)
                    normalColor = CommonRes.color.text_color_second.asColor()
                    selectedColor = CommonRes.color.text_color_first.asColor()
                    // Tapping a title sets the pager page; the reverse direction, page swipes
                    // moving the indicator, comes from ViewPager2Helper.bind below.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed 20dp lineWidth rather than
                    // stretching it to the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = 20.dp2px()
                    lineHeight = 4.dp2px()
                    roundRadius = 2.dp2px()
                    yOffset = 4.dp2px()
                    setColors(CommonRes.color.text_color_first.asColor())
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MainHomeIntent.ShowBanner -> binding.banner.postDelayed({
                    if (it.banner.isNotEmpty()) {
                        binding.banner.setDatas(it.banner)
                        binding.banner.show()
                    }
                }, 200)
                is MainHomeIntent.ShowHeadlines -> if (it.headlines.isNotEmpty()) {
                    // An empty headline list is ignored, so the default view stays in place.
                    binding.viewHeadLine.addDatas(it.headlines)
                }
                is MainHomeIntent.ShowGirlQuickAccostDialog -> showGirlQuickAccostDialog(it.data)
                is MainHomeIntent.ShowFriendsData -> {
                    // Levels 1 to 5 map to five labels from best to worst; any other value, such
                    // as 0 or 6, falls back to the same label as level 3.
                    binding.tvFriendshipData.text = when (it.data.dataLevel) {
                        1 -> "优"
                        2 -> "良"
                        3 -> "中"
                        4 -> "差"
                        5 -> "极差"
                        else -> "中"
                    }
                }
                is MainHomeIntent.ShowUpdateDialog -> {
                    // The update dialog is queued through the global dialog manager at High
                    // priority, carrying the new version.
                    GlobalDialogManager.getInstance().showDialog(GlobalDialogType.Update, ShowPriority.High, it.newVersion)
                }
            }
        }
        //监听资料提醒发生变化
        SharedFlowBus.observer(FlowBusTag.AuthStateChange, lifecycle) {
            // Re-runs the reminder checks so the bar text or visibility follows the latest auth
            // states.
            updateAuthRemind()
        }
        // Sticky observation also delivers the last event posted before subscribing; it acts only
        // when the main tab is 0 and the requested child index is below the pager's childCount.
        SharedFlowBus.observerSticky(FlowBusTag.SwitchMainTab(), lifecycle) {
            //切换了主页面的主页的子页面
            if (it.tabPosition == 0 && it.childTabPosition < binding.viewPager.childCount) {
                binding.viewPager.currentItem = it.childTabPosition
            }
        }
    }

    /**
     * 显示活动
     */
    private fun showActiveDialog() {
        // Confirming the activity popup opens the active activity screen.
        ActivePopup(requireContext(), MMKVDevice.appConfigV2.activityType) {
            RouterTools.User.startActiveActivity(context)
        }.showPopupWindow()
    }

    /**
     * 实名认证提醒
     */
    private fun showRealNameAuthRemindDialog() {
        // Confirming sends the user to the auth screen, the same target used by the avatar
        // reminder below.
        MessagePopup(
            requireContext(),
            message = getString(CommonRes.string.dialog_message_auth_real_name_remind),
            confirmText = getString(CommonRes.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(requireContext())
            }).showPopupWindow()
    }

    /**
     * 实人认证提醒
     */
    private fun showRealAvatarAuthRemindDialog() {
        // Shown when avatar auth is not yet Success, before any real-name check.
        MessagePopup(
            requireContext(),
            message = getString(CommonRes.string.dialog_message_auth_real_avatar_remind),
            confirmText = getString(CommonRes.string.go_auth),
            onConfirmClick = {
                RouterTools.User.startMyAuthActivity(requireContext())
            }).showPopupWindow()
    }

    /**
     * 快捷搭讪文本提醒
     */
    private fun showQuickAccostTextRemindDialog() {
        // Confirming opens the quick accost settings, where the missing greeting text can be
        // added.
        MessagePopup(
            requireContext(),
            message = getString(R.string.dialog_message_quick_accost_text_remind),
            confirmText = getString(CommonRes.string.go_set),
            onConfirmClick = {
                RouterTools.Setting.startQuickAccostActivity(requireContext())
            }).showPopupWindow()
    }

    /**
     * 快捷搭讪语音提醒
     */
    private fun showQuickAccostAudioRemindDialog() {
        // Same target as the text reminder, but shown only once text exists and voice is missing.
        MessagePopup(
            requireContext(),
            message = getString(R.string.dialog_message_quick_accost_audio_remind),
            confirmText = getString(CommonRes.string.go_set),
            onConfirmClick = {
                RouterTools.Setting.startQuickAccostActivity(requireContext())
            }).showPopupWindow()
    }

    /**
     * 女生快速搭讪
     */
    private fun showGirlQuickAccostDialog(data: QueryGirlQuickAccost) {
        // Both a greeting text and a voice are required, with text checked first; if both are
        // empty only the text reminder appears.
        if (data.chatUpText.isEmpty()) {
            showQuickAccostTextRemindDialog()
            return
        }
        if (data.chatUpVoice.isEmpty()) {
            showQuickAccostAudioRemindDialog()
            return
        }
        // Choices made in the popup are passed to viewModel.girlQuickAccost as user ids, message
        // id and conversation id.
        GirlQuickAccostPopup(requireContext(), data) { userIds, messageId, conversationId ->
            viewModel.girlQuickAccost(userIds, messageId, conversationId)
        }.showPopupWindow()
    }
}
