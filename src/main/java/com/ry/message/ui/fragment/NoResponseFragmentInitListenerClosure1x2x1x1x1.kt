/*
 * Layout selector that returns item_empty_recommend_user for every recommended user, whatever its
 * position.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.OnlineUserRsp

internal object NoResponseFragmentInitListenerClosure1x2x1x1x1 : (OnlineUserRsp, Int) -> Int {

    override fun invoke(item: OnlineUserRsp, position: Int): Int {
        return R.layout.item_empty_recommend_user // 布局id
    }
}
