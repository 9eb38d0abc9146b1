/*
 * Parses a type code plus remaining minutes and seconds from a custom message's JSON into the
 * public message field.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallSurplusDurationMessageBean extends TUIMessageBean {
    public static class CallSurplusDurationMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_SURPLUS_DURATION;
        /**
         * Initial values survive absent keys. A payload carrying only callMinute and callSecond is
         * therefore read with type 2, and absent minute or second keys read as 0.
         */
        public int type = 2; //消息通知类型 1：余额不足提示 2：通话剩余时长
        public int  callMinute = 0; //剩余分钟
        public int  callSecond = 0; //剩余秒钟
    }

    public CallSurplusDurationMessage message;
    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // message stays null after a parse failure or empty data, so readers must check for
            // null.
            this.message = new Gson().fromJson(data, CallSurplusDurationMessage.class);
        } catch (Exception e) {
            IMLog.e("CallLoveAssistMessage", "exception e = " + e);
        }
    }
}
