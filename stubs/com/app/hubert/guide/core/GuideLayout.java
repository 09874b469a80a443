// Part of the stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the overlay of one guide page.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Covers the window with the page's background colour, leaves the highlighted views visible
 * through holes of their shape, and shows the page's layout on top. The page closes (onDone) on a
 * click on one of its dismiss views, or anywhere when it is everywhere-cancelable; touches never
 * reach the screen beneath.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    private final GuidePage mPage;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mLocation = new int[2];

    GuideLayout(Context context, GuidePage page, final Runnable onDone) {
        super(context);
        mPage = page;
        setWillNotDraw(false);
        setClickable(true);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone.run();
            }
        };
        if (page.isEverywhereCancelable()) {
            setOnClickListener(close);
        }
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(content);
            for (int id : page.getClickToDismissIds()) {
                View v = content.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(close);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mPage.getBackgroundColor());
        getLocationInWindow(mLocation);
        for (HighLight highLight : mPage.getHighLights()) {
            RectF r = highLight.getRectF(mLocation[0], mLocation[1]);
            if (r == null) {
                if (!highLight.isLaidOut()) {
                    // the view is not laid out yet: look again shortly
                    postInvalidateDelayed(50);
                }
                continue;
            }
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2f, mClearPaint);
            }
        }
        canvas.restoreToCount(layer);
        super.onDraw(canvas);
    }
}
