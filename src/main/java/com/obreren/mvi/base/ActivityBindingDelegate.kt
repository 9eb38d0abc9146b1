/*
 * Holds one activity's view binding. setContentViewWithBinding fills it through ViewBindingUtil
 * and shows its root; reading binding before that throws.
 */
package com.obreren.mvi.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var _binding: VB
    override val binding: VB
        get() = _binding

    override fun Activity.setContentViewWithBinding() {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
    }
}
