/*
 * Takes no arguments and shows the activity's localized recording-failed message through its
 * message display.
 */
package com.ry.user.ui.activity

internal class UserProfileEditActivityMAudioIntroRecordPopupClosure2x3(private val activity: UserProfileEditActivity) :
    () -> Unit {

    override fun invoke() {
        activity.showMessage(activity.getString(com.obreren.commonres.R.string.record_failed))
    }
}
