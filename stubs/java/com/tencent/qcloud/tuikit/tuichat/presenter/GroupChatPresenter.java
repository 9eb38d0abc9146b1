// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.presenter;

/** a group chat */
public class GroupChatPresenter extends ChatPresenter {
    @Override
    protected boolean isGroup() {
        return true;
    }
}
