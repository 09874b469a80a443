// Stands in for com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView, bundled in PictureSelector 2.2.x (JitPack only, not served): shows very large or long images in tiles.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image too large or too long for one bitmap: it is decoded on a background thread in
 * tiles (sub-sampled by powers of two only when the whole image would exceed about 16 million
 * pixels) and the tiles in view are drawn. The image can be dragged, pinched (from fitting the
 * view up to twice its own size, or the start scale if larger) and double-tapped (zoom in, then
 * back to the start scale); it always covers the view where it is larger than the view and is
 * centred where smaller.
 */
public class SubsamplingScaleImageView extends View {
    private static final int MAX_PIXELS = 16 * 1024 * 1024;
    private static final int TILE_SIZE = 1024;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<Rect> mTileRects = new ArrayList<>();
    private final List<Bitmap> mTiles = new ArrayList<>();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private int mGeneration;
    private int mSourceWidth;
    private int mSourceHeight;
    private ImageViewState mPendingState;
    private float mStartScale;
    private float mScale;
    private float mTranslateX;
    private float mTranslateY;
    private boolean mReady;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // No fling is handled, so the image stops when the finger lifts; the library keeps it
            // moving after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!mReady) {
                    return false;
                }
                float oldX = mTranslateX, oldY = mTranslateY;
                mTranslateX -= dx;
                mTranslateY -= dy;
                fitToBounds();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(Math.abs(oldX - mTranslateX) > 0.5f
                            || Math.abs(oldY - mTranslateY) > 0.5f);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mReady) {
                    // Double tap here zooms to the max scale and back to the start scale at once;
                    // the library animates it, zooming by default to scale 1 (one image pixel per
                    // view pixel) and back to the minimum scale.
                    float target = mScale < maxScale() * 0.9f ? maxScale() : mStartScale;
                    zoomTo(target, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** Shows the image, starting at the state's scale and centre. */
    public final void setImage(final ImageSource source, ImageViewState state) {
        final int generation = ++mGeneration;
        mReady = false;
        mPendingState = state;
        recycleTiles();
        invalidate();
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Rect> rects = new ArrayList<>();
                final List<Bitmap> tiles = new ArrayList<>();
                final int[] size = new int[2];
                try {
                    decode(context, source, rects, tiles, size);
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    // A failed decode leaves the view blank without any callback; the library
                    // reports the failure to its OnImageEventListener.
                    for (Bitmap tile : tiles) {
                        tile.recycle();
                    }
                    return;
                }
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != mGeneration) {
                            for (Bitmap tile : tiles) {
                                tile.recycle();
                            }
                            return;
                        }
                        mTileRects.addAll(rects);
                        mTiles.addAll(tiles);
                        mSourceWidth = size[0];
                        mSourceHeight = size[1];
                        mReady = true;
                        applyPendingState();
                        invalidate();
                    }
                });
            }
        }).start();
    }

    /**
     * Every tile is decoded once, up front, at one sample size; the library decodes a
     * low-resolution base layer first and then, as the user zooms, only the tiles in view at the
     * resolution the current scale needs.
     */
    private static void decode(Context context, ImageSource source, List<Rect> rects, List<Bitmap> tiles, int[] size)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open(context)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int w = bounds.outWidth, h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            throw new IOException("not an image");
        }
        int sample = 1;
        while ((long) (w / sample) * (h / sample) > MAX_PIXELS) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        BitmapRegionDecoder decoder;
        try (InputStream in = source.open(context)) {
            decoder = BitmapRegionDecoder.newInstance(in, false);
        } catch (IOException e) {
            decoder = null;
        }
        if (decoder == null) {
            try (InputStream in = source.open(context)) {
                Bitmap whole = BitmapFactory.decodeStream(in, null, options);
                if (whole == null) {
                    throw new IOException("cannot decode");
                }
                rects.add(new Rect(0, 0, w, h));
                tiles.add(whole);
            }
        } else {
            try {
                int step = TILE_SIZE * sample;
                for (int top = 0; top < h; top += step) {
                    for (int left = 0; left < w; left += step) {
                        Rect rect = new Rect(left, top, Math.min(left + step, w), Math.min(top + step, h));
                        Bitmap tile = decoder.decodeRegion(rect, options);
                        if (tile != null) {
                            rects.add(rect);
                            tiles.add(tile);
                        }
                    }
                }
            } finally {
                decoder.recycle();
            }
        }
        size[0] = w;
        size[1] = h;
    }

    private void recycleTiles() {
        for (Bitmap tile : mTiles) {
            tile.recycle();
        }
        mTiles.clear();
        mTileRects.clear();
    }

    private float minScale() {
        return Math.min(getWidth() / (float) mSourceWidth, getHeight() / (float) mSourceHeight);
    }

    private float maxScale() {
        // The max is raised to the start scale when that is larger; the library's default max
        // scale is 2, and a scale taken from a state is clamped to it.
        return Math.max(2f, mStartScale);
    }

    private void applyPendingState() {
        if (!mReady || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The state's orientation is never read, so the image is drawn as stored; the library
        // rotates the image by that orientation.
        float scale = mPendingState != null && mPendingState.getScale() > 0 ? mPendingState.getScale() : minScale();
        mStartScale = Math.max(minScale(), scale);
        mScale = mStartScale;
        float cx = mPendingState != null ? mPendingState.getCenter().x : mSourceWidth / 2f;
        float cy = mPendingState != null ? mPendingState.getCenter().y : mSourceHeight / 2f;
        mTranslateX = getWidth() / 2f - cx * mScale;
        mTranslateY = getHeight() / 2f - cy * mScale;
        fitToBounds();
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        if (!mReady) {
            return;
        }
        float target = Math.max(minScale(), Math.min(scale, maxScale()));
        mTranslateX = focusX - (focusX - mTranslateX) * target / mScale;
        mTranslateY = focusY - (focusY - mTranslateY) * target / mScale;
        mScale = target;
        fitToBounds();
        invalidate();
    }

    private void fitToBounds() {
        float w = mSourceWidth * mScale, h = mSourceHeight * mScale;
        mTranslateX = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0, mTranslateX));
        mTranslateY = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0, mTranslateY));
    }

    /**
     * A size change here goes back to the starting scale and centre; the library keeps the current
     * scale and centre.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mReady) {
            applyPendingState();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mReady) {
            return;
        }
        RectF dst = new RectF();
        for (int i = 0; i < mTiles.size(); i++) {
            Rect s = mTileRects.get(i);
            dst.set(mTranslateX + s.left * mScale, mTranslateY + s.top * mScale,
                    mTranslateX + s.right * mScale, mTranslateY + s.bottom * mScale);
            if (dst.intersects(0, 0, getWidth(), getHeight())) {
                canvas.drawBitmap(mTiles.get(i), null, dst, mPaint);
            }
        }
    }
}
