// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.classicui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.util.ScreenUtil;

/** page dots: one per page, the current one dark */
public class EmojiIndicatorView extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#FF666666");
    private static final int NORMAL = Color.parseColor("#FFCCCCCC");

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void init(int count) {
        removeAllViews();
        int size = ScreenUtil.dip2px(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dot.setBackground(dot(i == 0 ? SELECTED : NORMAL));
            addView(dot, lp);
        }
    }

    /** the page went from {@code startPosition} to {@code nextPosition} */
    public void playBy(int startPosition, int nextPosition) {
        if (startPosition >= 0 && startPosition < getChildCount()) getChildAt(startPosition).setBackground(dot(NORMAL));
        if (nextPosition >= 0 && nextPosition < getChildCount()) getChildAt(nextPosition).setBackground(dot(SELECTED));
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
