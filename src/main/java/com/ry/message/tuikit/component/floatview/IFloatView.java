/*
 * Contract for in-app floating notification views: attach to an activity, show a message bean, and
 * toggle the disabled state.
 */
package com.ry.message.tuikit.component.floatview;

import android.app.Activity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * @description 应用内通知悬浮窗接口
 */
public interface IFloatView {

    void onAttachedToWindow(Activity activity);

    void show(TUIMessageBean messageBean);

    void setDisable(boolean disable);
}
