/*
 * Handles partial rebinds of a recommended-user row: for each payload equal to "hitOn", it
 * switches the chat icon to icon_chat and leaves the rest of the row untouched.
 */
package com.ry.user.ui.fragment

import com.obreren.common.tools.load
import com.drake.brv.BindingAdapter
import com.ry.user.databinding.ItemRecommendUserBinding

internal object RecommendUserFragmentInitViewClosure2x2 :
    (BindingAdapter.BindingViewHolder, List<Any>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any>) {
        val binding = holder.getBindingOrNull<ItemRecommendUserBinding>() ?: return

        for (tag in payload) {
            if (tag == "hitOn") {
                binding.ivCardChat.load(holder.context, com.obreren.commonres.R.drawable.icon_chat)
            }
        }
    }
}
