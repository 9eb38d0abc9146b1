// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

/** the conversation list of the message tab, drawn from its presenter */
public class ConversationLayout extends LinearLayout implements ConversationPresenter.ListView {
    private final ConversationListLayout conversationList;
    protected ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    /** loads the list */
    public void initDefault() {
        if (presenter != null) presenter.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setConversationTop(ConversationInfo info, V2TIMCallback callback) {
        presenter.setConversationTop(info, callback);
    }

    public void deleteConversation(ConversationInfo info) {
        presenter.deleteConversation(info.getConversationId());
    }

    public void deleteConversation(String conversationId) {
        presenter.deleteConversation(conversationId);
    }

    public void clearConversationMessage(ConversationInfo info) {
        presenter.clearConversationMessage(info);
    }

    /** folded rows carry no unread count of their own here */
    public void clearUnreadStatusOfFoldItem() {
        for (ConversationInfo info : conversationList.getAdapter().getData()) {
            if (info.isMarkFold()) info.setUnRead(0);
        }
        conversationList.getAdapter().notifyDataSetChanged();
    }

    public void updateConversation(ConversationInfo info) {
        presenter.updateConversation(info);
    }

    @Override
    public void onDataSourceChanged(List<ConversationInfo> list) {
        conversationList.getAdapter().setDataSource(list);
    }

    @Override
    public void onConversationChanged(List<ConversationInfo> changed) {
        if (conversationList.getAdapter().getListener() != null) {
            conversationList.getAdapter().getListener().onConversationChanged(changed);
        }
    }
}
