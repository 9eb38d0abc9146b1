/*
 * Layout selector that maps every IntimacyUserRsp item to item_intimacy_user, ignoring position.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.IntimacyUserRsp

object IntimacyFragmentInitViewClosure2x1 : (IntimacyUserRsp, Int) -> Int {
    override fun invoke(model: IntimacyUserRsp, position: Int): Int = R.layout.item_intimacy_user
}
