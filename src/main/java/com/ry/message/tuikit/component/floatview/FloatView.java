/*
 * Base class for in-app notification views that float over the current activity's content. Every
 * constructor funnels into the four-argument one, which calls initViews so a subclass can build
 * its layout. onAttachedToWindow(Activity) moves the single view instance into the given
 * activity's content view. A disabled flag hides the view and makes show do nothing. Subclasses
 * override show and must call through so that the disable check and visibility change still run.
 */
package com.ry.message.tuikit.component.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * @description 应用内通知悬浮窗
 */
public abstract class FloatView extends ConstraintLayout implements IFloatView {

    /**
     * Set by setDisable; while it is true, show returns before making the view visible.
     */
    private boolean isDisable;

    public FloatView(@NonNull Context context) {
        this(context, null);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs before any subclass constructor body or field initializer, so initViews must not
        // depend on subclass fields set there.
        initViews(context);
    }

    @CallSuper
    @Override
    public void onAttachedToWindow(Activity activity) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Compares the activity that owns the current parent with the target activity; only a
            // different activity triggers a move, so repeated calls for the same activity leave
            // the view in place.
            Activity parentActivity = (Activity) parent.getContext();
            if (parentActivity != null) {
                if (parentActivity != activity) {
                    // The view must be detached first, because addView throws
                    // IllegalStateException for a view that already has a parent.
                    parent.removeView(this);
                    getContentView(activity).addView(this);
                }
            }
        } else {
            getContentView(activity).addView(this);
        }
    }

    @Override
    public void setDisable(boolean disable) {
        isDisable = disable;
        if (disable) {
            // Disabling only hides the view; re-enabling it does not make it visible until the
            // next show.
            setVisibility(GONE);
        }
    }

    @CallSuper
    @Override
    public void show(TUIMessageBean messageBean) {
        if (isDisable) return;
        setVisibility(VISIBLE);
    }

    private ViewGroup getContentView(Activity activity) {
        return (ViewGroup) activity
                .getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
    }

    public abstract void initViews(Context context);
}
