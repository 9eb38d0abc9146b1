// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.presenter;

/** a one-to-one chat */
public class C2CChatPresenter extends ChatPresenter {
    /** the other user types (or stops) */
    public interface TypingListener {
        void onTyping(boolean typing);
    }

    private TypingListener typingListener;

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public TypingListener getTypingListener() {
        return typingListener;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
