/*
 * Parses a custom message payload into a CustomTipsMessage and uses its plain text as the
 * message's extra and display string. When parsing fails, the extra is the localized
 * unsupported-message text. The getters expose the format template, the link cursors and an
 * extra-effect string, and each returns null when nothing was parsed. Unlike the gift getters,
 * they give no empty-string fallback.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.link.LinkDataBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;
import java.util.List;

public class CustomTipsMessageBean extends TUIMessageBean {
    private CustomTipsMessage customTipsMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String  jsonCustom = new String(data);
        Gson gson = new Gson();
        try {
            customTipsMessage = gson.fromJson(jsonCustom, CustomTipsMessage.class);
        } catch (Exception e) {
            TUIChatLog.e("CustomGiftMessageBean", "exception e = " + e);
        }
        if (customTipsMessage != null) {
            // The plain text, not textFormat, is used for the summary.
            setExtra(customTipsMessage.text);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getFormatText() {
        if (customTipsMessage != null) {
            return customTipsMessage.textFormat;
        }

        return null;
    }

    /**
     * Pairs with getFormatText: they match the text and cursor arguments that
     * CustomMsgLinkUtil.getLinkSpan takes. Callers must handle null before passing these on.
     */
    public List<LinkDataBean> getCursors() {
        if (customTipsMessage != null) {
            return customTipsMessage.cursor;
        }

        return null;
    }
    
    public String getExtraEffect() {
        if (customTipsMessage != null) {
            return customTipsMessage.extraEffect;
        }

        return null;
    }
    
    public static class CustomTipsMessage implements Serializable {
        /**
         * Kept when the JSON lacks a businessID, since Gson uses the no-arg constructor.
         */
        public String businessID = "tips";
        public String text;
        public String textFormat;
        public List<LinkDataBean> cursor;
        public String extraEffect;
    }
}
