/*
 * A decoded result holding users plus text and voice entries; each list decodes as empty when its
 * field is missing.
 */
package com.ry.main.data

import com.obreren.common.data.entity.User
import kotlinx.serialization.Serializable

/**
 * 女生快速搭讪：可搭讪的男生，及自己设置的搭讪文本与语音
 */
@Serializable
class QueryGirlQuickAccost(
    val userList: List<User> = emptyList(),
    val chatUpText: List<ChatUpText> = emptyList(),
    val chatUpVoice: List<ChatUpVoice> = emptyList(),
) {
    /**
     * The nested entries are serializable themselves, so the lists can decode.
     */
    @Serializable
    class ChatUpText(val id: Long = 0L, val text: String = "")

    @Serializable
    class ChatUpVoice(val id: Long = 0L)
}
