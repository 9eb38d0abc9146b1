// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter;

/** a folded box's conversations under a title bar */
public class GroupConversationLayout extends ConversationLayout {
    private final TitleBarLayout titleBar;

    public GroupConversationLayout(Context context) {
        this(context, null);
    }

    public GroupConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setPresenter(ConversationGroupPresenter presenter) {
        super.setPresenter(presenter);
    }

    public void markConversationUnread(ConversationInfo info, boolean markUnread) {
        if (markUnread) {
            info.setUnRead(Math.max(1, info.getUnRead()));
            getConversationList().getAdapter().notifyDataSetChanged();
        } else {
            presenter.markConversationRead(info);
        }
    }
}
