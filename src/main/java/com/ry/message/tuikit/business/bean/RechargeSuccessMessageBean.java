/*
 * Parses a single content string from a custom message's JSON and exposes the parsed object
 * through a getter.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class RechargeSuccessMessageBean extends TUIMessageBean {
    public static class RechargeSuccessMessage {
        public String businessID = BusinessConstance.SilentBusinessId.RECHARGE_SUCCESS;
        public String content;
    }

    private RechargeSuccessMessage rechargeSuccessMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // A failure leaves the field null, and only a log line records it.
            rechargeSuccessMessage = new Gson().fromJson(data, RechargeSuccessMessage.class);
        } catch (Exception e) {
            IMLog.e("AccountChangeMessageBean", "exception e = " + e);
        }
    }

    /**
     * Returns null before onProcessMessage runs, after a failed parse, or for empty data.
     */
    public RechargeSuccessMessage getRechargeSuccessMessage() {
        return rechargeSuccessMessage;
    }
}
