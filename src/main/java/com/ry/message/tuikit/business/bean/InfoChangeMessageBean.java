/*
 * Parses a profile-change payload from a custom message's JSON and exposes it through a getter.
 * The payload holds three auth states, a nickname, a free-video flag and a card count.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class InfoChangeMessageBean extends TUIMessageBean {
    public static class InfoChangeMessage {
        public String businessID = BusinessConstance.SilentBusinessId.INFO_CHANGE;
        /**
         * The -1 initial values survive absent keys, so -1 means the key was missing or was sent
         * as -1. This differs from 0, which for realAvatarAuthState means not authenticated.
         */
        public int mobileAuthState = -1; //手机号实名认证状态
        public int realAvatarAuthState = -1; //实人认证状态 （0：未认证 1：待审核 2：审核通过 3：审核不通过）
        public int realNameAuthState = -1; //青少年实名认证状态
        public String nickname = ""; //昵称
        /**
         * Absent keys also leave nickname as "" and freeVideo as false, so these defaults cannot
         * be told apart from sent values.
         */
        public boolean freeVideo = false; //是否可以免费接受视频电话
        public int msgCardNum = -1; //明信片数量
    }

    private InfoChangeMessage infoChange;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Failures are logged only, so getInfoChangeMessage returns null before a successful
            // parse.
            infoChange = new Gson().fromJson(data, InfoChangeMessage.class);
        } catch (Exception e) {
            IMLog.e("InfoChangeMessage", "exception e = " + e);
        }
    }

    public InfoChangeMessage getInfoChangeMessage() {
        return infoChange;
    }
}
