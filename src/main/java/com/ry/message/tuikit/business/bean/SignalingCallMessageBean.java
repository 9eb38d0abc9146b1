/*
 * Decodes a signaling-call custom IM message and copies its contents onto the bean's public fields
 * for UI code to read. The custom element's bytes are read as a string, and Gson parses them into
 * the nested SignalingCallMessage. Room, action and call type are copied from every parsed
 * payload. The remaining fields are copied under an action check, so for other actions they keep
 * their earlier or default values.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class SignalingCallMessageBean extends TUIMessageBean {

    public String avatar;
    public int callType;
    public String charge;
    public long expireTime;
    public long freeVideoSecond;
    public String nickname;
    public String ownerId;
    public String roomId;
    public String token;
    public String userId;
    public String videoShow;
    /**
     * Stays -1 when parsing throws before the action is copied; a payload with no action field
     * yields 0 from Gson instead.
     */
    public int action = -1;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // An empty payload makes Gson return null, so the next dereference throws a
            // NullPointerException that the catch below also absorbs, leaving every field
            // unchanged.
            SignalingCallMessage message = new Gson().fromJson(data, SignalingCallMessage.class);
            roomId = message.roomId;
            action = message.action;
            callType = message.callType;
            // Caller details are only carried by action 1
            if (action == 1) {
                ownerId = message.ownerId;
                userId = message.userId;
                nickname = message.nickname;
                avatar = message.avatar;
                charge = message.charge;
                token = message.token;
                expireTime = message.expireTime;
                freeVideoSecond = message.freeVideoSecond;
                videoShow = message.videoShow;
            }
        } catch (Exception e) {
            IMLog.e("SignalingCallMessageBean", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        // Supplies no display text for this message type.
        return null;
    }

    public static class SignalingCallMessage {
        public int action;
        public String avatar;
        public int callType;
        public String charge;
        public long expireTime;
        public long freeVideoSecond;
        public String nickname;
        public String ownerId;
        public String roomId;
        public String token;
        public String userId;
        public String videoShow;
        /**
         * Gson keeps this initializer value unless the JSON carries its own businessID, which then
         * overwrites it.
         */
        public String businessID = "signaling_call";
    }
}
