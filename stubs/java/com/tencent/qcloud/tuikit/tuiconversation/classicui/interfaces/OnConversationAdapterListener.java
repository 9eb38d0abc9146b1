// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface OnConversationAdapterListener {
    /** {@code view} is the row, or a button inside it */
    void onItemClick(View view, int viewType, ConversationInfo conversationInfo);

    void OnItemLongClick(View view, ConversationInfo conversationInfo);

    /** the conversations whose data changed */
    void onConversationChanged(List<ConversationInfo> dataSource);

    void onDefaultTop(ConversationInfo conversationInfo);
}
