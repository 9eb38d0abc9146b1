/*
 * On click, opens the single-chat screen with the captured user id, nickname and avatar. The
 * clicked view is not used.
 */
package com.ry.main.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools

internal class MainActivityUpdateTotalUnreadCountClosure1x1(
    private val mainActivity: MainActivity,
    private val userId: String,
    private val nicknameStr: String,
    private val avatarStr: String
): (View) -> Unit {
    override fun invoke(it: View) {
        RouterTools.Message.startC2CChatActivity(mainActivity, userId, nicknameStr, avatarStr) // 跳转到单聊页面
    }
}
