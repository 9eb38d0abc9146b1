/*
 * Copies a room ID and a call type from a custom message's JSON into two public fields. Unlike
 * most beans here, it does not keep the parsed object.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallCloseStreamMessageBean extends TUIMessageBean {
    public static class CallCloseStreamMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_CLOSE_STREAM;
        public String roomId;
        public int callType;
    }
    // 通知 关闭RTC流
    public String roomId;
    public int callType;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Gson fills a temporary object first. If parsing throws, or returns null for empty
            // data so that reading rsp fails, the catch logs it. In that case roomId stays null
            // and callType stays 0.
            CallCloseStreamMessage rsp = new Gson().fromJson(data, CallCloseStreamMessage.class);
            this.roomId = rsp.roomId;
            this.callType = rsp.callType;
        } catch (Exception e) {
            IMLog.e("CallCloseStreamMessage", "exception e = " + e);
        }
    }

}
