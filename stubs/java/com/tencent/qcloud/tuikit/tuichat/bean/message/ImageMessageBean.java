// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** a picture: shown as "[图片]" in texts, its path (file or URL) to draw it */
public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        dataPath = v2TIMMessage.getImageElem() == null ? "" : v2TIMMessage.getImageElem().getPath();
        setExtra("[图片]");
    }

    public String getDataPath() {
        return dataPath;
    }
}
