/*
 * Parses a dialog payload from a custom message's JSON into the public message field. The payload
 * holds a title image, a package image, a countdown and a recharge flag.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CallLoveAssistMessageBean extends TUIMessageBean {
    /**
     * Gson matches JSON keys to field names exactly, so the payload must use the key
     * isNeedRecharge. Absent keys keep their initial values, such as countdown 0.
     */
    public static class CallLoveAssistMessage {
        public String businessID = BusinessConstance.SilentBusinessId.CALL_LOVE_ASSIST_DIALOG;
        //标题图片
        public String titlePic;

        //礼包图片
        public String packagePic;

        //倒计时时间
        public int countdown = 0;
        //是否需要充值, 是否需要充值 ，true：需要充值  false:不需要充值
        public boolean isNeedRecharge;
    }

    public CallLoveAssistMessage message;
    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // message stays null after a parse failure or empty data, so readers of the public
            // field must check for null.
            this.message = new Gson().fromJson(data, CallLoveAssistMessage.class);
        } catch (Exception e) {
            IMLog.e("CallLoveAssistMessage", "exception e = " + e);
        }
    }
}
