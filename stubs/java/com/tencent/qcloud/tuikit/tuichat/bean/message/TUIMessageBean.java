// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/** a message as the chat shows it: the IM message, who sent it, when, and its display text (extra) */
public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String id;
    private String userId;
    private String groupId;
    private String sender;
    private String nickName;
    private String faceUrl;
    private long messageTime;
    private boolean group;
    private boolean self;
    private int status;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        id = v2TIMMessage.getMsgID();
        userId = v2TIMMessage.getUserID();
        groupId = v2TIMMessage.getGroupID();
        group = groupId != null && !groupId.isEmpty();
        sender = v2TIMMessage.getSender();
        nickName = v2TIMMessage.getNickName() == null || v2TIMMessage.getNickName().isEmpty()
                ? sender : v2TIMMessage.getNickName();
        faceUrl = v2TIMMessage.getFaceUrl();
        messageTime = v2TIMMessage.getTimestamp();
        self = v2TIMMessage.isSelf();
        status = v2TIMMessage.getStatus();
    }

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isGroup() {
        return group;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** seconds */
    public long getMessageTime() {
        return messageTime;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
