/*
 * Serializable response carrying two project counters and five profile text fields, each with a
 * default value.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode payloads that omit any of these fields.
 */
@Serializable
data class ProfileProgressRsp (
    var totalProject: Int = 16,
    var completedProject: Int = 4,
    var realAvatarContent: String = "",
    var basicContent: String = "",
    var moreContent: String = "",
    var selfIntroductionContent: String = "",
    var contact: String = ""
) {
    companion object {

    }
}
