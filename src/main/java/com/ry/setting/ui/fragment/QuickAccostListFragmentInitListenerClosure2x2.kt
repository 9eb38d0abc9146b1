/*
 * Opens the user's auth screen through RouterTools, using the fragment's context.
 */
package com.ry.setting.ui.fragment

import com.obreren.common.arouter.RouterTools

class QuickAccostListFragmentInitListenerClosure2x2(private val fragment: QuickAccostListFragment) : () -> Unit {
    override fun invoke() {
        RouterTools.User.startMyAuthActivity(fragment.context)
    }
}
