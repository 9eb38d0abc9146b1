// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.setting;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class ConversationLayoutSetting {
    /** the list's look: plain rows, no scroll bars */
    public static void customizeConversation(ConversationLayout layout) {
        layout.getConversationList().setVerticalScrollBarEnabled(false);
    }
}
