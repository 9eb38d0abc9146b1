package com.ry.setting.ui.fragment

// Default no-op confirm action
internal object QuickAccostListFragmentShoMessageRemindDialogClosure : () -> Unit {
    /**
     * Being an object, every use shares this one empty action.
     */
    override fun invoke() {
    }
}
