/*
 * Shows the dynamic feed screen. A tab strip sits above a ViewPager2 that holds a recommend list
 * and a follow list, and a button opens the publish page. initView sizes and builds the tab strip.
 * lazyLoad later attaches the pager adapter. onSubscribe moves the pager when a SwitchMainTab
 * event targets this screen. The strip and the pager both take their count from tabList, so titles
 * and pages always stay the same length.
 */
package com.ry.main.ui.fragment

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obreren.common.BusinessApplication
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviFragment
import com.obreren.common.data.DynamicType
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.testSize
import com.obreren.common.widget.ScaleTransitionPagerTitleView
import com.obreren.common.widget.ViewPager2Helper
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.main.R
import com.ry.main.databinding.FragmentMainDynamicBinding
import com.ry.main.ui.intent.MainDynamicIntent
import com.ry.main.ui.vm.MainDynamicViewModel
import com.tencent.vasdolly.helper.ChannelReaderUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 动态tab
 */
@Route(path = "/main/fragment/main_tab_dynamic")
class MainDynamicFragment : MviFragment<FragmentMainDynamicBinding, MainDynamicViewModel, MainDynamicIntent>(
    MainDynamicViewModel::class.java
) {

    //tab name list
    val tabList by lazy {
        // The channel is read twice and compared to a fixed channel name. On that channel the
        // first title becomes the discovery string instead of recommend. Only the title changes:
        // position 0 still shows recommendFragment.
        if (ChannelReaderUtil.getChannel(requireContext()).orEmpty().isNotEmpty() && ChannelReaderUtil.getChannel(
                requireContext()
            ) == "huawei_huawei_huawei"
        ) {
            listOf(
                R.string.tab_discovery.asString(context ?: BusinessApplication.instance),
                R.string.tab_follow.asString(context ?: BusinessApplication.instance)
            )
        } else {
            listOf(
                R.string.tab_recommend.asString(context ?: BusinessApplication.instance),
                R.string.tab_follow.asString(context ?: BusinessApplication.instance)
            )
        }
    }

    //推荐
    val recommendFragment: Fragment by lazy {
        // Being lazy, one list fragment is built per screen instance and reused by the pager. If
        // the router lookup throws NullPointerException, an empty plain Fragment takes its place
        // so the tab renders blank.
        try { RouterTools.Dynamic.getDynamicListFragment(context, DynamicType.Recommend.no) } catch (e: NullPointerException) { Fragment() }
    }

    //关注
    val followFragment: Fragment by lazy {
        // Same fallback as the recommend list, but it requests the Follow dynamic type.
        try { RouterTools.Dynamic.getDynamicListFragment(context, DynamicType.Follow.no) } catch (e: NullPointerException) { Fragment() }
    }

    override fun initView() {
        //设置状态栏高度
        val lp = binding.magicIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the tab strip down by the status bar height so it is not drawn under it.
        lp.topMargin = statusBarHeight
        // The changed params only take effect once they are assigned back to the view.
        binding.magicIndicator.layoutParams = lp

        //初始化MagicIndicator
        initMagicIndicator()
    }

    override fun initListener() {
        //动态发布
        binding.btnPublish.setOnShakeProofClickListener { RouterTools.Dynamic.startDynamicPublishActivity(context) }
    }

    /**
     * The adapter is attached here rather than in initView. Until this runs, the pager has no
     * adapter, and switch events are dropped by the null checks in onSubscribe.
     */
    override fun lazyLoad() {
        //初始化viewpager2
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainDynamicFragment) {
            override fun getItemCount() = tabList.size
            // Position 1 is the follow list; every other position (here only 0) is the recommend
            // list.
            override fun createFragment(position: Int) = if (position == 1) followFragment else recommendFragment
        }
    }

    //初始化MagicIndicator
    private fun initMagicIndicator() {
        binding.magicIndicator.navigator = CommonNavigator(context).apply {
            // With adjust mode off, each title keeps its own padded width instead of the strip
            // being split evenly.
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = tabList[index]
                        testSize(16)
                        setPadding(16.dp2px().toInt(), 0, 16.dp2px().toInt(), 0)
                        setNormalColor(com.obreren.commonres.R.color.text_color_second.asColor())
                        setSelectedColor(com.obreren.commonres.R.color.text_color_first.asColor())
                        // Tapping a title selects the page with the same index.
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context) = LinePagerIndicator(context).apply {
                    // In exact mode the line is a fixed 20dp wide, whatever the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = 20.dp2px().toFloat()
                    lineHeight = 4.dp2px().toFloat()
                    roundRadius = 2.dp2px().toFloat()
                    yOffset = 4.dp2px().toFloat()
                    setColors(com.obreren.commonres.R.color.text_color_first.asColor())
                }
            }
        }
        // Links the pager and the strip, so swiping pages moves the indicator.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * Two subscriptions. The sticky one replays the last posted event on subscribe, so a switch
     * requested before this screen existed still applies. The plain one handles later events.
     */
    override fun onSubscribe() {
        //订阅切换tab事件，切换到对应的子tab
        SharedFlowBus.observerSticky(FlowBusTag.SwitchMainTab(), lifecycle) {
            val adapter = binding.viewPager.adapter ?: return@observerSticky
            // Only events for main tab 1 are handled, and the child index must fit the page count.
            // With 2 pages, childTabPosition 1 selects follow, while 2 is ignored.
            if (it.tabPosition == 1 && it.childTabPosition < adapter.itemCount) {
                binding.viewPager.currentItem = it.childTabPosition
            }
        }

        //订阅切换tab事件，切换到对应的子tab
        SharedFlowBus.observer(FlowBusTag.SwitchMainTab(), lifecycle) {
            val adapter = binding.viewPager.adapter ?: return@observer
            if (it.tabPosition == 1 && it.childTabPosition < adapter.itemCount) {
                binding.viewPager.currentItem = it.childTabPosition
            }
        }
    }
}
