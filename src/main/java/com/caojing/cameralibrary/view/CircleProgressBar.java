/*
 * Draws the record button: a filled centre disc that is white when idle and red while recording, a
 * light-grey ring around it, and a red arc over the ring that grows with progress. setProgress
 * clamps its value to 0–100, and setRecording(false) sets progress back to 0. Both redraw the
 * view. All sizes come from the smaller side of the view at draw time.
 */
package com.caojing.cameralibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录像按钮：白色圆钮，录制时外圈按进度（0~100）画红色圆弧
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean recording;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        if (!recording) {
            progress = 0f;
        }
        invalidate();
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // For a 120 px view, stroke is 10, the disc radius is 60 - 20 = 40, and the ring radius is
        // 55, so the ring's outer edge reaches 60.
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(cx, cy, size / 2f - stroke * 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, size / 2f - stroke / 2, paint);
        if (progress > 0) {
            paint.setColor(Color.RED);
            // The oval is inset by half a stroke so the arc lies exactly over the grey ring.
            oval.set(cx - size / 2f + stroke / 2, cy - size / 2f + stroke / 2, cx + size / 2f - stroke / 2, cy + size / 2f - stroke / 2);
            // The arc starts at 12 o'clock (-90°) and sweeps clockwise 3.6° per percent, so 50
            // draws a half circle.
            canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
        }
    }
}
