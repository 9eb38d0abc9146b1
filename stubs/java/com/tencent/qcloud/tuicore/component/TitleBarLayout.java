// Stand-in for Tencent TUIKit TUICore (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

/**
 * Title bar: back arrow and left title, the middle title, right title and icon; for a chat also both users'
 * avatars (with the intimacy icon and level between them) and their locations.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final LinearLayout leftUserGroup;
    private final ImageView leftAvatar;
    private final TextView leftUserLocation;
    private final ImageView middleIcon;
    private final TextView middleTitle;
    private final LinearLayout rightUserGroup;
    private final ImageView rightAvatar;
    private final TextView rightUserLocation;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(48));
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(android.R.drawable.ic_menu_revert);
        addView(leftIcon, new LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));
        leftTitle = new TextView(context);
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout middle = new LinearLayout(context);
        middle.setGravity(Gravity.CENTER);
        leftUserGroup = userGroup(context);
        leftAvatar = (ImageView) leftUserGroup.getChildAt(0);
        leftUserLocation = (TextView) leftUserGroup.getChildAt(1);
        middle.addView(leftUserGroup);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        middleIcon = new ImageView(context);
        middleIcon.setVisibility(GONE);
        center.addView(middleIcon, new LayoutParams(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24)));
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        center.addView(middleTitle);
        middle.addView(center);
        rightUserGroup = userGroup(context);
        rightAvatar = (ImageView) rightUserGroup.getChildAt(0);
        rightUserLocation = (TextView) rightUserGroup.getChildAt(1);
        middle.addView(rightUserGroup);
        leftUserGroup.setVisibility(GONE);
        rightUserGroup.setVisibility(GONE);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightTitle = new TextView(context);
        addView(rightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        rightIcon.setImageResource(android.R.drawable.ic_menu_more);
        addView(rightIcon, new LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));

        leftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    private static LinearLayout userGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(VERTICAL);
        group.setGravity(Gravity.CENTER);
        group.addView(new ImageView(context), new LayoutParams(ScreenUtil.dip2px(32), ScreenUtil.dip2px(32)));
        group.addView(new TextView(context));
        return group;
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
        leftTitle.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
        rightTitle.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.unknown) : title);
        }
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public View getLeftUserGroup() {
        return leftUserGroup;
    }

    public View getRightUserGroup() {
        return rightUserGroup;
    }

    public ImageView getLeftAvatar() {
        return leftAvatar;
    }

    public ImageView getRightAvatar() {
        return rightAvatar;
    }

    public TextView getLeftUserLocation() {
        return leftUserLocation;
    }

    public TextView getRightUserLocation() {
        return rightUserLocation;
    }

    /** the other user's avatar on the left, mine on the right, the intimacy icon and level between them */
    public void setBothAvatar(String otherFaceUrl, int icon, String level, String selfFaceUrl) {
        loadAvatar(leftAvatar, otherFaceUrl);
        loadAvatar(rightAvatar, selfFaceUrl);
        middleIcon.setImageResource(icon);
        middleIcon.setVisibility(VISIBLE);
        middleTitle.setText(level);
    }

    /** shows or hides both users' avatars and locations */
    public void showAllUserInfo(boolean show) {
        leftUserGroup.setVisibility(show ? VISIBLE : GONE);
        rightUserGroup.setVisibility(show ? VISIBLE : GONE);
        middleIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void setUserLocation(String otherLocation, String selfLocation) {
        leftUserLocation.setText(otherLocation);
        rightUserLocation.setText(selfLocation);
    }

    private static void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(view).load(url).into(view);
    }
}
