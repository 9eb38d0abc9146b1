/*
 * Parses a sign-in board payload from a custom message's JSON and exposes it through a getter. The
 * payload holds the current count of signed days and a list of per-day entries.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class DailySignMessageBean extends TUIMessageBean {
    public static class DailySignMessage {
        /**
         * One list entry per day. The fields days, desc, hasSignIn and awardResourceUrl map to
         * JSON keys with those exact names.
         */
        public static class SignInfo {
            public int days; //天数
            public String desc; //描述
            public boolean hasSignIn;  // 是否已签到
            public String awardResourceUrl; //资源url
        }

        public String businessID = BusinessConstance.SilentBusinessId.SIGN_BOARD;
        public int signInDays; //当前签到天数
        /**
         * infos has no initial value, so it is null when the payload has no infos key; check it
         * before iterating.
         */
        public List<SignInfo> infos;  // 签到信息
    }

    private DailySignMessage dailySignMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Failures are logged only, so getDailySignMessage returns null before a successful
            // parse.
            dailySignMessage = new Gson().fromJson(data, DailySignMessage.class);
        } catch (Exception e) {
            IMLog.e("AccountChangeMessageBean", "exception e = " + e);
        }
    }

    public DailySignMessage getDailySignMessage() {
        return dailySignMessage;
    }

}
