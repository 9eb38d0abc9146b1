/*
 * Parses a user-recall custom message with Gson into UserRecallMessage, which adds a businessID to
 * the fields inherited from UserRecallRsp. Parse exceptions are logged, and userRecallMessage then
 * stays null or keeps its last value.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.api.UserRecallRsp;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class UserRecallMessageBean extends TUIMessageBean {

    public UserRecallMessage userRecallMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            userRecallMessage = new Gson().fromJson(data, UserRecallMessage.class);
        } catch (Exception e) {
            IMLog.e("UserRecallMessage", "exception e = " + e);
        }
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    /**
     * Gson also fills the fields declared in UserRecallRsp, because it reads superclass fields as
     * well.
     */
    public static class UserRecallMessage extends UserRecallRsp{
        public String businessID = "user_recall";
    }
}
