/*
 * Parses a custom message's JSON into the public field. The payload holds the fields inherited
 * from HeartbeatMatchChangeRsp plus a businessID.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.api.HeartbeatMatchChangeRsp;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class HeartbeatMatchChangeMessageBean extends TUIMessageBean {
    /**
     * Gson also fills inherited fields, so the JSON keys matching HeartbeatMatchChangeRsp fields
     * are read into this subclass along with businessID.
     */
    public static class HeartbeatMatchMatchChangeMessage extends HeartbeatMatchChangeRsp {
        public String businessID = BusinessConstance.SilentBusinessId.HEARTBEAT_MATCH_CHANGE;
    }

    public HeartbeatMatchMatchChangeMessage heartbeatMatchChangeMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // heartbeatMatchChangeMessage stays null after a parse failure or empty data.
            heartbeatMatchChangeMessage = new Gson().fromJson(data, HeartbeatMatchMatchChangeMessage.class);
        } catch (Exception e) {
            IMLog.e("HeartbeatMatchChangeMessageBean", "exception e = " + e);
        }
    }

}
