// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {
    /** opens the app's chat screen for the conversation (its route and extras) */
    public static void startChatActivity(ConversationInfo info) {
        ARouter.getInstance().build(info.isGroup() ? "/message/activity/group_chat" : "/message/activity/c2c_chat")
                .withInt("chatType", info.isGroup() ? 2 : 1)
                .withString("chatId", info.getId())
                .withString("chatName", info.getTitle())
                .withString("faceUrl", info.getIconPath())
                .withBoolean("isTopChat", info.isTop())
                .navigation(null);
    }
}
