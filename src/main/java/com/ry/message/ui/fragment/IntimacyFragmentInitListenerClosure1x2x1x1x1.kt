/*
 * Maps every online-user model, at any position, to the single recommended-user item layout.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.OnlineUserRsp

internal object IntimacyFragmentInitListenerClosure1x2x1x1x1 : (OnlineUserRsp, Int) -> Int {
    override fun invoke(model: OnlineUserRsp, position: Int): Int {
        return R.layout.item_empty_recommend_user
    }
}
