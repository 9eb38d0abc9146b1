/*
 * Shows two visitor-list tabs in a ViewPager2, each page a fragment obtained from RouterTools with
 * argument 1 or 2, under a MagicIndicator tab strip. initView sets up the toolbar, attaches the
 * pager adapter, builds the strip and then selects the tab passed as the "position" extra. One
 * tabList sizes both pager and strip, so their counts always match.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.BusinessActivity
import com.obreren.common.extend.asColor
import com.obreren.common.extend.attrAsResId
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.testSize
import com.obreren.common.widget.ScaleTransitionPagerTitleView
import com.obreren.common.widget.ViewPager2Helper
import com.ry.user.R
import com.ry.user.databinding.ActivityFriendsBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/user/activity/visitor")
class VisitorActivity:BusinessActivity<ActivityFriendsBinding>(0,false) {
    /**
     * Its size sets the page count of both the pager adapter and the tab strip, so adding a title
     * here needs a matching fragment in createFragment.
     */
    val tabList: List<String> by lazy {
        listOf(getString(R.string.who_see_me),getString(R.string.i_see_who))
    }
    /**
     * Created once on first use, so every createFragment call for a position other than 1 returns
     * this same instance.
     */
    val whoSeeMeFragment : Fragment by lazy {
        RouterTools.User.getVisitorFragment(this,1)
    }
    val iSeeWhoFragment : Fragment by lazy {
        RouterTools.User.getVisitorFragment(this,2)
    }

    override fun initView() {
        initToolbar()
        // The adapter is attached before currentItem is set, since ViewPager2 ignores
        // setCurrentItem while it has no adapter.
        binding.viewPager.adapter=object  : FragmentStateAdapter(this){
            override fun getItemCount(): Int = tabList.size
            override fun createFragment(position: Int): Fragment {
                // Position 1 gives the second tab; any other position falls back to the first.
                return  if (position==1) iSeeWhoFragment else whoSeeMeFragment
            }
        }
        initMagicIndicator()
        // Callers choose the opening tab with the "position" extra; without it the first tab (0)
        // shows.
        val position=intent.getIntExtra("position",0)
        binding.viewPager.currentItem=position
    }
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar!=null){
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The icon comes from a theme attribute resolved through attrAsResId, so it follows the
        // current theme.
        binding.toolbar.setNavigationIcon(com.obreren.commonres.R.attr.titleBar_left_icon.attrAsResId(mContext))
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator=CommonNavigator(this)
        // With adjust mode off, titles keep their own width instead of sharing the strip width
        // equally.
        commonNavigator.isAdjustMode=false
        commonNavigator.adapter=object : CommonNavigatorAdapter(){
            override fun getCount(): Int =tabList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val mClipPagerTitleView=ScaleTransitionPagerTitleView(context) as ScaleTransitionPagerTitleView
                mClipPagerTitleView.text=tabList[index]
                //设置字体样式
                mClipPagerTitleView.setTypeface(null,Typeface.BOLD)
                mClipPagerTitleView.testSize(14)
                mClipPagerTitleView.setPadding(
                    16.dp2px().toInt(),0,
                    16.dp2px().toInt(),0)
                mClipPagerTitleView.normalColor= com.obreren.commonres.R.color.text_color_second.asColor()
                mClipPagerTitleView.selectedColor= com.obreren.commonres.R.color.text_color_first.asColor()
                mClipPagerTitleView.setOnClickListener {
                    // Tapping a title moves the pager to that index; pager scrolling reaches the
                    // strip through ViewPager2Helper.bind below.
                    binding.viewPager.currentItem=index
                }
                return mClipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val mLinePagerIndicator=LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 20dp set below rather than at the title
                // width; the 2dp radius is half the 4dp height, so its ends are fully round.
                mLinePagerIndicator.mode= LinePagerIndicator.MODE_EXACTLY
                mLinePagerIndicator.setLineWidth(20.dp2px())
                mLinePagerIndicator.setLineHeight(4.dp2px())
                mLinePagerIndicator.setRoundRadius(2.dp2px())
                mLinePagerIndicator.setYOffset(4.dp2px())
                mLinePagerIndicator.setColors(com.obreren.commonres.R.color.colorPrimary.asColor(), com.obreren.commonres.R.color.colorPrimaryDark.asColor())
                return mLinePagerIndicator
            }

        }
        binding.magicIndicator.navigator=commonNavigator
        ViewPager2Helper.bind(binding.magicIndicator,binding.viewPager)
    }
}
