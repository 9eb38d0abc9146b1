// Stand-in for TabLayoutMediator2 (not served by Maven Central): only what the app calls.
package io.kailuzhang.github.tablayoutmediator2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Links the tabs of a TabLayout to sections of one RecyclerView. Each tab owns the item view types
 * its strategy returns: selecting a tab scrolls the list so that the first item of one of those types
 * sits [offset] px below the list's top, and scrolling the list selects the tab owning the item
 * found at that line.
 */
class TabLayoutMediator2(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabCount: Int,
    private val offset: Int = 0,
    private val tabConfigurationStrategy: TabConfigurationStrategy
) {
    interface TabConfigurationStrategy {
        /** Configures [tab] (text, icon…) and returns the item view types that belong to it. */
        fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray
    }

    private val tabViewTypes = mutableListOf<IntArray>()
    private var attached = false
    private var scrollingFromTab = false

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            scrollToTab(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            scrollToTab(tab.position)
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollingFromTab = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!scrollingFromTab) {
                selectTabOfVisibleItem()
            }
        }
    }

    fun attach() {
        check(!attached) { "TabLayoutMediator2 is already attached" }
        attached = true
        tabLayout.removeAllTabs()
        tabViewTypes.clear()
        for (position in 0 until tabCount) {
            val tab = tabLayout.newTab()
            tabViewTypes.add(tabConfigurationStrategy.onConfigureTab(tab, position))
            tabLayout.addTab(tab, false)
        }
        if (tabCount > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(0))
        }
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        recyclerView.addOnScrollListener(onScrollListener)
    }

    private fun scrollToTab(tabPosition: Int) {
        val adapter = recyclerView.adapter ?: return
        val types = tabViewTypes.getOrNull(tabPosition) ?: return
        val target = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) in types } ?: return
        scrollingFromTab = true
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(target, offset)
        } else {
            recyclerView.scrollToPosition(target)
        }
    }

    private fun selectTabOfVisibleItem() {
        val adapter = recyclerView.adapter ?: return
        // the item that crosses the line [offset] px below the top of the list
        var child: View? = null
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            if (view.bottom > offset) {
                child = view
                break
            }
        }
        val position = child?.let { recyclerView.getChildAdapterPosition(it) } ?: return
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        val type = adapter.getItemViewType(position)
        val tabPosition = tabViewTypes.indexOfFirst { type in it }
        if (tabPosition >= 0 && tabPosition != tabLayout.selectedTabPosition) {
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
            tabLayout.selectTab(tabLayout.getTabAt(tabPosition))
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }
    }
}
