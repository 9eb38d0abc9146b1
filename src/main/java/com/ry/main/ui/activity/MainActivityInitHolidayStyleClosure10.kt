/*
 * Supplies the main ViewPager2 pages. Each position is mapped through getRealTabPosition to one of
 * the fragments the activity already holds, so no new fragment is created here. The mine tab is
 * also given the activity-remind and task-remind flags as arguments when mActivityRemind is set.
 */
package com.ry.main.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainActivityInitHolidayStyleClosure10(private val mainActivity: MainActivity): FragmentStateAdapter(mainActivity) {
    /**
     * Fixed at five pages, so positions 0 to 4 are passed to getRealTabPosition.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        val realPosition = mainActivity.getRealTabPosition(position)

        return if (realPosition == mainActivity.TAB_DYNAMIC) {
            mainActivity.dynamicFragment
        } else if (realPosition == mainActivity.TAB_MESSAGE) {
            mainActivity.messageFragment
        } else if (realPosition == mainActivity.TAB_PNEUMATIC) {
            mainActivity.pneumaticFragment
        } else if (realPosition == mainActivity.TAB_MINE) {
            // If mActivityRemind is null, mineFragment keeps whatever arguments it already had.
            mainActivity.mActivityRemind?.let {
                val bundle = Bundle()
                bundle.putBoolean("activityRemind", it.activityRemind)
                bundle.putBoolean("taskRemind", it.taskRemind)
                mainActivity.mineFragment.arguments = bundle
            }

            mainActivity.mineFragment
        } else {
            // Any real position that matches none of the four tab constants gets the home
            // fragment.
            mainActivity.homeFragment
        }
    }
}
