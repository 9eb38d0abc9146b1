// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
// One process, in memory: the signed-in user's conversations and messages; a message sent lands in its
// conversation, one that arrives (from another user, delivered by deliverMessage) reaches the listeners.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** error code of a call that needs a signed-in user */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager(INSTANCE);

    private Handler main = new Handler(Looper.getMainLooper());
    private final AtomicLong seq = new AtomicLong();
    private String loginUser;
    /** per signed-in user: conversation id -> conversation */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** per signed-in user: user id -> receive option */
    private final Map<String, Map<String, Integer>> receiveOpts = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /** the application whose process this store belongs to */
    private Object process;

    public static V2TIMManager getInstance() {
        INSTANCE.sameProcess();
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        INSTANCE.sameProcess();
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        INSTANCE.sameProcess();
        return CONVERSATION_MANAGER;
    }

    /** memory lives as long as the app's process: a new application starts with an empty store */
    private synchronized void sameProcess() {
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (app == process) return;
        process = app;
        main = new Handler(Looper.getMainLooper());
        loginUser = null;
        conversations.clear();
        receiveOpts.clear();
        users.clear();
        sdkListeners.clear();
        msgListeners.clear();
        conversationListeners.clear();
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> {
                if (callback != null) callback.onError(70001, "userID or userSig is empty");
            });
            return;
        }
        loginUser = userID;
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
            if (callback != null) callback.onSuccess();
        });
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = getLoginUser();
        if (self == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        V2TIMUserFullInfo known = userInfo(self);
        if (info.getNickName() != null) known.setNickname(info.getNickName());
        if (info.getFaceUrl() != null) known.setFaceUrl(info.getFaceUrl());
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                // a profile never set reads as empty strings, not nulls
                V2TIMUserFullInfo known = userInfo(id), info = new V2TIMUserFullInfo();
                info.setUserID(id);
                info.setNickname(known.getNickName() == null ? "" : known.getNickName());
                info.setFaceUrl(known.getFaceUrl() == null ? "" : known.getFaceUrl());
                out.add(info);
            }
        }
        post(() -> {
            if (callback != null) callback.onSuccess(out);
        });
    }

    /**
     * Stand-in only (the server replacement and tests play the other side with it): a message from
     * {@code senderID} arrives for the signed-in user, in the one-to-one conversation with the sender or, when
     * {@code groupID} is given, in that group. Nickname and face of the sender are remembered when given.
     */
    public void deliverMessage(String senderID, String nickName, String faceUrl, String groupID, V2TIMMessage msg) {
        V2TIMConversation conv;
        synchronized (this) {
            if (loginUser == null) return;
            V2TIMUserFullInfo info = userInfo(senderID);
            if (nickName != null) info.setNickname(nickName);
            if (faceUrl != null) info.setFaceUrl(faceUrl);
            msg.sender = senderID;
            msg.nickName = info.getNickName();
            msg.faceUrl = info.getFaceUrl();
            msg.self = false;
            if (groupID == null || groupID.isEmpty()) {
                msg.userID = senderID;
                msg.groupID = null;
            } else {
                msg.userID = null;
                msg.groupID = groupID;
            }
            stamp(msg);
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            conv = store(msg);
            if (!msg.excludedFromUnreadCount && receiveOpt(senderID) != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) {
                conv.unreadCount++;
            }
        }
        post(() -> {
            for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(msg);
        });
        changed(conv);
    }

    // --- the store, used by the message and conversation managers ---------------------------------------

    synchronized void post(Runnable r) {
        main.post(r);
    }

    void fail(V2TIMCallback callback, int code) {
        post(() -> {
            if (callback != null) callback.onError(code, code == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "failed");
        });
    }

    <T> void fail(V2TIMValueCallback<T> callback, int code) {
        post(() -> {
            if (callback != null) callback.onError(code, code == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "failed");
        });
    }

    synchronized V2TIMUserFullInfo userInfo(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            users.put(userID, info);
        }
        return info;
    }

    synchronized void stamp(V2TIMMessage msg) {
        if (msg.msgID == null) msg.msgID = "msg-" + seq.incrementAndGet();
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** the signed-in user's conversations; empty when nobody is signed in */
    synchronized Map<String, V2TIMConversation> conversations() {
        if (loginUser == null) return new LinkedHashMap<>();
        return conversations.computeIfAbsent(loginUser, k -> new LinkedHashMap<>());
    }

    synchronized V2TIMConversation conversation(int type, String id, boolean create) {
        Map<String, V2TIMConversation> all = conversations();
        String key = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + id;
        V2TIMConversation conv = all.get(key);
        if (conv == null && create) {
            conv = new V2TIMConversation(type, id);
            if (type == V2TIMConversation.V2TIM_C2C) {
                V2TIMUserFullInfo info = userInfo(id);
                if (info.getNickName() != null && !info.getNickName().isEmpty()) conv.showName = info.getNickName();
                conv.faceUrl = info.getFaceUrl();
            }
            all.put(key, conv);
        }
        return conv;
    }

    /** puts a message into its conversation (made when missing) */
    synchronized V2TIMConversation store(V2TIMMessage msg) {
        boolean group = msg.groupID != null && !msg.groupID.isEmpty();
        V2TIMConversation conv = conversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                group ? msg.groupID : msg.userID, true);
        conv.messages.add(msg);
        if (!msg.excludedFromLastMessage) {
            conv.lastMessage = msg;
            conv.orderKey = seq.incrementAndGet();
        }
        if (!group && !msg.self) {
            V2TIMUserFullInfo info = userInfo(msg.userID);
            if (info.getNickName() != null && !info.getNickName().isEmpty()) conv.showName = info.getNickName();
            if (info.getFaceUrl() != null) conv.faceUrl = info.getFaceUrl();
        }
        return conv;
    }

    synchronized int receiveOpt(String userID) {
        if (loginUser == null) return V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        Integer opt = receiveOpts.computeIfAbsent(loginUser, k -> new HashMap<>()).get(userID);
        return opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
    }

    synchronized void setReceiveOpt(String userID, int opt) {
        receiveOpts.computeIfAbsent(loginUser, k -> new HashMap<>()).put(userID, opt);
    }

    synchronized long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : conversations().values()) total += c.unreadCount;
        return total;
    }

    /** tells the conversation listeners that a conversation is new or changed, and the new unread total */
    void changed(V2TIMConversation conv) {
        boolean isNew = !conv.announced;
        conv.announced = true;
        long total = totalUnread();
        List<V2TIMConversation> list = Collections.singletonList(conv);
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }
}
