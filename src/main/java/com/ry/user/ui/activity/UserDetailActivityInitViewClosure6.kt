/*
 * Sets up a personality-label list: LabelRsp rows use item_personality_label, and each bound row
 * writes its wordText into the text view.
 */
package com.ry.user.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.data.LabelRsp
import com.ry.user.databinding.ItemPersonalityLabelBinding

object UserDetailActivityInitViewClosure6 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<LabelRsp>(R.layout.item_personality_label)
        adapter.onBind {
            // Rows whose binding is missing or whose model is not a LabelRsp are left unbound.
            val binding = getBindingOrNull<ItemPersonalityLabelBinding>() ?: return@onBind
            val model = getModelOrNull<LabelRsp>() ?: return@onBind
            binding.textView.text = model.wordText
            // Every bound label root is marked selected, so state-list drawables show their
            // selected state for all labels.
            binding.root.isSelected = true
        }
    }
}
