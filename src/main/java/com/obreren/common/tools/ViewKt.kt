/*
 * Returns a view's ViewBinding and caches it in the view's tag under R.id.tag_view_binding. The
 * first call creates it by reflectively invoking the binding class's static bind(View).
 */
package com.obreren.common.tools

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obreren.common.R

inline fun <reified VB : ViewBinding> View.getBinding() = getBinding(VB::class.java)

fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB {
    val binding = getTag(R.id.tag_view_binding) as? VB ?: run {
        val viewBinding =
            clazz.getMethod("bind", View::class.java).invoke(null, this) as VB
        setTag(R.id.tag_view_binding, viewBinding)
        viewBinding
    }
    return binding
}
