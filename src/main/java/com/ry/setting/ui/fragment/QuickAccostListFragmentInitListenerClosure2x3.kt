/*
 * Shows the fragment's audio quick accost record popup each time it is invoked.
 */
package com.ry.setting.ui.fragment

class QuickAccostListFragmentInitListenerClosure2x3(private val fragment: QuickAccostListFragment) : () -> Unit {
    override fun invoke() {
        fragment.mAudioQuickAccostRecordPopup.showPopupWindow()
    }
}
