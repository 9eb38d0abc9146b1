// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager im;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !im.msgListeners.contains(listener)) im.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    /** an image message of the picture at {@code imagePath} (a file or URL) */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data, description, extension);
        return msg;
    }

    /** sends to user {@code receiver} or, when {@code groupID} is given, to that group */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String self = im.getLoginUser();
        if (self == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return null;
        }
        boolean group = groupID != null && !groupID.isEmpty();
        if (!group && (receiver == null || receiver.isEmpty())) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            im.fail(callback, 6017);
            return null;
        }
        int refused = im.beforeSend(self, group ? null : receiver, group ? groupID : null, message);
        if (refused != 0) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            im.fail(callback, refused);
            return null;
        }
        im.post(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        if (onlineUserOnly) {
            // not kept anywhere (signalling): only who is online would hear of it
            message.sender = self;
            message.self = true;
            message.userID = group ? null : receiver;
            message.groupID = group ? groupID : null;
            im.stamp(message);
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        } else {
            im.route(self, group ? null : receiver, group ? groupID : null, message, self);
        }
        return message.msgID;
    }

    /** the latest {@code count} messages before {@code lastMsg} (all when null), oldest first */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    private void history(int type, String id, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (im) {
            V2TIMConversation conv = im.conversation(type, id, false);
            if (conv != null) {
                int end = conv.messages.size();
                if (lastMsg != null) {
                    int at = conv.messages.indexOf(lastMsg);
                    if (at >= 0) end = at;
                }
                // Unlike the SDK, which pages back from the given message and returns the page
                // newest first, this stub returns it oldest first. It also finds lastMsg with
                // indexOf, which compares by identity because the message overrides no equals. So
                // a separate object for the same message counts as not found, and the latest page
                // comes back.
                out.addAll(conv.messages.subList(Math.max(0, end - count), end));
            }
        }
        im.post(() -> callback.onSuccess(out));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markRead(int type, String id, V2TIMCallback callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation conv;
        boolean hadUnread;
        synchronized (im) {
            conv = im.conversation(type, id, false);
            hadUnread = conv != null && conv.unreadCount > 0;
            if (conv != null) {
                conv.unreadCount = 0;
                for (V2TIMMessage m : conv.messages) m.read = true;
            }
        }
        im.post(() -> {
            if (callback != null) callback.onSuccess();
        });
        if (hadUnread) im.changed(conv);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation conv;
        synchronized (im) {
            conv = im.conversation(V2TIMConversation.V2TIM_C2C, userID, false);
            if (conv != null) {
                conv.messages.clear();
                conv.lastMessage = null;
                conv.unreadCount = 0;
            }
        }
        im.post(() -> {
            if (callback != null) callback.onSuccess();
        });
        if (conv != null) im.changed(conv);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        for (String id : userIDList) im.setReceiveOpt(id, opt);
        im.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList,
                                        V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(new V2TIMReceiveMessageOptInfo(id, im.receiveOpt(id)));
        im.post(() -> callback.onSuccess(out));
    }
}
