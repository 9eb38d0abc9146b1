// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCallRemindMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageParser {
    /** the custom messages the chat draws, by their businessID */
    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM = new HashMap<>();

    static {
        CUSTOM.put("gift", CustomGiftMessageBean.class);
        CUSTOM.put("card", CustomCardMessageBean.class);
        CUSTOM.put("tips", CustomTipsMessageBean.class);
        CUSTOM.put("video_remind", CustomCallRemindMessageBean.class);
    }

    /** the chat's bean of a text, image or known custom message; null for a deleted, empty or unknown one */
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null || v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            return null;
        }
        TUIMessageBean bean = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            bean = new ImageMessageBean();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<? extends TUIMessageBean> cls = CUSTOM.get(getCustomBusinessId(v2TIMMessage));
            if (cls != null) {
                try {
                    bean = cls.newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatMessageParser", "exception e = " + e);
                }
            }
        }
        if (bean != null) {
            bean.setCommonAttribute(v2TIMMessage);
            bean.onProcessMessage(v2TIMMessage);
        }
        return bean;
    }

    /** the "businessID" of a custom message's JSON data, null when there is none */
    public static String getCustomBusinessId(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null || v2TIMMessage.getCustomElem() == null || v2TIMMessage.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(v2TIMMessage.getCustomElem().getData()));
            return json.has("businessID") ? json.getString("businessID") : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
