/*
 * Home tab pager adapter: the page count follows the fragment's tabList, and every position
 * returns the same recommendFragment instance.
 */
package com.ry.main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页tab适配器，每页都显示推荐列表
 */
class MainHomeFragmentInitViewClosure3(private val fragment: MainHomeFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragment.tabList.size

    override fun createFragment(position: Int): Fragment = fragment.recommendFragment
}
