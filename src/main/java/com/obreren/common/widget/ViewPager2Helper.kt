/*
 * Keeps a MagicIndicator in step with a ViewPager2 by registering a page-change callback. The
 * callback forwards scroll offsets, page selection and scroll state to the indicator.
 */
package com.obreren.common.widget

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        onPageSelected: (Int) -> Unit = {}
    ) {
        viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    magicIndicator.onPageSelected(position)
                    // The caller's hook runs after the indicator has been told about the new page;
                    // by default it does nothing. Each bind call registers another callback, so
                    // binding twice forwards every event twice.
                    onPageSelected.invoke(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
        }
    }
}
