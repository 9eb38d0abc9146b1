/*
 * Replaces the shared empty-state view's message with the supplied data.
 */
package com.ry.dynamic.ui.activity

import android.view.View
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.tools.getBinding

internal object UserDynamicActivityInitListenerClosure1x2 : (View, Any?) -> Unit {
    override fun invoke(onEmpty: View, data: Any?) {
        val emptyViewBinding = onEmpty.getBinding(CommonStateEmptyViewBinding::class.java)
        // Data that isn't a String leaves the existing message as it is.
        if (data is String) {
            emptyViewBinding.stateEmptyViewMsg.text = data
        }
    }
}
