/*
 * Parses an account balance payload, with gold, free gold and recharged gold, from a custom
 * message's JSON using Gson, and exposes the three values through getters that fall back to 0.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class AccountChangeMessageBean extends TUIMessageBean {
    public static class AccountChangeMessage {
        public String businessID = BusinessConstance.SilentBusinessId.ACCOUNT_CHANGE;
        public long gold; //剩余金币
        public long freeGold; //剩余赠送金币
        public long rechargeGold; //充值金币
    }

    /**
     * Stays null until onProcessMessage succeeds, and also stays null when the JSON fails to
     * parse, because the exception is only logged.
     */
    private AccountChangeMessage accountChangeMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // This runs via BusinessMessageParser only for custom-element messages. The bytes are
        // decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            accountChangeMessage = new Gson().fromJson(data, AccountChangeMessage.class);
        } catch (Exception e) {
            IMLog.e("AccountChangeMessageBean", "exception e = " + e);
        }
    }

    public long getGold(){
        // Returns 0 when no payload was parsed, and also when the key was absent, so 0 covers a
        // zero balance, a missing key and a missing message alike.
        return null == accountChangeMessage ? 0 : accountChangeMessage.gold;
    }

    public long getFreeGold(){
        return null == accountChangeMessage ? 0 : accountChangeMessage.freeGold;
    }

    public long getRechargeGold(){
        return null == accountChangeMessage ? 0 : accountChangeMessage.rechargeGold;
    }

}
