/*
 * Parses a matched-call payload from a custom message's JSON and exposes it through a getter. The
 * payload holds a call type, a target user, profile fields and a tips text.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallMatchingMessageBean extends TUIMessageBean {
    public static class CallMatchingMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_MATCHING;
        /**
         * A missing callType key keeps the initial value 1, because Gson creates the object
         * through its no-arg constructor.
         */
        public int callType = 1; //1.1V1通话 2.音频群聊 3.视频群聊
        /**
         * A boxed Long, so it is null when the key is absent, and unboxing it without a check
         * throws NullPointerException.
         */
        public Long targetUserId;
        public String tips; // 亲密度变更提醒
        public int realAvatarAuthState; //实人认证状态（0：未认证 1：待审核 2：审核通过 3：审核不通过）
        public String nickname;
        public int online; //当前是否在线 0不在线 1在线
        public String avatar;
        public String basicInfo; //基本信息 性别 年龄
    }

    private CallMatchingMessage callMatchingMessage;
    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Failures are logged only, so getCallMatchingMessage returns null after a bad payload
            // or empty data.
            callMatchingMessage = new Gson().fromJson(data, CallMatchingMessage.class);
        } catch (Exception e) {
            IMLog.e("CallMatchingMessage", "exception e = " + e);
        }
    }

    public CallMatchingMessage getCallMatchingMessage() {
        return callMatchingMessage;
    }
}
