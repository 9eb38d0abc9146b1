/*
 * Process-wide singleton that owns one instance each of the message notification, call snatch and
 * headline floating views. onAttachedToWindow must be called for an activity before showFloat or
 * disableFloat do anything, because the views are created lazily there and then moved into that
 * activity. Callers select a view with one of the TYPE_ constants: showFloat forwards the message
 * bean to that view, and disableFloat toggles its disabled state.
 */
package com.ry.message.tuikit.component.floatview;

import android.app.Activity;
import android.text.TextUtils;

import com.ry.message.tuikit.component.floatview.widget.CallSnatchView;
import com.ry.message.tuikit.component.floatview.widget.HeadlineView;
import com.ry.message.tuikit.component.floatview.widget.MessageNotificationView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * @description 应用内消息通知悬浮窗管理类
 */
public class FloatViewManager {

    public static final String TYPE_MESSAGE_NOTIFICATION = "message_notification";

    public static final String TYPE_CALL_SNATCH = "call_snatch";

    public static final String TYPE_HEADLINE = "headline";

    private MessageNotificationView messageNotificationView;

    private CallSnatchView callSnatchView;

    private HeadlineView headlineView;

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile FloatViewManager instance;

    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }

    public void onAttachedToWindow(Activity activity) {
        if (messageNotificationView == null) {
            // The application context is not bound to any single activity, so the same view
            // instance can move between activities.
            messageNotificationView = new MessageNotificationView(activity.getApplicationContext());
        }
        messageNotificationView.onAttachedToWindow(activity);

        if (callSnatchView == null) {
            callSnatchView = new CallSnatchView(activity.getApplicationContext());
        }
        callSnatchView.onAttachedToWindow(activity);

        if (headlineView == null) {
            headlineView = new HeadlineView(activity.getApplicationContext());
        }
        headlineView.onAttachedToWindow(activity);
    }

    /**
     * Types other than the notification and call-snatch ones, and views that have not been created
     * yet, are ignored without any signal to the caller.
     */
    public void disableFloat(String type, boolean disable) {
        if (TextUtils.equals(type, TYPE_MESSAGE_NOTIFICATION)) {
            if (messageNotificationView != null) {
                messageNotificationView.setDisable(disable);
                return;
            }
        }
        if (TextUtils.equals(type, TYPE_CALL_SNATCH)) {
            if (callSnatchView != null) {
                callSnatchView.setDisable(disable);
            }
        }
    }

    /**
     * An unmatched type or an uncreated view makes this call a no-op; each branch returns after
     * forwarding, so at most one view is shown per call.
     */
    public void showFloat(String type, TUIMessageBean messageBean) {
        if (TextUtils.equals(type, TYPE_MESSAGE_NOTIFICATION)) {
            if (messageNotificationView != null) {
                messageNotificationView.show(messageBean);
                return;
            }
        }
        if (TextUtils.equals(type, TYPE_CALL_SNATCH)) {
            if (callSnatchView != null) {
                callSnatchView.show(messageBean);
                return;
            }
        }
        if (TextUtils.equals(type, TYPE_HEADLINE)) {
            if (headlineView != null) {
                headlineView.show(messageBean);
            }
        }
    }

}
