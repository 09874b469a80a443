// Stands in for com.luck.picture.lib.widget.longimage.ImageViewState, bundled in PictureSelector 2.2.x (JitPack only, not served).
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/**
 * Where a SubsamplingScaleImageView starts: its scale (view px per image px) and the image point
 * to centre (moved as little as needed to keep the view covered), with the image's orientation
 * in degrees (the view shows images as stored, orientation 0).
 */
public class ImageViewState {
    private final float mScale;
    private final float mCenterX;
    private final float mCenterY;
    private final int mOrientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        mScale = scale;
        mCenterX = center.x;
        mCenterY = center.y;
        mOrientation = orientation;
    }

    public float getScale() {
        return mScale;
    }

    public PointF getCenter() {
        return new PointF(mCenterX, mCenterY);
    }

    public int getOrientation() {
        return mOrientation;
    }
}
