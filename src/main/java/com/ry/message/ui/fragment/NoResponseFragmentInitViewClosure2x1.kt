/*
 * Maps every NoResponseUse item, at any position, to the single item_no_response_user layout.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.NoResponseUse

/**
 * 等你回复页面区分普通item的Lambda表达式
 */
object NoResponseFragmentInitViewClosure2x1 : (NoResponseUse, Int) -> Int {
    override fun invoke(model: NoResponseUse, position: Int) = R.layout.item_no_response_user
}
