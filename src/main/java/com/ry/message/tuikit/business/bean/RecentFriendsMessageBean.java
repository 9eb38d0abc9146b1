/*
 * Parses a list of RecentSessionUser entries from a custom message's JSON and keeps only that list
 * in the public sessionList field.
 */
package com.ry.message.tuikit.business.bean;

import com.obreren.common.data.entity.RecentSessionUser;
import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class RecentFriendsMessageBean extends TUIMessageBean {
    public static class RecentFriendsMessage {
        public String businessID = BusinessConstance.SilentBusinessId.NEW_USER_RECHARGE;
        public List<RecentSessionUser> sessionList;
    }

    public List<RecentSessionUser> sessionList;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            RecentFriendsMessage friendsMessage = new Gson().fromJson(data, RecentFriendsMessage.class);
            // A payload without sessionList gives an empty list. If parsing throws, or Gson
            // returns null for empty data so that friendsMessage is null, the catch logs it and
            // sessionList stays null.
            sessionList = friendsMessage.sessionList == null ? new ArrayList<>() : friendsMessage.sessionList;
        } catch (Exception e) {
            IMLog.e("RecentFriendsMessageBean", "exception e = " + e);
        }
    }

}
