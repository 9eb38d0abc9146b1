// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
// The library's resources that the app reads through this package's R (made by the build from the names
// below): R.string.mark_unread, R.string.mark_read, R.string.chat_delete, R.string.chat_top,
// R.string.quit_chat_top, R.string.conversation_meet_you, R.string.heartbeat_match_accelerate_tips,
// R.string.heartbeat_match_people_num_tips, R.layout.conversation_pop_menu_layout, R.id.pop_menu_list.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIConversationService {
    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
