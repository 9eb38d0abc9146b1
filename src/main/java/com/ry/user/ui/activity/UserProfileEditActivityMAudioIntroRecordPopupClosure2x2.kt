/*
 * Takes no arguments and shows the activity's localized message that a recording was too short.
 */
package com.ry.user.ui.activity

internal class UserProfileEditActivityMAudioIntroRecordPopupClosure2x2(private val activity: UserProfileEditActivity) :
    () -> Unit {

    override fun invoke() {
        activity.showMessage(activity.getString(com.obreren.commonres.R.string.record_duration_too_short))
    }
}
