/*
 * Sets the message text of an error-state view, reached through its CommonStateErrorViewBinding,
 * from a String payload.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.tools.getBinding

object RecommendUserFragmentInitListenerClosure3x1 : (View, Any?) -> Unit {
    override fun invoke(v: View, payload: Any?) {
        val errorState = v.getBinding(CommonStateErrorViewBinding::class.java)
        // Null or non-String payloads leave the current message unchanged.
        if (payload is String) {
            errorState.stateErrorViewMsg.text = payload
        }
    }
}
