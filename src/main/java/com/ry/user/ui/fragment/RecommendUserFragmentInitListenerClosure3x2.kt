/*
 * Sets the message text of an empty-state view, reached through its CommonStateEmptyViewBinding,
 * from a String payload.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.tools.getBinding

object RecommendUserFragmentInitListenerClosure3x2 : (View, Any?) -> Unit {
    override fun invoke(v: View, payload: Any?) {
        val emptyState = v.getBinding(CommonStateEmptyViewBinding::class.java)
        // Null or non-String payloads leave the current message unchanged.
        if (payload is String) {
            emptyState.stateEmptyViewMsg.text = payload
        }
    }
}
