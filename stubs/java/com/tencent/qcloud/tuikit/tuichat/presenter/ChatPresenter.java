// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat: loads them from the IM, sends, and follows what arrives or changes in the
 * conversation (also messages sent elsewhere in the app).
 */
public abstract class ChatPresenter {
    /** how many messages a chat shows */
    private static final int PAGE = 200;

    /** business events of the chat that the screen handles */
    public interface ChatBusinessNotifyHandle {
        void onRechargeRemind(String chatId, boolean isRecallUser);

        void showGiftAnim(CustomGiftMessageBean giftMessage);

        void showExtraEffect(String extraEffect);

        void onQuickReplyEdit();
    }

    /** the chat's message list changed */
    public interface MessageListener {
        void onMessagesChanged(List<TUIMessageBean> messages);
    }

    protected ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private ChatBusinessNotifyHandle chatBusinessNotifyHandle;
    private MessageListener messageListener;
    private boolean listening;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!isThisChat(msg)) return;
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            if (chatBusinessNotifyHandle != null) {
                if (bean instanceof CustomGiftMessageBean) {
                    chatBusinessNotifyHandle.showGiftAnim((CustomGiftMessageBean) bean);
                } else if (bean instanceof CustomTipsMessageBean) {
                    String effect = ((CustomTipsMessageBean) bean).getExtraEffect();
                    if (effect != null && !effect.isEmpty()) chatBusinessNotifyHandle.showExtraEffect(effect);
                }
            }
            markRead();
        }
    };

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onConversationChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (V2TIMConversation conversation : conversationList) {
                if (isThisConversation(conversation)) {
                    loadMessage();
                    return;
                }
            }
        }
    };

    public void setChatBusinessNotifyHandle(ChatBusinessNotifyHandle handle) {
        this.chatBusinessNotifyHandle = handle;
    }

    public ChatBusinessNotifyHandle getChatBusinessNotifyHandle() {
        return chatBusinessNotifyHandle;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
        if (listener != null) listener.onMessagesChanged(new ArrayList<>(messages));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }

    public void initListener() {
        if (listening) return;
        listening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void unInitListener() {
        listening = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /** forgets the chat and its messages */
    public void reset() {
        chatInfo = null;
        messages.clear();
        notifyMessages();
    }

    /** (re)loads the chat's messages and marks them read */
    public void loadMessage() {
        if (chatInfo == null || chatInfo.getId() == null) return;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (V2TIMMessage msg : list) {
                    TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
                    if (bean != null) messages.add(bean);
                }
                notifyMessages();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e("ChatPresenter", "load messages failed " + code + " " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        }
        markRead();
    }

    /** sends a message into this chat; the list shows it once the IM has it */
    public void sendMessage(TUIMessageBean message, V2TIMValueCallback<TUIMessageBean> callback) {
        if (chatInfo == null || message == null || message.getV2TIMMessage() == null) return;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(),
                isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        message.setCommonAttribute(v2TIMMessage);
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e("ChatPresenter", "send failed " + code + " " + desc);
                        if (callback != null) callback.onError(code, desc);
                    }
                });
    }

    private void markRead() {
        if (chatInfo == null || chatInfo.getId() == null) return;
        V2TIMCallback ignore = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), ignore);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), ignore);
        }
    }

    private void notifyMessages() {
        if (messageListener != null) messageListener.onMessagesChanged(new ArrayList<>(messages));
    }

    protected abstract boolean isGroup();

    private boolean isThisChat(V2TIMMessage msg) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : chatInfo.getId().equals(msg.getUserID()) && (msg.getGroupID() == null || msg.getGroupID().isEmpty());
    }

    private boolean isThisConversation(V2TIMConversation conversation) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return isGroup() ? chatInfo.getId().equals(conversation.getGroupID()) : chatInfo.getId().equals(conversation.getUserID());
    }
}
