/*
 * Contract for an activity that inflates and shows a typed view binding.
 */
package com.obreren.mvi.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {

    val binding: VB
    fun Activity.setContentViewWithBinding()
}
