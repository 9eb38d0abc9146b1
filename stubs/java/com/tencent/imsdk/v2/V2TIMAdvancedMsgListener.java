// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
