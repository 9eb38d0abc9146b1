/*
 * Fills an empty-state view's message from the binder data, using its CommonStateEmptyViewBinding.
 */
package com.ry.message.ui.activity

import android.view.View
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.tools.getBinding

/**
 * Shows the given message text in the empty state view.
 */
internal object VideoShowActivityInitListenerClosure1x2 : (View, Any?) -> Unit {
    override fun invoke(itemView: View, binderData: Any?) {
        val itemBind: CommonStateEmptyViewBinding = itemView.getBinding(CommonStateEmptyViewBinding::class.java)
        // Null or non-String data returns early, so the view keeps whatever text it already shows.
        if (binderData !is String) return
        itemBind.stateEmptyViewMsg.text = binderData
    }
}
