/*
 * Does the same forwarding for the older ViewPager. Its listener is an interface, so all three
 * methods must be implemented and there are no superclass calls.
 */
package com.obreren.common.widget

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPagerHelper {
    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager,
        onPageSelected: (Int) -> Unit = {}
    ) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                // The optional hook fires after the indicator has been updated for the selected
                // position.
                onPageSelected.invoke(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

        })
    }
}
