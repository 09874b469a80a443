// Stands in for com.daasuu.bl.BubbleLayout (com.daasuu:BubbleLayout, not served): a FrameLayout drawn as a speech bubble.
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout painted as a rounded bubble with a triangular arrow on one side. The arrow side
 * gets extra padding (the arrow's height) and every side the stroke width, so the children sit
 * inside the bubble. XML attributes: bl_arrowWidth, bl_arrowHeight, bl_arrowPosition,
 * bl_cornersRadius, bl_bubbleColor, bl_strokeWidth, bl_strokeColor, bl_arrowDirection
 * (left, right, top, bottom, or the *_center forms, which centre the arrow on its side).
 */
public class BubbleLayout extends FrameLayout {

    private static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3,
            LEFT_CENTER = 4, RIGHT_CENTER = 5, TOP_CENTER = 6, BOTTOM_CENTER = 7;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private float mCornersRadius;
    private float mStrokeWidth;
    private int mBubbleColor;
    private int mStrokeColor;
    private int mArrowDirection;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout, defStyleAttr, 0);
        mArrowWidth = a.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, 8 * density);
        mArrowHeight = a.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, 8 * density);
        mArrowPosition = a.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, 12 * density);
        mCornersRadius = a.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 0);
        mBubbleColor = a.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE);
        mStrokeWidth = a.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, 0);
        mStrokeColor = a.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.GRAY);
        mArrowDirection = a.getInt(R.styleable.BubbleLayout_bl_arrowDirection, LEFT);
        a.recycle();
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        addBubblePadding();
    }

    /** Sets the bubble's fill colour and redraws. */
    public BubbleLayout setBubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        invalidate();
        return this;
    }

    /** Moves the arrow to this many pixels from the start (left or top) of its side and redraws. */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    /** As {@link #setArrowPosition(float)}, for a whole number of pixels. */
    public BubbleLayout setArrowPosition(int arrowPosition) {
        return setArrowPosition((float) arrowPosition);
    }

    private void addBubblePadding() {
        int s = (int) Math.ceil(mStrokeWidth);
        int arrow = (int) Math.ceil(mArrowHeight);
        int l = getPaddingLeft() + s, t = getPaddingTop() + s, r = getPaddingRight() + s, b = getPaddingBottom() + s;
        switch (mArrowDirection) {
            case LEFT:
            case LEFT_CENTER:
                l += arrow;
                break;
            case RIGHT:
            case RIGHT_CENTER:
                r += arrow;
                break;
            case TOP:
            case TOP_CENTER:
                t += arrow;
                break;
            default:
                b += arrow;
                break;
        }
        setPadding(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float half = mStrokeWidth / 2f;
        mRect.set(half, half, w - half, h - half);
        boolean horizontalSide = mArrowDirection == TOP || mArrowDirection == TOP_CENTER
                || mArrowDirection == BOTTOM || mArrowDirection == BOTTOM_CENTER;
        float sideLength = horizontalSide ? w : h;
        boolean centered = mArrowDirection >= LEFT_CENTER;
        float start = centered ? (sideLength - mArrowWidth) / 2f : mArrowPosition;
        start = Math.max(0, Math.min(start, sideLength - mArrowWidth));
        float end = start + mArrowWidth, mid = start + mArrowWidth / 2f;

        Path arrow = new Path();
        switch (mArrowDirection) {
            case LEFT:
            case LEFT_CENTER:
                mRect.left += mArrowHeight;
                arrow.moveTo(mRect.left + 1, start);
                arrow.lineTo(half, mid);
                arrow.lineTo(mRect.left + 1, end);
                break;
            case RIGHT:
            case RIGHT_CENTER:
                mRect.right -= mArrowHeight;
                arrow.moveTo(mRect.right - 1, start);
                arrow.lineTo(w - half, mid);
                arrow.lineTo(mRect.right - 1, end);
                break;
            case TOP:
            case TOP_CENTER:
                mRect.top += mArrowHeight;
                arrow.moveTo(start, mRect.top + 1);
                arrow.lineTo(mid, half);
                arrow.lineTo(end, mRect.top + 1);
                break;
            default:
                mRect.bottom -= mArrowHeight;
                arrow.moveTo(start, mRect.bottom - 1);
                arrow.lineTo(mid, h - half);
                arrow.lineTo(end, mRect.bottom - 1);
                break;
        }
        arrow.close();
        mPath.reset();
        mPath.addRoundRect(mRect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        mPath.op(arrow, Path.Op.UNION);

        mFillPaint.setColor(mBubbleColor);
        canvas.drawPath(mPath, mFillPaint);
        if (mStrokeWidth > 0) {
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawPath(mPath, mStrokePaint);
        }
        super.onDraw(canvas);
    }
}
