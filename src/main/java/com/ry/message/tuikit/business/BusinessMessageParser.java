/*
 * Turns a raw V2TIMMessage into a typed TUIMessageBean. Only messages that are not deleted and
 * carry a custom element get a bean; its class is looked up by business ID through
 * IMBusinessService and created by reflection. The new bean then gets the common attributes before
 * it parses its own payload in onProcessMessage.
 */
package com.ry.message.tuikit.business;

import com.ry.message.tuikit.IMBusinessService;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

public class BusinessMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean messageBean = null;
        // status 4: message has been deleted
        if (v2TIMMessage.getStatus() != 4
                && v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            // Any other element type leaves messageBean null, so text, image and similar messages
            // make this method return null.
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                messageBean = parseCustomMessage(v2TIMMessage);
            }
            if (messageBean != null) {
                // Both calls run in this order and only on a non-null bean; a missing business ID,
                // an unregistered ID or a failed instantiation skips them and null is returned.
                messageBean.setCommonAttribute(v2TIMMessage);
                messageBean.onProcessMessage(v2TIMMessage);
            }
        }
        return messageBean;
    }

    private static TUIMessageBean parseCustomMessage(V2TIMMessage v2TIMMessage) {
        String businessId = ChatMessageParser.getCustomBusinessId(v2TIMMessage);
        if (businessId == null) {
            return null;
        }

        IMBusinessService businessService = IMBusinessService.Companion.getInstance();
        // A null class means the ID has no registration, and null is returned. A registered class
        // must extend TUIMessageBean and have an accessible no-arg constructor, which every bean
        // in this package has implicitly; a class that is not a TUIMessageBean makes the cast
        // throw ClassCastException.
        Class messageBeanClass = businessService.getMessageBeanClass(businessId);
        TUIMessageBean messageBean = null;
        if (messageBeanClass != null) {
            try {
                messageBean = (TUIMessageBean) messageBeanClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            }
        }
        return messageBean;
    }
}
