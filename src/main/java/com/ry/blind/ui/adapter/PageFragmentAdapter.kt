/*
 * Feeds a ViewPager2 from a fixed fragment list: page count is the list size and each page is the
 * list entry at its index.
 */
package com.ry.blind.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(fragmentManager: FragmentManager,
                          lifecycle: Lifecycle,
                          var fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Returns the existing instance instead of building a new one.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
