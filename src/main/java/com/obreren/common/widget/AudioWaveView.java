/*
 * Draws a row of rounded vertical bars centred on the middle line, one bar per entry of a height
 * array given in dp. While animating, a Handler loop invalidates the view every 100 ms, and each
 * redraw gives every bar a random height between the minimum and the view height. Otherwise
 * heights come from the array, capped at the view height. Bar width is computed in onMeasure from
 * the padded width, bar count and spacing.
 */
package com.obreren.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 语音输入柱状View
 */
public class AudioWaveView extends View {
    /**
     * 长方形宽度
     */
    private float rectWidth;
    /**
     * 长方形间隔距离
     */
    private int space;
    /**
     * View总宽度
     */
    private int viewWidth;
    /**
     * View总高度
     */
    private int viewHeight;
    /**
     * 长方形个数
     */
    private int columnCount;
    /**
     * 长方形最小高度
     */
    private int minHeight;

    /**
     * 是否动画
     */
    private boolean isAnim;

    private Paint paint;
    private RectF rectF;
    private Random random;
    /**
     * Default bar heights in dp, one per bar.
     */
    private static final int[] SHORT_ARRAY = new int[]{10, 6, 9, 13, 20, 8, 10, 12, 9};
    @SuppressWarnings("unused")
    private static final int[] LONG_ARRAY = new int[]{16, 12, 26, 14, 8, 14, 16, 14, 12, 22, 8, 10, 16, 14, 14, 10, 14, 18, 12, 16, 12, 20, 10, 14, 10, 22, 14, 6, 12, 18, 14, 8, 18, 22, 16, 16, 10, 16, 8, 12};
    /**
     * onDraw indexes this array for each column, so columnCount must match its length.
     */
    private int[] heightArray = SHORT_ARRAY;

    public AudioWaveView(Context context) {
        super(context);
        columnCount = SHORT_ARRAY.length;
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = SHORT_ARRAY.length;
        init();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void showShortArray(String color) {
        heightArray = SHORT_ARRAY;
        columnCount = heightArray.length;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setArray(int[] heightArray, String color) {
        this.heightArray = heightArray;
        // Bar width is not recomputed until the next onMeasure, because nothing here requests a
        // layout.
        columnCount = this.heightArray.length;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void startAnim() {
        isAnim = true;
        // Each run posts a redraw message and schedules itself again; stopAnim breaks the loop by
        // removing all pending callbacks.
        handler.postDelayed(() -> {
            handler.sendEmptyMessage(100);
            startAnim();
        }, 100);
    }

    public void stopAnim() {
        isAnim = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Uses integer division before the float assignment: a width of 300 with 9 bars and a
        // space of 12 gives (300-108)/9 = 21.
        rectWidth = (viewWidth - (columnCount * space)) / columnCount;
    }

    private void init() {
        space = dip2px(4);
        minHeight = dip2px(4);

        random = new Random();
        paint = new Paint();
        rectF = new RectF();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#DB94FC"));
    }

    /**
     * 设置长方形间隔距离和最小高度
     *
     * @param space
     * @param minHeight
     */
    public void setSpaceAndMinHeight(int space, int minHeight) {
        // Values in dp are converted to pixels; they take effect in width only after the next
        // measure pass.
        this.space = dip2px(space);
        this.minHeight = dip2px(minHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float d = rectWidth + space;
        // A radius of half the bar width makes the bar ends fully rounded.
        float cornerValue = rectWidth / 2;

        for (int i = 0; i < columnCount; i++) {
            float random_height;
            if (isAnim) {
                // nextInt throws if viewHeight is not positive; otherwise the height falls between
                // minHeight and viewHeight.
                random_height = Math.max(random.nextInt(viewHeight), minHeight);
            } else {
                random_height = Math.min(viewHeight, dip2px(heightArray[i]));
            }
            // Centres the bar vertically: a view height of 100 and a bar of 40 give top 30.
            int top = (int)(viewHeight - random_height) / 2;
            rectF.set(i * d + getPaddingStart(), top + getPaddingTop(), i * d + getPaddingStart() + rectWidth, top + getPaddingTop() + random_height);
            canvas.drawRoundRect(rectF, cornerValue, cornerValue, paint);
        }

    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4 dp at density 2.75 is 11, plus 0.5, truncated to 11.
        return (int)(dpValue * scale + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the animation loop so it stops posting once the view leaves the window.
        stopAnim();
    }

    /**
     * Any message it receives triggers a redraw.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
}
