// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

/** a row of quick-reply texts (a tap sends one) and the button that edits my own ones */
public class QuickReplyLayout extends HorizontalScrollView {
    public interface OnQuickReplyListener {
        void onQuickReply(String text);

        void onEdit();
    }

    private final LinearLayout row;
    private OnQuickReplyListener listener;

    public QuickReplyLayout(Context context) {
        this(context, null);
    }

    public QuickReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
        updateQuickReply(null);
    }

    public void setOnQuickReplyListener(OnQuickReplyListener listener) {
        this.listener = listener;
    }

    public void updateQuickReply(List<String> texts) {
        row.removeAllViews();
        TextView edit = chip(getContext().getString(R.string.quick_reply_edit));
        edit.setOnClickListener(v -> {
            if (listener != null) listener.onEdit();
        });
        row.addView(edit);
        if (texts == null) return;
        for (String text : texts) {
            TextView chip = chip(text);
            chip.setOnClickListener(v -> {
                if (listener != null) listener.onQuickReply(text);
            });
            row.addView(chip);
        }
    }

    private TextView chip(String text) {
        TextView view = new TextView(getContext());
        int pad = ScreenUtil.dip2px(8);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(text);
        return view;
    }
}
