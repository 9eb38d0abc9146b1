/*
 * Parses a red-packet custom message: Gson maps the custom element's payload into
 * V2RedPacketMessage, which carries a title, a description and a reward icon. Errors are caught
 * and logged, so redPacketMessage is null if nothing has parsed yet.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class V2RedPacketMessageBean extends TUIMessageBean {

    public V2RedPacketMessage redPacketMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset before parsing.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            redPacketMessage = new Gson().fromJson(data, V2RedPacketMessage.class);
        } catch (Exception e) {
            IMLog.e("RedPacketMessage", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    public static class V2RedPacketMessage {
        public String businessID = "v2_red_package";
        public String desc;
        public String rewardIcon;
        public String title;
    }
}
