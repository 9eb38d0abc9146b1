/*
 * Invoked with no arguments, it selects the man button in the gender radio group.
 */
package com.ry.main.ui.activity

internal class CompleteInfoActivityInitListenerClosure4x1(private val activity: CompleteInfoActivity): () -> Unit {
    override fun invoke() {
        activity.binding.rGroupGender.check(activity.binding.rBtnMan.id)
    }
}
