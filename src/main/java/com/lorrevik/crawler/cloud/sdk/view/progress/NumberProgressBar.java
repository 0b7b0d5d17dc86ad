package com.lorrevik.crawler.cloud.sdk.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面加载进度条：已完成部分、百分比数字、未完成部分
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFF2D7BE5);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF2D7BE5);
        textPaint.setTextSize(10 * density);
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 120 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // A quarter of the view height, but never less than 2 px.
        float barHeight = Math.max(2f, getHeight() / 4f);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // The gap on each side of the number is a quarter of its width.
        float gap = textWidth / 4;
        // The reached bar gets the width left after the number and both gaps. With width 400, text
        // 40 and gaps of 10, 50% ends 170 px past the left padding.
        float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * gap) * progress / MAX;
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd,
                centerY + barHeight / 2, reachedPaint);
        float textStart = reachedEnd + gap;
        // Shifting the baseline by half of ascent plus descent centers the digits vertically on
        // centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2,
                textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At 100% the text ends exactly at the right padding, so no unreached part is drawn.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(),
                    centerY + barHeight / 2, unreachedPaint);
        }
    }
}
