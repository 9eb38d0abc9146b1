/*
 * Binds a personality label by showing its wordText. It always marks the root selected, so every
 * label here is drawn in its selected style, and holders with another layout or data are skipped.
 */
package com.ry.user.ui.activity

import com.drake.brv.BindingAdapter
import com.ry.user.data.LabelRsp
import com.ry.user.databinding.ItemPersonalityLabelBinding

internal object UserProfileEditActivityInitViewClosure5x1 : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemPersonalityLabelBinding>() ?: return
        val tag = holder._data as? LabelRsp ?: return
        binding.textView.text = tag.wordText
        binding.root.isSelected = true
    }

}
