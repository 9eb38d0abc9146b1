// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * The chat's input bar: text field and send, gift, audio and video call buttons (a "free" label on the video
 * call), a more button, and below them the "more" area where panels (the gift panel) open.
 */
public class InputView extends LinearLayout {
    /** a message the user wrote */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean message);
    }

    /** the call and gift buttons */
    public interface ChatActionListener {
        /** 1 audio, 2 video */
        void onStartCall(int callType);

        void onSendGift();
    }

    private final EditText inputText;
    private final ImageView sendButton;
    private final ImageView giftButton;
    private final ImageView audioCallButton;
    private final ImageView videoCallButton;
    private final TextView videoCallFreeLabel;
    private final ImageView moreButton;
    private final FrameLayout moreLayout;
    private MessageHandler messageHandler;
    private ChatActionListener chatActionListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int icon = ScreenUtil.dip2px(36);
        inputText = new EditText(context);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = button(context, android.R.drawable.ic_menu_send);
        bar.addView(sendButton, new LayoutParams(icon, icon));
        giftButton = button(context, android.R.drawable.btn_star);
        bar.addView(giftButton, new LayoutParams(icon, icon));
        audioCallButton = button(context, android.R.drawable.ic_btn_speak_now);
        bar.addView(audioCallButton, new LayoutParams(icon, icon));
        FrameLayout video = new FrameLayout(context);
        videoCallButton = button(context, android.R.drawable.ic_menu_camera);
        video.addView(videoCallButton, new FrameLayout.LayoutParams(icon, icon));
        videoCallFreeLabel = new TextView(context);
        videoCallFreeLabel.setText(R.string.video_call_free);
        videoCallFreeLabel.setVisibility(GONE);
        video.addView(videoCallFreeLabel, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        bar.addView(video);
        moreButton = button(context, android.R.drawable.ic_input_add);
        bar.addView(moreButton, new LayoutParams(icon, icon));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreLayout = new FrameLayout(context);
        moreLayout.setId(View.generateViewId());
        moreLayout.setVisibility(GONE);
        addView(moreLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (TextUtils.isEmpty(text) || messageHandler == null) return;
            messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
            inputText.setText("");
        });
        giftButton.setOnClickListener(v -> {
            if (chatActionListener != null) chatActionListener.onSendGift();
        });
        audioCallButton.setOnClickListener(v -> {
            if (chatActionListener != null) chatActionListener.onStartCall(1);
        });
        videoCallButton.setOnClickListener(v -> {
            if (chatActionListener != null) chatActionListener.onStartCall(2);
        });
        moreButton.setOnClickListener(v -> moreLayout.setVisibility(moreLayout.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    private static ImageView button(Context context, int icon) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        return view;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setChatActionListener(ChatActionListener listener) {
        this.chatActionListener = listener;
    }

    public EditText getInputText() {
        return inputText;
    }

    public View getSendButton() {
        return sendButton;
    }

    public View getGiftButton() {
        return giftButton;
    }

    public View getAudioCallButton() {
        return audioCallButton;
    }

    public View getVideoCallButton() {
        return videoCallButton;
    }

    /** the area under the bar where a panel opens */
    public FrameLayout getMoreLayout() {
        return moreLayout;
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableSendGiftAction(boolean disable) {
        giftButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableAudioCall(boolean disable) {
        audioCallButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableVideoCall(boolean disable) {
        videoCallButton.setVisibility(disable ? GONE : VISIBLE);
        if (disable) videoCallFreeLabel.setVisibility(GONE);
    }

    public void showVideoCallFreeLabel(boolean show) {
        videoCallFreeLabel.setVisibility(show && videoCallButton.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
