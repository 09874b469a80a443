// Stands in for NewbieGuide's com.app.hubert.guide.model.HighLight (com.github.huburt-Hu:NewbieGuide, not served).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view left visible through a guide page, in a shape, grown by padding px (shrunk when negative). */
public class HighLight {

    public enum Shape {
        CIRCLE
    }

    private final View mView;
    private final Shape mShape;
    private final int mPadding;

    public HighLight(View view, Shape shape, int padding) {
        mView = view;
        mShape = shape;
        mPadding = padding;
    }

    public Shape getShape() {
        return mShape;
    }

    /** Whether the view has been laid out (before that it has no place to show). */
    public boolean isLaidOut() {
        return mView != null && mView.isLaidOut();
    }

    /**
     * The view's bounds plus padding, relative to a layout at (originX, originY) in the window;
     * null while the view is not laid out or not shown.
     */
    public RectF getRectF(int originX, int originY) {
        if (!isLaidOut() || !mView.isShown()) {
            return null;
        }
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        float left = location[0] - originX, top = location[1] - originY;
        return new RectF(left - mPadding, top - mPadding,
                left + mView.getWidth() + mPadding, top + mView.getHeight() + mPadding);
    }
}
