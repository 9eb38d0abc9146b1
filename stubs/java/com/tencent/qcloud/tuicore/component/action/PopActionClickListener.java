// Stand-in for Tencent TUIKit TUICore (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
