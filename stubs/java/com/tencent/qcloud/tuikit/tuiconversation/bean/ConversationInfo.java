// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/** one row of the conversation list: an IM conversation, or a row the app adds itself (type 1, 2) */
public class ConversationInfo implements Serializable {
    /** an IM conversation */
    public static final int TYPE_COMMON = 0;

    private int type = TYPE_COMMON;
    private String id = "";
    private String conversationId = "";
    private String title = "";
    private String showName = "";
    private String iconPath = "";
    private boolean group;
    private boolean top;
    private boolean markFold;
    private int unRead;
    private long sortKey;
    private int heartbeatMatchStatus;
    private V2TIMMessage lastMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isMarkFold() {
        return markFold;
    }

    public void setMarkFold(boolean markFold) {
        this.markFold = markFold;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public int getHeartbeatMatchStatus() {
        return heartbeatMatchStatus;
    }

    public void setHeartbeatMatchStatus(int heartbeatMatchStatus) {
        this.heartbeatMatchStatus = heartbeatMatchStatus;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
