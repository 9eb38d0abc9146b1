/*
 * Parses a content string and a numeric type from a custom message's JSON into the public message
 * field.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CommonTipsMessageBean extends TUIMessageBean {
    public static class CommonTipsMessage {
        public String businessID = BusinessConstance.SilentBusinessId.COMMON_TIPS;
        /**
         * Keeps the empty string when the payload has no content key, so a parsed message without
         * that key does not yield null here.
         */
        public String content = "";
        public int type; // 1:退出搜索
    }

    public CommonTipsMessage message;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // A failure leaves message null, and only a log line records it.
            this.message = new Gson().fromJson(data, CommonTipsMessage.class);
        } catch (Exception e) {
            IMLog.e("RedPacketMessage", "exception e = " + e);
        }
    }
}
