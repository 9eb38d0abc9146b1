/*
 * Hosts three MyApplyFragment pages in a ViewPager with a TabLayout, each page built with its own
 * number (0, 2 or 3). initView builds the tab titles, the adapter and the mediator. The view model
 * intents need no handling here.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment

import com.obreren.common.base.MviActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.ry.blind.R
import com.ry.blind.databinding.ActivityMyApplyBinding
import com.ry.blind.ui.adapter.PageFragmentAdapter
import com.ry.blind.ui.fragment.MyApplyFragment
import com.ry.blind.ui.intent.MyApplyIntent
import com.ry.blind.ui.vm.MyApplyViewModel

@Route(path = "/blind/activity/my_apply")
class MyApplyActivity :
    MviActivity<ActivityMyApplyBinding, MyApplyViewModel, MyApplyIntent>(
        MyApplyViewModel::class.java,
        R.string.my_apply,
        true
    ) {
    /**
     * A page's index in this list is its tab position. The tab at position i shows tabName[i], so
     * both lists must keep the same length and order.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf(
        MyApplyFragment(0), MyApplyFragment(2), MyApplyFragment(3)
    )
    var tabName: MutableList<String>? = null
    var adapter: PageFragmentAdapter? = null

    override fun onSubscribe() {
        intentCallback {

        }
    }

    override fun initView() {
        tabName = mutableListOf(
            getString(R.string.all_apply),
            getString(R.string.checked),
            getString(R.string.unchecked)
        )
        // The adapter gets the activity's fragment manager and lifecycle along with the page list.
        adapter = PageFragmentAdapter(supportFragmentManager, lifecycle, fragmentList)
        binding.viewpager.adapter = adapter

        // attach binds the tabs to the pager. The lambda uses tabName!!, so tabName must be set
        // before this call.
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position -> tab.text = tabName!![position] }.attach()
    }

    override fun initListener() {
    }
}
