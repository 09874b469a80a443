/*
 * Draws its image center-cropped and shifted horizontally by progress times half the width by
 * which the height-scaled image overflows the view, so the hidden side margins come into view as
 * progress moves between -1 and 1. While attached, the view is registered with GyroscopeManager,
 * which pushes each new progress through updateProgress.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 随手机左右转动平移的全景图：图片按高度铺满，比控件宽的部分随 GyroscopeManager 的角度左右移动
 */
public class GyroscopeImageView extends AppCompatImageView {

    /** -1（最左）到 1（最右） */
    private float progress;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Called by GyroscopeManager on each sensor event; invalidate schedules the shifted redraw.
     */
    void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GyroscopeManager.getInstance().addView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        GyroscopeManager.getInstance().removeView(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || getHeight() == 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // View 1080x600 and image 3000x1000 give scale 0.6, imageWidth 1800 and maxOffset 360, so
        // progress 0.5 shifts 180 px right; an image no wider than the view gets offset 0.
        float scale = (float) getHeight() / drawable.getIntrinsicHeight();
        float imageWidth = drawable.getIntrinsicWidth() * scale;
        float maxOffset = Math.max(0, (imageWidth - getWidth()) / 2f);
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(progress * maxOffset, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
