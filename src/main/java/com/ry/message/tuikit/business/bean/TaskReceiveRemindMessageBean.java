/*
 * Turns a task-receive-remind custom message into a TaskReceiveRemindMessage through Gson and
 * exposes the resource URL, titles and button text through a public field. Parsing failures are
 * caught and logged, so the field may stay null.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TaskReceiveRemindMessageBean extends TUIMessageBean {

    public TaskReceiveRemindMessage taskReceiveRemindMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            taskReceiveRemindMessage = new Gson().fromJson(data, TaskReceiveRemindMessage.class);
        } catch (Exception e) {
            IMLog.e("UserRecallMessage", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    public static class TaskReceiveRemindMessage {
        /**
         * Kept unless the JSON provides a businessID of its own, which Gson writes over it.
         */
        public String businessID = "task_receive_remind";
        public String resourceUrl;
        public String topTitle;
        public String centerText;
        public String buttonText;
    }
}
