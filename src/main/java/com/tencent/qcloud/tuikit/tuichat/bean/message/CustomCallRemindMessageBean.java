/*
 * Parses a custom message's byte payload as JSON into a CallRemindMessage and keeps it for
 * getCallRemindMessage; the bean supplies no display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomCallRemindMessageBean extends TUIMessageBean {
    private CallRemindMessage callRemindMessage;

    @Override
    public String onGetDisplayString() {
        // No summary text is produced for this message type.
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        // Decodes the payload with the platform default charset.
        String  jsonCustom = new String(data);
        Gson gson = new Gson();
        try {
            callRemindMessage = gson.fromJson(jsonCustom, CallRemindMessage.class);
        } catch (Exception e) {
            // On a parse failure the field keeps its previous value, which is null the first time.
            IMLog.e("CallMatchingMessage", "exception e = " + e);
        }
    }

    public CallRemindMessage getCallRemindMessage() {
        return callRemindMessage;
    }

    public static class CallRemindMessage {
        /**
         * Kept when the JSON has no businessID.
         */
        public String businessID = "video_remind";
        public Long   targetUserId;
        public String avatar;
    }
}
