// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCallRemindMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.link.CustomMsgLinkUtil;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

/**
 * The chat screen's view: title bar, a bar that jumps to another unread chat, a custom area (cards), the
 * messages with a column of floating icons beside them, quick replies and the input bar.
 */
public class ChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView jumpConversationLayout;
    private final FrameLayout customView;
    private final LinearLayout messageList;
    private final ScrollView messageScroll;
    private final LinearLayout floatActiveLayout;
    private final TextView typingView;
    private final QuickReplyLayout quickReplyLayout;
    private final InputView inputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private CustomMsgLinkUtil.OnLinkTextClickListener onLinkClickListener;

    /** shows that the other user is typing */
    public final C2CChatPresenter.TypingListener mTypingListener;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        jumpConversationLayout = new TextView(context);
        jumpConversationLayout.setText(R.string.chat_jump_unread_conversation);
        jumpConversationLayout.setGravity(Gravity.CENTER);
        jumpConversationLayout.setVisibility(GONE);
        addView(jumpConversationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        customView = new FrameLayout(context);
        customView.setVisibility(GONE);
        addView(customView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        messageScroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        messageScroll.addView(messageList);
        body.addView(messageScroll, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        floatActiveLayout = new LinearLayout(context);
        floatActiveLayout.setOrientation(VERTICAL);
        floatActiveLayout.setGravity(Gravity.END);
        body.addView(floatActiveLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        typingView = new TextView(context);
        typingView.setText(R.string.chat_typing);
        typingView.setVisibility(GONE);
        addView(typingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        quickReplyLayout = new QuickReplyLayout(context);
        addView(quickReplyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTypingListener = typing -> typingView.setVisibility(typing ? VISIBLE : GONE);
        inputLayout.setMessageHandler(this::sendMessage);
        quickReplyLayout.setOnQuickReplyListener(new QuickReplyLayout.OnQuickReplyListener() {
            @Override
            public void onQuickReply(String text) {
                sendMessage(ChatMessageBuilder.buildTextMessage(text));
            }

            @Override
            public void onEdit() {
                if (presenter != null && presenter.getChatBusinessNotifyHandle() != null) {
                    presenter.getChatBusinessNotifyHandle().onQuickReplyEdit();
                }
            }
        });
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListener(this::showMessages);
        if (chatInfo != null && presenter.getChatInfo() == null) {
            presenter.setChatInfo(chatInfo);
            presenter.loadMessage();
        }
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    /** shows the chat: its name in the title, its draft in the input, its messages */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName(), com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout.Position.MIDDLE);
        if (chatInfo.getDraft() != null && !TextUtils.isEmpty(chatInfo.getDraft().getDraftText())) {
            inputLayout.getInputText().setText(chatInfo.getDraft().getDraftText());
        }
        if (presenter != null) {
            presenter.setChatInfo(chatInfo);
            presenter.loadMessage();
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** link clicks in tip messages */
    public void setOnLinkClickListener(CustomMsgLinkUtil.OnLinkTextClickListener listener) {
        this.onLinkClickListener = listener;
    }

    public void sendMessage(TUIMessageBean message) {
        if (presenter != null) presenter.sendMessage(message, null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public QuickReplyLayout getQuickReplyLayout() {
        return quickReplyLayout;
    }

    public ViewGroup getCustomView() {
        return customView;
    }

    public ViewGroup getFloatActiveLayout() {
        return floatActiveLayout;
    }

    public View getJumpConversationLayout() {
        return jumpConversationLayout;
    }

    public void showJumpConversationLayout() {
        jumpConversationLayout.setVisibility(VISIBLE);
    }

    public void hideJumpConversationLayout() {
        jumpConversationLayout.setVisibility(GONE);
    }

    /** the texts of the messages shown, oldest first */
    public LinearLayout getMessageList() {
        return messageList;
    }

    /**
     * Each message becomes one plain TextView stacked in a ScrollView, and the whole list is
     * rebuilt on every update. The TUIKit ChatView instead lists messages in a RecyclerView, with
     * a separate bubble layout for each message type.
     */
    private void showMessages(List<TUIMessageBean> messages) {
        messageList.removeAllViews();
        int pad = ScreenUtil.dip2px(8);
        for (TUIMessageBean message : messages) {
            TextView item = new TextView(getContext());
            item.setPadding(pad, pad / 2, pad, pad / 2);
            if (message instanceof CustomTipsMessageBean) {
                CustomTipsMessageBean tips = (CustomTipsMessageBean) message;
                item.setGravity(Gravity.CENTER);
                if (tips.getCursors() != null && !tips.getCursors().isEmpty() && tips.getFormatText() != null) {
                    item.setText(CustomMsgLinkUtil.getLinkSpan(tips.getFormatText(), tips.getCursors(), data -> {
                        if (onLinkClickListener != null) onLinkClickListener.onLinkClick(data);
                    }));
                    item.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    item.setText(tips.getExtra());
                }
            } else {
                item.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
                if (message instanceof CustomCallRemindMessageBean) {
                    item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_message_call_remind_audio, 0, 0, 0);
                }
                String text = message.onGetDisplayString();
                item.setText(text == null ? message.getExtra() : text);
            }
            messageList.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        messageScroll.post(() -> messageScroll.fullScroll(FOCUS_DOWN));
    }
}
