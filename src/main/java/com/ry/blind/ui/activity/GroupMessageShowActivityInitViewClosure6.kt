/*
 * Sets up a list so that each String model uses the tag item layout and, when the row binds, its
 * text is written into the tag view.
 */
package com.ry.blind.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ry.blind.R
import com.ry.blind.databinding.ActivityBlindTagItemBinding

object GroupMessageShowActivityInitViewClosure6 : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<String> { R.layout.activity_blind_tag_item }
        setup.onBind {
            // Rows whose binding or model is not of the expected type are left as they are.
            val bdg = getBindingOrNull<ActivityBlindTagItemBinding>() ?: return@onBind
            val item = getModelOrNull<String>() ?: return@onBind
            bdg.tvTag.text = item
        }
    }

}
