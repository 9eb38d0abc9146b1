/*
 * Sets an error-state view's message label from msg, but only when msg is a String; null or any
 * other type leaves the current text.
 */
package com.ry.dynamic.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding

object DynamicListFragmentInitListenerClosure1x1 : (View, Any?) -> Unit {
    override fun invoke(errorView: View, msg: Any?) {
        val binding = errorView.getBinding(CommonStateErrorViewBinding::class.java)
        if (msg is String) binding.stateErrorViewMsg.text = msg
    }
}
