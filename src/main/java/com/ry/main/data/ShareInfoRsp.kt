/*
 * Invite sharing data, serializable by both kotlinx.serialization and Java serialization.
 */
package com.ry.main.data

import kotlinx.serialization.Serializable

@Serializable
class ShareInfoRsp(
    var inviteCode: String,
    var invitePoster: List<String>,
    var inviteLink: String,
    var content: String,
):java.io.Serializable
