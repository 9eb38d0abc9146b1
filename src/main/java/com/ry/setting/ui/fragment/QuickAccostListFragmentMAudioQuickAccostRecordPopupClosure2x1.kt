/*
 * Passes a recorded file's path and duration to the fragment's view model, which adds an audio
 * quick accost.
 */
package com.ry.setting.ui.fragment

class QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x1(private val fragment: QuickAccostListFragment) : (String, Long) -> Unit {
    override fun invoke(path: String, duration: Long) {
        fragment.viewModel.addAudioQuickAccost(path, duration)
    }
}
