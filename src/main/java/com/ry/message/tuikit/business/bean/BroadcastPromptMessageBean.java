/*
 * Holds a single broadcast text parsed from a custom message's JSON by Gson; the getter returns
 * the parsed object as it is.
 */
package com.ry.message.tuikit.business.bean;

import com.google.gson.Gson;
import com.ry.message.tuikit.business.BusinessConstance;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class BroadcastPromptMessageBean extends TUIMessageBean {
    public static class BroadcastPromptMessage {
        public String businessID = BusinessConstance.SilentBusinessId.INDEX_TIPS;
        public String text; // 广播
    }

    private BroadcastPromptMessage broadcastPromptMessage;

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Parse errors are logged and swallowed, leaving the field null. Gson also returns
            // null for empty input, so callers of the getter must check for null.
            broadcastPromptMessage = new Gson().fromJson(data, BroadcastPromptMessage.class);
        } catch (Exception e) {
            IMLog.e("CallMatchingMessage", "exception e = " + e);
        }
    }

    public BroadcastPromptMessage getBroadcastPromptMessage() {
        return broadcastPromptMessage;
    }
}
