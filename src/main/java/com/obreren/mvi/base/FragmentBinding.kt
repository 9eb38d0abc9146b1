/*
 * Contract for a Fragment helper that inflates a ViewBinding while creating the view and then
 * exposes it as binding.
 */
package com.obreren.mvi.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {

    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}
