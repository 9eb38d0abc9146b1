/*
 * Turns a text view into a send-code button with a 60-second countdown. startSend disables it and
 * shows a sending label. startCountDown schedules a Timer that posts one message per second to a
 * Handler, and the Handler decrements the count, shows it as "Ns", and at zero releases the timer
 * and re-enables the view with the resend label. release cancels the timer and any pending
 * messages, and it also runs on detach.
 */
package com.obreren.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obreren.common.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * tip : 验证码倒计时按钮
 */
public class CodeTextView extends AppCompatTextView {
    /** 状态：0 默认，1 倒计时 */
    private int mStatus = 0;
    private static final int seconds = 60;
    private int count;

    public CodeTextView(Context context) {
        super(context);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(R.string.get_code);
    }

    public void startSend() {
        setEnabled(false);
        setText(R.string.sending);
    }

    public void resend() {
        setEnabled(true);
        setText(R.string.get_code_again);
    }

    public void startCountDown() {
        setEnabled(false);
        count = seconds;
        initTimer();
        // The first run has no delay, so 59s shows at once and the count reaches zero 59 seconds
        // later.
        timer.schedule(timerTask, 0, 1000);
    }

    private Timer timer;
    private TimerTask timerTask;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts from 60: the first message shows 59s, and the sixtieth message hits zero and
            // restores the resend state.
            count--;
            if (count == 0) {
                mStatus = 0;
                release();
                resend();
            } else {
                mStatus = 1;
                setEnabled(false);
                setText(MessageFormat.format("{0}s", count));
            }
        }

    };

    private void initTimer() {
        // Cancelling first means a repeated startCountDown leaves no earlier timer still posting
        // messages.
        release();
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the timer thread, so the text update is passed to the Handler.
                mHandler.sendEmptyMessage(1);
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reads 1 while counting down and 0 once the count ends; setStatus simply overwrites it.
     */
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

}
