// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query or change answers from the signed-in user's in-memory store and fails with
 * ERR_SDK_NOT_LOGGED_IN when nobody is signed in. Callbacks and listener events are posted to the
 * main thread.
 */
public class V2TIMConversationManager {
    private final V2TIMManager im;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !im.conversationListeners.contains(listener)) im.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        im.conversationListeners.remove(listener);
    }

    /** pinned first, then the latest message first; {@code nextSeq} is the index to go on from */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(null, nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (im) {
            for (V2TIMConversation c : im.conversations().values()) {
                if (filter != null && filter.getConversationType() != 0 && c.type != filter.getConversationType()) continue;
                if (filter != null && filter.getHasUnreadCount() && c.unreadCount == 0) continue;
                all.add(c);
            }
        }
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        // Here nextSeq is a plain index into the sorted list, unlike the cursor the SDK hands
        // back. For example, with 5 conversations, nextSeq 3 and count 10 give items 3 and 4, a
        // next value of 5, and finished set to true.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        im.post(() -> callback.onSuccess(result));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation conv;
        synchronized (im) {
            conv = im.conversations().get(conversationID);
        }
        if (conv == null) {
            im.fail(callback, 6013);
            return;
        }
        im.post(() -> callback.onSuccess(conv));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        long total;
        synchronized (im) {
            im.conversations().remove(conversationID);
            total = im.totalUnread();
        }
        im.post(() -> {
            if (callback != null) callback.onSuccess();
            for (V2TIMConversationListener l : im.conversationListeners) l.onTotalUnreadMessageCountChanged(total);
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation conv;
        synchronized (im) {
            conv = im.conversations().get(conversationID);
            if (conv != null) conv.pinned = isPinned;
        }
        if (conv == null) {
            im.fail(callback, 6013);
            return;
        }
        im.post(() -> {
            if (callback != null) callback.onSuccess();
        });
        im.changed(conv);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN);
            return;
        }
        long total = im.totalUnread();
        im.post(() -> callback.onSuccess(total));
    }
}
