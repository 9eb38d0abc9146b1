/*
 * Forwards a finished recording's file path and Long duration to the activity's view model as the
 * new audio introduction.
 */
package com.ry.user.ui.activity

internal class UserProfileEditActivityMAudioIntroRecordPopupClosure2x1(private val activity: UserProfileEditActivity) :
    (String, Long) -> Unit {

    override fun invoke(audioFilePath: String, durationMs: Long) {
        activity.viewModel.updateAudioIntro(audioFilePath, durationMs)
    }
}
