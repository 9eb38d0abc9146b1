/*
 * Parses a custom message payload into a CustomGiftMessage and exposes its fields through
 * null-safe getters. The display string is the extra built during processing: a localized gift
 * prefix plus the gift title. When parsing fails, the extra becomes the unsupported-message text
 * and every getter returns a fixed fallback. The fallbacks are 0 for the id, 1 for the count and
 * "" for the strings.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomGiftMessageBean extends TUIMessageBean {
    /**
     * Stays null if the payload cannot be parsed; each getter checks for this.
     */
    private CustomGiftMessage customGiftMessage;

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
            customGiftMessage = gson.fromJson(jsonCustom, CustomGiftMessage.class);
        } catch (Exception e) {
            TUIChatLog.e("CustomGiftMessageBean", "exception e = " + e);
        }
        if (customGiftMessage != null) {
            // Concatenated with no separator, so a title of "Rose" yields the custom_gift string
            // followed directly by "Rose".
            setExtra(TUIChatService.getAppContext().getString(R.string.custom_gift) + customGiftMessage.title);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public long getGiftId() {
        if (customGiftMessage == null) {
            return 0;
        }
        return customGiftMessage.giftId;
    }

    public String getTitle() {
        if (customGiftMessage == null) {
            return "";
        }
        return customGiftMessage.title;
    }

    public String getPrice() {
        if (customGiftMessage == null) {
            return "";
        }
        return customGiftMessage.price;
    }

    /**
     * The only getter that transforms its value: the stored picUrl goes through
     * TUIConfig.convertResourceUrl on every call.
     */
    public String getPicUrl() {
        if (customGiftMessage == null) {
            return "";
        }
        return TUIConfig.convertResourceUrl(customGiftMessage.picUrl);
    }

    public String getSvga() {
        if (customGiftMessage == null) {
            return "";
        }
        return customGiftMessage.svga;
    }

    public String getRemark() {
        if (customGiftMessage == null) {
            return "";
        }
        return customGiftMessage.remark;
    }

    public int getGiftNumber() {
        if (customGiftMessage == null) {
            // Falls back to 1, matching the giftNumber default, so a missing message still counts
            // as one gift.
            return 1;
        }
        return customGiftMessage.giftNumber;
    }
    
    /**
     * Gson keeps these initial values for any key absent from the JSON, so a payload with only a
     * title still has giftNumber 1 and giftId 0.
     */
    public static class CustomGiftMessage implements Serializable {
        public String businessID = "gift";
        public long   giftId     = 0;
        public String picUrl     = "";
        public String title      = "";
        public String remark     = "";
        public String price      = "";
        public String svga       = "";
        public int    giftNumber = 1;
    }
}
