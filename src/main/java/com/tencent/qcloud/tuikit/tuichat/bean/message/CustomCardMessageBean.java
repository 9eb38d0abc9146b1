/*
 * Turns a custom message payload into a CustomCardMessage by parsing it with Gson. The card's
 * title becomes the message's extra, and onGetDisplayString returns that extra. If parsing fails
 * or yields nothing, the extra falls back to the localized unsupported-message text instead.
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

public class CustomCardMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage parses a payload successfully.
     */
    public CustomCardMessage customCardMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String jsonCustom = new String(data);
        Gson gson = new Gson();
        try {
            customCardMessage = gson.fromJson(jsonCustom, CustomCardMessage.class);
        } catch (Exception e) {
            TUIChatLog.e("CustomGiftMessageBean", "exception e = " + e);
        }
        // Null both when Gson throws and when it returns null for an empty payload.
        if (customCardMessage != null) {
            setExtra(customCardMessage.title);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public static class CustomCardMessage implements Serializable {
        /**
         * Field defaults survive when the JSON omits them, because Gson builds the object through
         * the implicit no-arg constructor.
         */
        public String           businessID = "card";
        public String           title;
        public String           content;
        public String           copyContent;
        public boolean          canCopy;
        public List<LinkDataBean> buttonLink;
    }
}
