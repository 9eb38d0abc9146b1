// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
// One IM service in the process, shared by all users: each user has their own conversations (with last message
// and unread count); a message sent lands in the sender's and in each receiver's store, and one that reaches the
// signed-in user also reaches the listeners the app registered. The app's server registers itself (AppServer):
// it vouches for the signatures it issued and may refuse a message before it is sent (e.g. a gift not paid for).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** error code of a call that needs a signed-in user */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** error code of a login whose signature the app's server did not issue to that user */
    public static final int ERR_USER_SIG_INVALID = 70003;

    /** The app's server as the IM service knows it (stand-in only: the server replacement registers itself). */
    public interface AppServer {
        /** whether {@code userSig} is the IM signature the server issued to {@code userID} */
        boolean isUserSig(String userID, String userSig);

        /** asked before a user's message is sent: 0 lets it through, else the error code its sender gets */
        int beforeSendMessage(String senderID, String receiverID, String groupID, V2TIMMessage msg);
    }

    private static volatile AppServer appServer;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager(INSTANCE);

    private Handler main = new Handler(Looper.getMainLooper());
    private final AtomicLong seq = new AtomicLong();
    private String loginUser;
    /** per user: conversation id -> conversation */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** per user: user id -> receive option */
    private final Map<String, Map<String, Integer>> receiveOpts = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    /** group id -> its members */
    private final Map<String, Set<String>> groups = new HashMap<>();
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
        groups.clear();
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

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> {
                if (callback != null) callback.onError(70001, "userID or userSig is empty");
            });
            return;
        }
        // asked outside this lock: the app's server answers under its own
        AppServer server = appServer;
        // In this stub only the registered AppServer judges the signature, so every login fails
        // when none is registered; the IM SDK checks it with Tencent's IM service instead.
        boolean valid = server != null && server.isUserSig(userID, userSig);
        synchronized (this) {
            if (valid) loginUser = userID;
        }
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            if (!valid) {
                for (V2TIMSDKListener l : sdkListeners) l.onConnectFailed(ERR_USER_SIG_INVALID, "userSig invalid");
                if (callback != null) callback.onError(ERR_USER_SIG_INVALID, "userSig invalid");
                return;
            }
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

    /** Stand-in only: the app's server registers itself with the IM service (null: none, no login is valid). */
    public static void setAppServer(AppServer server) {
        appServer = server;
    }

    /**
     * Stand-in only (the server replacement and tests play the other side with it): a message from
     * {@code senderID} arrives for the signed-in user, in the one-to-one conversation with the sender or, when
     * {@code groupID} is given, in that group (the signed-in user is one of its members then). Nickname and
     * face of the sender are remembered when given.
     */
    public void deliverMessage(String senderID, String nickName, String faceUrl, String groupID, V2TIMMessage msg) {
        String receiver;
        synchronized (this) {
            receiver = loginUser;
            if (receiver == null) return;
            V2TIMUserFullInfo info = userInfo(senderID);
            if (nickName != null) info.setNickname(nickName);
            if (faceUrl != null) info.setFaceUrl(faceUrl);
            if (groupID != null && !groupID.isEmpty()) members(groupID).add(receiver);
        }
        route(senderID, receiver, groupID, msg, receiver);
    }

    /**
     * Stand-in only: {@code senderID} sends {@code msg} to user {@code receiverID} or, when {@code groupID} is
     * given, to the members of that group, whether they are signed in or not (as the server's admin send does).
     */
    public void deliverMessage(String senderID, String receiverID, String groupID, V2TIMMessage msg) {
        route(senderID, receiverID, groupID, msg, null);
    }

    /**
     * Stand-in only (tests play another user's phone with it): {@code senderID}'s own app sends {@code msg} to user
     * {@code receiverID}; the app's server sees it first, as it sees the signed-in user's. Returns 0 or its refusal.
     */
    public int sendMessageAs(String senderID, String receiverID, V2TIMMessage msg) {
        int refused = beforeSend(senderID, receiverID, null, msg);
        if (refused == 0) route(senderID, receiverID, null, msg, null);
        return refused;
    }

    /** Stand-in only: adds users to a group (as the server's group admin does). */
    public synchronized void addGroupMembers(String groupID, List<String> userIDs) {
        members(groupID).addAll(userIDs);
    }

    /** Stand-in only: the messages of a user's conversation (e.g. "c2c_100001", "group_x"), oldest first. */
    public synchronized List<V2TIMMessage> getMessagesOf(String userID, String conversationID) {
        V2TIMConversation conv = store(userID).get(conversationID);
        return conv == null ? new ArrayList<>() : new ArrayList<>(conv.messages);
    }

    // --- the service, used by the message and conversation managers ------------------------------------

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

    /** what the app's server says to a message before it is sent (0: send it) */
    int beforeSend(String senderID, String receiverID, String groupID, V2TIMMessage msg) {
        AppServer server = appServer;
        return server == null ? 0 : server.beforeSendMessage(senderID, receiverID, groupID, msg);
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

    private Set<String> members(String groupID) {
        return groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>());
    }

    /**
     * Puts {@code msg} into the sender's store and a copy into each receiver's ({@code msg} itself goes to
     * {@code owner}'s, a copy to the sender's then); the signed-in user's listeners hear of theirs.
     */
    void route(String senderID, String receiverID, String groupID, V2TIMMessage msg, String owner) {
        boolean group = groupID != null && !groupID.isEmpty();
        List<V2TIMConversation> mine = new ArrayList<>();
        V2TIMMessage received = null;
        long total;
        synchronized (this) {
            V2TIMUserFullInfo from = userInfo(senderID);
            msg.sender = senderID;
            msg.nickName = from.getNickName();
            msg.faceUrl = from.getFaceUrl();
            msg.groupID = group ? groupID : null;
            stamp(msg);
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            List<String> receivers = new ArrayList<>();
            if (group) {
                members(groupID).add(senderID);
                for (String m : members(groupID)) if (!m.equals(senderID)) receivers.add(m);
            } else {
                receivers.add(receiverID);
            }
            Set<String> owners = new LinkedHashSet<>();
            owners.add(senderID);
            owners.addAll(receivers);
            for (String user : owners) {
                boolean self = user.equals(senderID);
                V2TIMMessage copy = user.equals(owner) || (owner == null && self) ? msg : msg.copy();
                copy.self = self;
                copy.read = self;
                copy.userID = group ? null : self ? receiverID : senderID;
                V2TIMConversation conv = store(user, copy);
                if (!self && !copy.excludedFromUnreadCount
                        && receiveOpt(user, senderID) != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) {
                    conv.unreadCount++;
                }
                if (user.equals(loginUser)) {
                    mine.add(conv);
                    if (!self) received = copy;
                }
            }
            total = totalUnread();
        }
        V2TIMMessage arrived = received;
        if (arrived != null) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(arrived);
            });
        }
        for (V2TIMConversation conv : mine) changed(conv, total);
    }

    synchronized void stamp(V2TIMMessage msg) {
        if (msg.msgID == null) msg.msgID = "msg-" + seq.incrementAndGet();
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** a user's conversations */
    private Map<String, V2TIMConversation> store(String userID) {
        return conversations.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    /** the signed-in user's conversations; empty when nobody is signed in */
    synchronized Map<String, V2TIMConversation> conversations() {
        if (loginUser == null) return new LinkedHashMap<>();
        return store(loginUser);
    }

    synchronized V2TIMConversation conversation(int type, String id, boolean create) {
        return loginUser == null ? null : conversation(loginUser, type, id, create);
    }

    private V2TIMConversation conversation(String owner, int type, String id, boolean create) {
        Map<String, V2TIMConversation> all = store(owner);
        String key = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + id;
        V2TIMConversation conv = all.get(key);
        if (conv == null && create) {
            conv = new V2TIMConversation(type, id);
            all.put(key, conv);
        }
        return conv;
    }

    /** puts a message into its conversation in {@code owner}'s store (made when missing) */
    private V2TIMConversation store(String owner, V2TIMMessage msg) {
        boolean group = msg.groupID != null;
        V2TIMConversation conv = conversation(owner, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                group ? msg.groupID : msg.userID, true);
        conv.messages.add(msg);
        if (!msg.excludedFromLastMessage) {
            conv.lastMessage = msg;
            conv.orderKey = seq.incrementAndGet();
        }
        if (!group) {
            V2TIMUserFullInfo info = userInfo(msg.userID);
            if (info.getNickName() != null && !info.getNickName().isEmpty()) conv.showName = info.getNickName();
            if (info.getFaceUrl() != null) conv.faceUrl = info.getFaceUrl();
        }
        return conv;
    }

    synchronized int receiveOpt(String userID) {
        return loginUser == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : receiveOpt(loginUser, userID);
    }

    private int receiveOpt(String owner, String userID) {
        Integer opt = receiveOpts.computeIfAbsent(owner, k -> new HashMap<>()).get(userID);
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
        changed(conv, totalUnread());
    }

    private void changed(V2TIMConversation conv, long total) {
        boolean isNew = !conv.announced;
        conv.announced = true;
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
