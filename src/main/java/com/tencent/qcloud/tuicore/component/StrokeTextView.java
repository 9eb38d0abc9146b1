/*
 * Draws text with an outline by keeping a second TextView whose paint only strokes the glyphs.
 * Layout params, measure specs, layout bounds and text are all copied onto that view, and it is
 * drawn onto the same canvas before this view's own filled text. The filled glyphs then sit on top
 * of the stroke, so only the stroke's outer edge shows.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tuicore.R;

/**
 * 带描边的字体View，描边由一个叠在下面绘制的内部TextView完成
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * Set to null again by this initializer once the super constructor returns, so any view that
     * setText created during super() is dropped and the constructor assigns the real one.
     */
    private TextView outlineTextView = null;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attrs and style so it picks up the same XML text attributes as this
        // view.
        outlineTextView = new TextView(context, attrs, defStyle);
        init(attrs);
    }

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        int outlineColor = a.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE);
        // With no attribute set, the default of 2 is in raw pixels, not dp.
        float strokeWidth = a.getDimension(R.styleable.StrokeTextView_stroke_width, 2);
        a.recycle();

        TextPaint paint = outlineTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);  //设置描边宽度
        paint.setStyle(Paint.Style.STROKE);  //对文字只描边
        outlineTextView.setTextColor(outlineColor);  //设置描边颜色
        // Gravity is copied only once here.
        outlineTextView.setGravity(getGravity());
    }

    /**
     * Sharing the params keeps the outline view the same size as this view.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Same specs, so the outline's measured size matches and its glyphs line up with the fill.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // called from the super constructor before outlineTextView is assigned
        if (outlineTextView == null) {
            outlineTextView = new AppCompatTextView(getContext());
        }
        // Only the characters are forwarded; the outline view keeps its default buffer type.
        outlineTextView.setText(text);
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the stroke is drawn first and the fill over it, so the fill covers
        // the inner half of the stroke.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }
}
