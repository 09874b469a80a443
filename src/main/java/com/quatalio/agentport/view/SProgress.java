/*
 * Draws a rounded grey track across the whole view and, over it, an orange rounded bar whose width
 * is progress percent of the view width. setProgress clamps the value and invalidates, so onDraw
 * repaints with it.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角条形进度（0-100），网店数据里的占比条
 */
public class SProgress extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One RectF is reused for both shapes on every draw.
     */
    private final RectF rect = new RectF();
    private float progress;

    public SProgress(Context context) {
        this(context, null);
    }

    public SProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0xFFF2F2F2);
        progressPaint.setColor(0xFFFF6A00);
    }

    public void setProgress(float progress) {
        // A value of 150 becomes 100 and -5 becomes 0, so the bar never leaves the track.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(double progress) {
        setProgress((float) progress);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as the corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        if (progress > 0) {
            // For example, progress 40 on a 300 px wide view gives a 120 px bar.
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
