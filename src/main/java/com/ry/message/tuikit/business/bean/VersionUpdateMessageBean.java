/*
 * Parses a version-update custom message into VersionUpdateMessage, which extends
 * VersionUpdateResult with a businessID, and exposes the result only through getUpdateMessage.
 * Gson parse failures are logged and swallowed.
 */
package com.ry.message.tuikit.business.bean;

import com.obreren.common.data.entity.VersionUpdateResult;
import com.google.gson.Gson;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class VersionUpdateMessageBean extends TUIMessageBean {

    private VersionUpdateMessage versionUpdateMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            versionUpdateMessage = new Gson().fromJson(data, VersionUpdateMessage.class);
        } catch (Exception e) {
            IMLog.e("AccountChangeMessageBean", "exception e = " + e);
        }
    }

    /**
     * Returns null until onProcessMessage has parsed a payload, and also on a new bean whose
     * payload was empty or failed to parse.
     */
    public VersionUpdateMessage getUpdateMessage() {
        return versionUpdateMessage;
    }

    @Override
    public String onGetDisplayString() {
        return null;
    }

    public static class VersionUpdateMessage extends VersionUpdateResult {
        public String businessID = "version_update_check";
    }
}
