/*
 * Copies a reminder text and a timestamp from a custom message's JSON into public fields on the
 * bean.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallRechargeRemindMessageBean extends TUIMessageBean {
    public static class CallRechargeRemindMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_RECHARGE_REMIND;
        public String content; //内容
        public long timestamp; //需要等待的时间  如果不等待 则 可以随便给个时间 客户端自行处理
    }
    // 通知 余额不足
    public String content;
    /**
     * Stays 0 when the key is absent or parsing fails, and content stays null in the same cases.
     */
    public long timestamp;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // If Gson returns null for empty data, reading rsp throws, and the catch below handles
            // it; both fields then keep their defaults.
            CallRechargeRemindMessage rsp = new Gson().fromJson(data, CallRechargeRemindMessage.class);
            this.content = rsp.content;
            this.timestamp = rsp.timestamp;
        } catch (Exception e) {
            IMLog.e("CallRechargeRemindMessageBean", "exception e = " + e);
        }
    }

}
