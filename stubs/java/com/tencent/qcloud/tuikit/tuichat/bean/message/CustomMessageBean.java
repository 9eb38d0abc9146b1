// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** a custom message of a kind the chat does not draw: its description is its text */
public class CustomMessageBean extends TUIMessageBean {
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(v2TIMMessage.getCustomElem() == null ? "" : v2TIMMessage.getCustomElem().getDescription());
    }
}
