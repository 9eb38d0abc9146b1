/*
 * Click handler that opens the chat partner's profile page, passing the id, name and avatar URL; a
 * null chat info makes the click do nothing.
 */
package com.ry.message.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.http.log.toLongOrDefault
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

internal class C2CChatActivityAddProfileCardClosure(
    private val chatInfo: ChatInfo?,
    private val activity: C2CChatActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInfo?.let {
            RouterTools.User
                .startUserProfileActivity(
                    activity,
                    chatInfo.id.toLongOrDefault(0L),
                    chatInfo.chatName,
                    chatInfo.faceUrl
                )
        }
    }
}
