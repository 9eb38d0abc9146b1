/*
 * Parses an RTC room type from a custom message's JSON and exposes the parsed object through a
 * getter.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallMatchSnatchMessageBean extends TUIMessageBean {
    public static class CallMatchSnatchMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_MATCH_SNATCH;
        /**
         * Gson builds this class through its implicit no-arg constructor, so a payload without
         * rtcType keeps 1 rather than 0.
         */
        public int rtcType = 1; //rtc房间类型，1-1V1匹配，6-小视频，7-未知
    }

    private CallMatchSnatchMessage callMatchSnatchMessage;
    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // A parse failure is logged and swallowed, leaving the field null, so
            // getCallMatchSnatchMessage can return null.
            callMatchSnatchMessage = new Gson().fromJson(data, CallMatchSnatchMessage.class);

        } catch (Exception e) {
            IMLog.e("CallMatchingMessage", "exception e = " + e);
        }
    }

    public CallMatchSnatchMessage getCallMatchSnatchMessage() {
        return callMatchSnatchMessage;
    }
}
