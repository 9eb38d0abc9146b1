/*
 * Sets up the empty-state view for the quick accost list by replacing its message and icon with
 * this module's own string and drawable; the second argument is never read.
 */
package com.ry.setting.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.tools.getBinding
import com.ry.setting.R

/**
 * 空视图处理
 */
object QuickAccostListFragmentInitListenerClosure1x2 : (View, Any?) -> Unit {
    override fun invoke(view: View, any: Any?) {
        val stateEmptyViewBinding = view.getBinding(CommonStateEmptyViewBinding::class.java)
        stateEmptyViewBinding.stateEmptyViewMsg.text = view.context.getString(R.string.empty_quick_accost)
        stateEmptyViewBinding.stateEmptyViewIcon.setImageResource(R.drawable.icon_empty_quick_accost)
    }
}
