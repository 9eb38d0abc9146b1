/*
 * Wraps a no-argument confirm action as a Boolean callback and ignores the checked state.
 */
package com.ry.setting.ui.fragment

internal class QuickAccostListFragmentShoMessageRemindDialogClosure2(
    private val confirmClick: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isCheck: Boolean) {
        confirmClick.invoke()
    }
}
