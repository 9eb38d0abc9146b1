/*
 * Parses a payload shaped like NewUserRechargeRsp, plus a businessID, from a custom message's JSON
 * into the public rechargeMessage field.
 */
package com.ry.message.tuikit.business.bean;

import com.obreren.common.data.entity.NewUserRechargeRsp;
import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class NewUserRechargeMessageBean extends TUIMessageBean {
    /**
     * The subclass adds only businessID. Every other key is read by Gson into the fields inherited
     * from NewUserRechargeRsp.
     */
    public static class NewUserRechargeMessage extends NewUserRechargeRsp {
        public String businessID = BusinessConstance.SilentBusinessId.NEW_USER_RECHARGE;
    }

    public NewUserRechargeMessage rechargeMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // rechargeMessage stays null after a parse failure or empty data, so readers of the
            // public field must check for null.
            rechargeMessage = new Gson().fromJson(data, NewUserRechargeMessage.class);
        } catch (Exception e) {
            IMLog.e("NewUserRechargeMessage", "exception e = " + e);
        }
    }

}
