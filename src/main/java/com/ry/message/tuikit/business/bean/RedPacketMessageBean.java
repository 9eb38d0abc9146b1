/*
 * Parses content, title, unit and desc strings from a custom message's JSON into the public
 * redPacketMessage field.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class RedPacketMessageBean extends TUIMessageBean {
    public static class RedPacketMessage {
        /**
         * Gson overwrites this with the JSON's businessID key when that key is present; otherwise
         * it keeps RED_PACKAGE.
         */
        public String businessID = BusinessConstance.SilentBusinessId.RED_PACKAGE;
        public String content;
        public String title;
        public String unit;
        public String desc;
    }

    public RedPacketMessage redPacketMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // redPacketMessage stays null after a parse failure or empty data, so readers of the
            // public field must check for null.
            redPacketMessage = new Gson().fromJson(data, RedPacketMessage.class);
        } catch (Exception e) {
            IMLog.e("RedPacketMessage", "exception e = " + e);
        }
    }

}
