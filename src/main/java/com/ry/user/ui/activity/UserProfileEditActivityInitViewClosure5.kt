/*
 * Sets up a list adapter so that LabelRsp models inflate the personality label item layout.
 */
package com.ry.user.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ry.user.data.LabelRsp

internal object UserProfileEditActivityInitViewClosure5 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<LabelRsp>(com.ry.user.R.layout.item_personality_label)
        // Each row bind is passed to the separate callback object.
        setup.onBind(UserProfileEditActivityInitViewClosure5x1)
    }
}
