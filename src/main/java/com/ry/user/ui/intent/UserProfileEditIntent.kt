/*
 * Sealed BusinessIntent hierarchy for editing a user profile, with each case carrying the response
 * data it needs, so a when over it covers every case without an else.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.ProfileProgressRsp
import com.ry.user.data.UserProfileRsp
import java.util.HashMap

sealed class UserProfileEditIntent : BusinessIntent {
    data class ShowUserInfo(val data: UserProfileRsp) : UserProfileEditIntent()
    data class ShowProfileProgress(val data: ProfileProgressRsp): UserProfileEditIntent()
    /**
     * Delivers the changed fields as a mutable string-keyed map together with the progress
     * response in a single intent.
     */
    data class UpdateProfile(val map: HashMap<String, Any>, val profileProgress: ProfileProgressRsp) :
        UserProfileEditIntent()

    data class UpdateAudioIntro(val audioUrl: String, val audioDuration: Long) :
        UserProfileEditIntent()
}
