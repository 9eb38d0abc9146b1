/*
 * Builds a clickable spannable from a template string and a list of LinkDataBean cursors. Each
 * cursor's key is looked up in the text, replaced by its value, and the replaced range gets an
 * underlined touchable span. Tapping that span passes the cursor to the caller's listener. Colours
 * come from the cursor's textColor string, and a fixed red is used when it is missing or invalid.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.link;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.span.link.QMUITouchableSpan;

import java.util.List;

public class CustomMsgLinkUtil {
    
    /**
     * Precondition: text and cursors must be non-null. A cursor with an empty key or value, or
     * whose key is not found, is skipped.
     */
    public static SpannableStringBuilder getLinkSpan(String text, List<LinkDataBean> cursors, OnLinkTextClickListener listener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        for (LinkDataBean cursor : cursors) {
            if (!TextUtils.isEmpty(cursor.key) && !TextUtils.isEmpty(cursor.value)) {
                // The search runs on the builder's current text, so offsets already reflect
                // earlier replacements; only the first occurrence of a key is replaced.
                int start = spannableString.toString().indexOf(cursor.key);
                if (start < 0) {
                    continue;
                }
                // For example, with text "Tap {a} now", key "{a}" and value "here": start is 4,
                // the three key characters become "here", and the span covers 4 to 8.
                int end = start + cursor.value.length();
                int textColor = parseColorOrDefault(cursor.textColor, "#FF4242");
                int bgColor = parseColorOrDefault(cursor.textColor, "#FF4242");
                QMUITouchableSpan touchableSpan = new QMUITouchableSpan(
                        textColor, bgColor,
                        Color.parseColor("#00000000"), Color.parseColor("#00000000")) {
                    @Override
                    public void onSpanClick(View view) {
                        // The listener may be null; taps are then ignored.
                        if (listener != null) {
                            listener.onLinkClick(cursor);
                        }
                    }
                };
                touchableSpan.setIsNeedUnderline(true);
                // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the link,
                // while text inserted at its end does not.
                spannableString.replace(start, start + cursor.key.length(), cursor.value).setSpan(touchableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Returns the parsed colour for strings Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB". A null or empty string, or one it rejects such as "#12", yields the default.
     */
    private static int parseColorOrDefault(String colorString, String defaultColor) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                // fall through to the default color
            }
        }
        return Color.parseColor(defaultColor);
    }

    /**
     * Receives the same LinkDataBean whose span was tapped, so its link, type and data are
     * available to the handler.
     */
    public interface OnLinkTextClickListener {
        void onLinkClick(LinkDataBean data);
    }
}
