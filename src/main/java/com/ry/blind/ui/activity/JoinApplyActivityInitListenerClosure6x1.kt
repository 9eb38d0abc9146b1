/*
 * Handles a marriage choice from the wheel picker by showing its text and closing the popup if
 * open.
 */
package com.ry.blind.ui.activity

class JoinApplyActivityInitListenerClosure6x1(
    private val activity: JoinApplyActivity
) : Function2<String, Int, Unit> {
    override fun invoke(data: String, index: Int) {
        activity.binding.optionMarriage.setRightText(data)
        // Stored as a 1-based number, so the first entry (index 0) is saved as 1.
        activity.viewModel.hy = index + 1
        if (activity.mWheelSelectPopup.isShowing) {
            activity.mWheelSelectPopup.dismiss()
        }
    }
}
