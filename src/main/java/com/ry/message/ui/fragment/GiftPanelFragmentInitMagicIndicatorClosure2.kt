/*
 * Builds the tabs and underline for a MagicIndicator common navigator. Each string in tabList
 * becomes one tab. The tab is a color-changing title inside a badge container, and tapping it
 * switches the NestedViewPager to the same index. A fixed-size rounded line marks the selected
 * tab. Tab positions and pager pages are matched only by index, so tabList order must follow the
 * pager's page order.
 */
package com.ry.message.ui.fragment

import android.content.Context
import android.graphics.Color
import com.obreren.common.extend.asColor
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.testSize
import com.obreren.common.widget.NestedViewPager
import com.obreren.commonres.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * MagicIndicator的导航适配器
 *
 * **/
class GiftPanelFragmentInitMagicIndicatorClosure2(
    private val tabList: MutableList<String>,
    private val tabTextSizeDp: Int,
    private val viewPager: NestedViewPager
) : CommonNavigatorAdapter() {
    /**
     * The navigator asks for this many titles, so every index passed to getTitleView is expected
     * to lie within tabList.
     */
    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * Called once per tab. It creates a badge container, fills the title with tabList[index] and
     * applies tabTextSizeDp through testSize. It then places the title inside the container and
     * sets where a badge would sit.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        ColorTransitionPagerTitleView(context).apply {
            text = tabList[index]
            this.testSize(tabTextSizeDp)
            // Fake bold thickens the drawn text without needing a bold typeface. The color pair
            // lets the title fade between the second and primary text colors as the page changes.
            paint.isFakeBoldText = true
            normalColor = R.color.text_color_second.asColor()
            selectedColor = R.color.text_color_primary.asColor()
            // Tapping a tab selects the pager page with the same index.
            setOnClickListener {
                viewPager.currentItem = index
            }
        }.also { titleView ->
            badgePagerTitleView.setInnerPagerTitleView(titleView)

            // 设置 badgeView 的显示位置
            badgePagerTitleView.setXBadgeRule(
                BadgeRule(
                    BadgeAnchor.CONTENT_RIGHT,
                    2.dp2px().toInt()
                )
            )
            // Badges anchor to the content's right and top edges, each offset by 2 dp.
            badgePagerTitleView.setYBadgeRule(
                BadgeRule(
                    BadgeAnchor.CONTENT_TOP,
                    2.dp2px().toInt()
                )
            )

        }
        // The outer badge container is returned, so the navigator lays it out with the title
        // inside it.
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the lineWidth set below, 10 dp, rather than matching
            // the title's width.
            mode = LinePagerIndicator.MODE_EXACTLY

            // 指示器的尺寸
            lineWidth = 10.dp2px().toFloat()
            lineHeight = 3.dp2px().toFloat()

            // 指示器样式
            roundRadius = 2.dp2px().toFloat()
            setColors(Color.parseColor("#B979EF"))
        }
    }

}
