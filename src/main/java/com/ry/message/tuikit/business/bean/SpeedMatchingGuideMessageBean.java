/*
 * Parses a speed-matching guide custom message. The custom element's bytes become a string that
 * Gson maps into SpeedMatchingGuideMessage, which holds a button type and a list of MatchUser
 * entries. Parse errors are logged and leave message as it was.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

/**
 * 引导加速匹配消息
 */
public class SpeedMatchingGuideMessageBean extends TUIMessageBean {

    /**
     * Null until a parse succeeds, and also null after an empty payload, because Gson returns null
     * for it.
     */
    public SpeedMatchingGuideMessage message;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            message = new Gson().fromJson(data, SpeedMatchingGuideMessage.class);
        } catch (Exception e) {
            IMLog.e("RedPacketMessage", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    public static class SpeedMatchingGuideMessage {
        public String businessID = "speed_matching_guide_dialog";
        public int buttonType;
        public List<MatchUser> userBaseDetails;
    }

    public static class MatchUser {
        public String avatar;
        public int gender;
        public String nickname;
        /**
         * Boxed Long, so an absent userId stays null rather than becoming 0.
         */
        public Long userId;
    }
}
