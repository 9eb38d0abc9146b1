/*
 * Maps every RewardInfo, at any position, to the sign-in reward item layout.
 */
package com.ry.user.ui.fragment

import com.ry.user.R
import com.ry.user.data.RewardInfo

object MainMineFragmentInitViewClosure3x1 : (RewardInfo, Int) -> Int? {
    override fun invoke(p1: RewardInfo, p2: Int): Int {
        return R.layout.item_sign_in_reward_info
    }
}
