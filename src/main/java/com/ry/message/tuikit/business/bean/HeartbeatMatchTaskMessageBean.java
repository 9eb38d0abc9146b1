/*
 * Parses a task prompt payload from a custom message's JSON into the public taskMessage field. The
 * payload holds body text, button text and a list of target user IDs.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatMatchTaskMessageBean extends TUIMessageBean {
    public static class HeartbeatMatchTaskMessage{
        public String businessID = BusinessConstance.SilentBusinessId.HEARTBEAT_MATCH_TASK;
        public String centerText = ""; //正文
        public String buttonText = ""; //按钮文本
        /**
         * Starts as an empty list, so a payload without toUserIds still gives a list that can be
         * iterated. The two text fields likewise default to empty strings.
         */
        public List<String> toUserIds = new ArrayList<>();
    }
    public HeartbeatMatchTaskMessage taskMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // taskMessage stays null after a parse failure or empty data, so readers must check it
            // first.
            taskMessage = new Gson().fromJson(data, HeartbeatMatchTaskMessage.class);
        } catch (Exception e) {
            IMLog.e("HeartbeatMatchTaskMessageBean", "exception e = " + e);
        }
    }

}
