/*
 * Parses a warning-remind custom message into the title and description held by
 * WarningRemindMessage. Gson reads the custom element's bytes, decoded with the default charset,
 * and any exception is logged and leaves the field as it was.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class WarningRemindMessageBean extends TUIMessageBean {

    public WarningRemindMessage warningRemindMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            warningRemindMessage = new Gson().fromJson(data, WarningRemindMessage.class);
        } catch (Exception e) {
            IMLog.e("CallCloseStreamMessage", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    public static class WarningRemindMessage {
        /**
         * Default value that Gson replaces when the JSON includes a businessID.
         */
        public String businessID = "warning_remind";
        public String title;
        public String desc;
    }
}
