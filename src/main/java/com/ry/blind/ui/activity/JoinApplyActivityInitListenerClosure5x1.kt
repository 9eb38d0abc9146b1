/*
 * Handles an annual salary choice from the wheel picker by showing the text, storing it on the
 * view model and closing the popup if open.
 */
package com.ry.blind.ui.activity

class JoinApplyActivityInitListenerClosure5x1(
    private val activity: JoinApplyActivity
) : Function2<String, Int, Unit> {
    override fun invoke(data: String, index: Int) {
        activity.binding.optionAnnualSalary.setRightText(data)
        activity.viewModel.salary = data
        if (activity.mWheelSelectPopup.isShowing) {
            activity.mWheelSelectPopup.dismiss()
        }
    }
}
