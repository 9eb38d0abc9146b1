/*
 * Handles a reason choice from the wheel picker by showing the text, storing it as the join target
 * and closing the popup if open.
 */
package com.ry.blind.ui.activity

class JoinApplyActivityInitListenerClosure8x1(
    private val activity: JoinApplyActivity
) : Function2<String, Int, Unit> {
    override fun invoke(data: String, index: Int) {
        activity.binding.optionReason.setRightText(data)
        activity.viewModel.joinTarget = data
        if (activity.mWheelSelectPopup.isShowing) {
            activity.mWheelSelectPopup.dismiss()
        }
    }
}
