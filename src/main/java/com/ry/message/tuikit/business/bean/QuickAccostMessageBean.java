/*
 * Parses a list of users, each with an ID, nickname and avatar, from a custom message's JSON into
 * the public message field.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class QuickAccostMessageBean extends TUIMessageBean {
    public static class QuickAccostMessage {
        public String businessID = BusinessConstance.SilentBusinessId.QUICK_ACCOST;
        /**
         * Has no initial value, so it is null when the payload has no infos key.
         */
        public List<AccostUser> infos;
    }

    public static class AccostUser {
        /**
         * A boxed Long that is null when an entry has no userId key, so unboxing it needs a check.
         */
        public Long userId;
        public String nickname;
        public String avatar;
    }

    public QuickAccostMessage message;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // message stays null after a parse failure or empty data.
            message = new Gson().fromJson(data, QuickAccostMessage.class);
        } catch (Exception e) {
            IMLog.e("RedPacketMessage", "exception e = " + e);
        }
    }
}
