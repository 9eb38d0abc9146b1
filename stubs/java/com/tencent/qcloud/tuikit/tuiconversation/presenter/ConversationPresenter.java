// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the list of the IM's conversations (plus the rows the app adds with {@link #updateConversation})
 * and hands it to the list whenever the IM reports a change.
 */
public class ConversationPresenter {
    /** rows the app adds itself, by conversation id */
    private final Map<String, ConversationInfo> customRows = new LinkedHashMap<>();
    private final List<ConversationInfo> loaded = new ArrayList<>();
    private V2TIMConversationListener conversationListener;
    private int showType;
    private ListView view;

    /** what the presenter draws into (the conversation layout) */
    public interface ListView {
        void onDataSourceChanged(List<ConversationInfo> list);

        void onConversationChanged(List<ConversationInfo> changed);
    }

    public void setView(ListView view) {
        this.view = view;
    }

    /** 1: only one-to-one conversations */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setConversationListener() {
        if (conversationListener != null) return;
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                loadConversation();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                List<ConversationInfo> changed = new ArrayList<>();
                for (V2TIMConversation c : conversationList) changed.add(convert(c));
                if (view != null) view.onConversationChanged(changed);
                loadConversation();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void removeConversationListener() {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }

    public void loadConversation() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        if (showType == 1) filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0L, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        loaded.clear();
                        for (V2TIMConversation c : result.getConversationList()) {
                            // the silent account of the business messages and the call signalling is never listed
                            if (accept(c) && !ConversationUtils.isSilentNotice(c.getUserID())) loaded.add(convert(c));
                        }
                        publish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        publish();
                    }
                });
    }

    /** which IM conversations this list shows */
    protected boolean accept(V2TIMConversation conversation) {
        return true;
    }

    public List<ConversationInfo> getLoadedConversations() {
        return new ArrayList<>(loaded);
    }

    /** adds or replaces a row of the app's own */
    public void updateConversation(ConversationInfo info) {
        customRows.put(info.getConversationId(), info);
        publish();
    }

    public void setConversationTop(ConversationInfo info, V2TIMCallback callback) {
        if (customRows.containsKey(info.getConversationId())) {
            info.setTop(!info.isTop());
            publish();
            if (callback != null) callback.onSuccess();
            return;
        }
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), reload(callback));
    }

    public void deleteConversation(String conversationId) {
        if (customRows.remove(conversationId) != null) {
            publish();
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, reload(null));
    }

    public void clearConversationMessage(ConversationInfo info) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(info.getId(), reload(null));
    }

    public void markConversationRead(ConversationInfo info) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), reload(null));
    }

    protected V2TIMCallback reload(V2TIMCallback then) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation();
                if (then != null) then.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (then != null) then.onError(code, desc);
            }
        };
    }

    private void publish() {
        List<ConversationInfo> list = new ArrayList<>(customRows.values());
        list.addAll(loaded);
        // pinned first, then the latest first
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSortKey(), a.getSortKey()));
        if (view != null) view.onDataSourceChanged(list);
    }

    static ConversationInfo convert(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setConversationId(c.getConversationID());
        info.setTitle(c.getShowName());
        info.setShowName(c.getShowName());
        info.setIconPath(c.getFaceUrl() == null ? "" : c.getFaceUrl());
        info.setTop(c.isPinned());
        info.setUnRead(c.getUnreadCount());
        info.setSortKey(c.getOrderKey());
        info.setLastMessage(c.getLastMessage());
        return info;
    }
}
