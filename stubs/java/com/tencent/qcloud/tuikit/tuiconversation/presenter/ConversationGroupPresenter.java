// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/** a folded box of one-to-one conversations (e.g. "meet you"): its own list, cleared as a whole */
public class ConversationGroupPresenter extends ConversationPresenter {
    private final String groupId;

    public ConversationGroupPresenter(String groupId) {
        this.groupId = groupId;
        setShowType(1);
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected boolean accept(V2TIMConversation conversation) {
        return conversation.getType() == V2TIMConversation.V2TIM_C2C;
    }

    public void initListener() {
        setConversationListener();
    }

    public void clearAllUnreadMessage() {
        for (ConversationInfo info : getLoadedConversations()) {
            if (info.getUnRead() > 0) markConversationRead(info);
        }
    }

    public void clearAllConversation() {
        for (ConversationInfo info : getLoadedConversations()) deleteConversation(info.getConversationId());
    }
}
