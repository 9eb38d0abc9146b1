/*
 * Maps every recommended online user row to the item_empty_recommend_user layout, whatever its
 * position.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.OnlineUserRsp

internal object CallRecordFragmentInitListenerClosure1x2x1x1x1 : (OnlineUserRsp, Int) -> Int {
    override fun invoke(model: OnlineUserRsp, position: Int) = R.layout.item_empty_recommend_user
}
