/*
 * Takes a list of strings and returns without acting on it.
 */
package com.ry.setting.ui.fragment

object QuickAccostListFragmentInitListenerClosure2x4 : (List<String>) -> Unit {

    override fun invoke(stringList: List<String>) {
    }
}
