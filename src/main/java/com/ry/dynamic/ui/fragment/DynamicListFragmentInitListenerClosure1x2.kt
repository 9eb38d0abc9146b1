/*
 * Sets an empty-state view's message label from msg, but only when msg is a String; null or any
 * other type leaves the current text.
 */
package com.ry.dynamic.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.tools.getBinding

object DynamicListFragmentInitListenerClosure1x2 : (View, Any?) -> Unit {
    override fun invoke(emptyView: View, msg: Any?) {
        val binding = emptyView.getBinding(CommonStateEmptyViewBinding::class.java)
        if (msg is String) binding.stateEmptyViewMsg.text = msg
    }
}
