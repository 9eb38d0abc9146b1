/*
 * Shows the quick-accost settings as a two-tab ViewPager2 linked to a MagicIndicator tab strip,
 * with a tip line giving the maximum count for the current tab. initView first renders with a
 * default QuickAccostMaxCountRsp, and loadData asks the view model for the real limits. When
 * ShowQuickAccostMaxCount arrives in onSubscribe, the response replaces mQuickAccostMaxCountRsp,
 * then the tip and the pager adapter are rebuilt so each tab fragment receives the new limit. The
 * toolbar menu item opens QuickAccostDescPopup.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.asColor
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.testSize
import com.obreren.common.widget.ViewPager2Helper
import com.ry.setting.R
import com.ry.setting.data.QuickAccostMaxCountRsp
import com.ry.setting.databinding.ActivityQuickAccostBinding
import com.ry.setting.ui.dialog.QuickAccostDescPopup
import com.ry.setting.ui.intent.QuickAccostSettingIntent
import com.ry.setting.ui.vm.QuickAccostSettingViewModel
import java.text.MessageFormat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *    desc   :  快捷搭讪设置
 */
@Route(path = "/setting/activity/quick_accost")
class QuickAccostSettingActivity :
    MviActivity<ActivityQuickAccostBinding, QuickAccostSettingViewModel, QuickAccostSettingIntent>(
        QuickAccostSettingViewModel::class.java,
        R.string.setting_quick_accost
    ) {

    /**
     * Its size sets both the pager's page count and the indicator's tab count, so only positions 0
     * and 1 are created.
     */
    internal val tabList by lazy {
        listOf(
            getString(R.string.text_quick_accost),
            getString(R.string.audio_quick_accost)
        )
    }
    /**
     * Holds default values until the view model reports. Both the tips and the fragment arguments
     * read from it.
     */
    internal var mQuickAccostMaxCountRsp = QuickAccostMaxCountRsp()

    override fun initView() {
        // Runs before the adapter is set, while currentItem is still 0, so the text tip is shown
        // first.
        showMaxTips()
        updateViewPager()
        initMagicIndicator()
    }

    override fun onSubscribe() {
        this.intentCallback {
            if (it is QuickAccostSettingIntent.ShowQuickAccostMaxCount) {
                // A new adapter is needed because the fragments take the counts as creation
                // arguments and would otherwise keep the old limits.
                mQuickAccostMaxCountRsp = it.data
                showMaxTips()
                updateViewPager()
            }
        }
    }

    override fun loadData() {
        viewModel.queryQuickAccostMaxCount()
    }

    override fun initListener() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // Inflates the shared single-item menu and replaces its icon. Returning true makes the
            // menu show.
            menuInflater.inflate(com.obreren.commonres.R.menu.menu_simple, menu)
            val menuItem = menu.findItem(com.obreren.commonres.R.id.menu_item);
            menuItem?.setIcon(R.drawable.icon_quick_accost_doubt)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the shared menu item is handled here. Other items fall through to the default
        // handling.
        if (id == com.obreren.commonres.R.id.menu_item) {
            QuickAccostDescPopup(this).showPopupWindow()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateViewPager() {
        // Replaces the adapter each time it runs, so every page fragment is created again with the
        // current counts.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabList.size
            override fun createFragment(position: Int): Fragment {
                // Position 0 requests fragment type 1 with textCnt, and position 1 requests type 2
                // with voiceCnt.
                return when (position) {
                    0 -> RouterTools.Setting.getQuickAccostFragment(this@QuickAccostSettingActivity, 1, mQuickAccostMaxCountRsp.textCnt)
                    1 -> RouterTools.Setting.getQuickAccostFragment(this@QuickAccostSettingActivity, 2, mQuickAccostMaxCountRsp.voiceCnt)
                    else -> RouterTools.Setting.getQuickAccostFragment(this@QuickAccostSettingActivity, 1, mQuickAccostMaxCountRsp.imageCnt)
                }
            }
        }
    }

    private fun showMaxTips() {
        // Chooses the tip for the current page. MessageFormat inserts the matching count from the
        // response as the pattern's first argument, for example voiceCnt on page 1.
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.tvTips.setText(
                    MessageFormat.format(
                        getString(R.string.tips_text_quick_accost_max_count),
                        mQuickAccostMaxCountRsp.textCnt
                    )
                )
            }
            1 -> {
                binding.tvTips.setText(
                    MessageFormat.format(
                        getString(R.string.tips_audio_quick_accost_max_count),
                        mQuickAccostMaxCountRsp.voiceCnt
                    )
                )
            }
            2 -> {
                binding.tvTips.setText(
                    MessageFormat.format(
                        getString(R.string.tips_image_quick_accost_max_count),
                        mQuickAccostMaxCountRsp.imageCnt
                    )
                )
            }
            else -> {
                binding.tvTips.setText(
                    MessageFormat.format(
                        getString(R.string.tips_text_quick_accost_max_count),
                        mQuickAccostMaxCountRsp.textCnt
                    )
                )
            }
        }
    }

    /**
     * 初始化 tab
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tab titles across the full width of the strip instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabList[index]
                colorTransitionPagerTitleView.testSize(16)
                colorTransitionPagerTitleView.setPadding(16.dp2px().toInt(), 0, 16.dp2px().toInt(), 0)
                colorTransitionPagerTitleView.normalColor = asColor(com.obreren.commonres.R.color.text_color_second)
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#A56BD1")
                // Tapping a title moves the pager. The bound indicator then follows the page
                // change.
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index) }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Sizes and colors the line under the selected tab in dp, using the same color as
                // the selected title text.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineWidth = 20.dp2px()
                indicator.lineHeight = 4.dp2px()
                indicator.roundRadius = 2.dp2px()
                indicator.yOffset = 4.dp2px()
                indicator.setColors(Color.parseColor("#A56BD1"))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Keeps the indicator and the pager in sync, and passes showMaxTips as the helper's
        // callback so the tip follows the page.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager) {
            showMaxTips()
        }
    }
}
