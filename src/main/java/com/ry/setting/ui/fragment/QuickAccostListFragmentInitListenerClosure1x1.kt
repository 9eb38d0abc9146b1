/*
 * Fills in the error-state view's message: it gets the view's CommonStateErrorViewBinding and
 * writes the message text.
 */
package com.ry.setting.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding

/**
 * 异常页面文案绑定
 */
object QuickAccostListFragmentInitListenerClosure1x1 : (View, Any?) -> Unit {
    override fun invoke(view: View, message: Any?) {
        val stateErrorViewBinding = view.getBinding(CommonStateErrorViewBinding::class.java)
        // Any other value, null included, leaves the text already shown unchanged.
        if (message is String) {
            stateErrorViewBinding.stateErrorViewMsg.text = message
        }
    }
}
