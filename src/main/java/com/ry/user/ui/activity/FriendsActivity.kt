/*
 * Shows a two-page screen of fans and followed users, with a tab strip above a ViewPager2. The
 * pager adapter and the tab strip both read tabList, so index 0 is always fans and index 1 is
 * follow. The page fragments are created lazily and returned by position. initView sets up the
 * toolbar, adapter and indicator, then opens the page named by the "position" extra. A fans-count
 * line shows only while page 0 is current: it is set once at start and then updated by the
 * indicator's page callback.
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
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.attrAsResId
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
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

@Route(path = "/user/activity/friends")
class FriendsActivity : BusinessActivity<ActivityFriendsBinding>() {

    /**
     * Order matters: index 0 is fans and 1 is follow, matching createFragment and the indicator
     * titles.
     */
    private val tabList by lazy { listOf(asString(R.string.fans, this), asString(R.string.follow, this)) }
    /**
     * Built on first use with argument 1, and the adapter hands back this same instance for page
     * 1.
     */
    private val followFragment by lazy { RouterTools.User.getFriendsListFragment(this, 1) }
    /**
     * Argument 2 selects the fans list, which is served for page 0 and any other position.
     */
    private val fansFragment by lazy { RouterTools.User.getFriendsListFragment(this, 2) }

    override fun initView() {
        initToolbar()

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Any position other than 1 falls through to fans; with two tabs that is only 0.
                return if (position == 1) {
                    followFragment
                } else {
                    fansFragment
                }
            }

        }

        // Runs before setCurrentItem below, so the strip is already bound to the pager when the
        // start page is chosen.
        initMagicIndicator()

        // A missing extra opens fans. A value of 5 hides the count line, yet ViewPager2 clamps it
        // to page 1, so follow opens.
        val selectIndex = intent.getIntExtra("position", 0)

        // The count is read once from stored user data and not refreshed here; fans = 12 gives
        // "(12人)".
        binding.tvFriendsSum.text = "${getString(R.string.my_fans)} (${MMKVUser.fans}人) "

        // The fans count is only shown on the fans tab (index 0)
        if(selectIndex == 0){
            binding.tvFriendsSum.show()
        }else{
            binding.tvFriendsSum.remove()
        }

        binding.viewPager.setCurrentItem(selectIndex)

    }

    override fun initData(savedInstanceState: Bundle?) {


    }

    override fun initListener() {
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.apply {
            // The icon is resolved from a theme attribute, so it follows the active theme.
            setNavigationIcon(attrAsResId(com.obreren.commonres.R.attr.titleBar_left_icon, mContext))
            setNavigationOnClickListener {
                // Routing through the dispatcher lets registered back callbacks run before the
                // activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each tab keeps its own width plus 16dp side padding instead of
        // sharing the strip equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = tabList[index]
                titleView.setTypeface(null, Typeface.BOLD)
                titleView.testSize(14)
                titleView.setPadding(16.dp2px().toInt(), 0, 16.dp2px().toInt(), 0)
                titleView.normalColor = asColor(com.obreren.commonres.R.color.text_color_second)
                titleView.selectedColor = asColor(com.obreren.commonres.R.color.text_color_first)
                // Tapping a title only moves the pager; the bound helper then drives the indicator
                // and the count line.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth whatever the title
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = 20.dp2px()
                indicator.lineHeight = 4.dp2px()
                indicator.roundRadius = 2.dp2px()
                indicator.yOffset = 4.dp2px()
                indicator.setColors(
                    asColor(com.obreren.commonres.R.color.colorPrimary),
                    asColor(com.obreren.commonres.R.color.colorPrimaryDark)
                )
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // The callback receives the page index and applies the same rule as start-up, so the count
        // line follows swipes and tab taps.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager) {
            if(it == 0){
                binding.tvFriendsSum.show()
            }else{
                binding.tvFriendsSum.remove()
            }
        }

        
    }
}
