// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (com.github.PhilJay:MPAndroidChart, not served): a view that draws the slices on its Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A pie (or ring) chart. Slices start at the top and go clockwise, each taking its share of the
 * sum of the values. With the hole enabled the middle is a circle of holeColor (holeRadius, in
 * percent of the pie's radius), ringed by a translucent circle (transparentCircleRadius percent,
 * seen where it is larger than the hole), and the centre text is written in the hole. Values are
 * written on the slices (as percentages with usePercentValues) when the data asks for it, and the
 * legend lists the slices' colours and labels under the pie. With rotation enabled a drag turns
 * the pie; with highlight-per-tap a tap moves the slice out by the data set's selection shift.
 */
public class PieChart extends View {

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();
    /**
     * Kept only for getDescription(); this stub never draws it, while the library's chart draws
     * the enabled description's text on the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Set<Integer> mHighlighted = new HashSet<>();
    private final float mDensity;

    private PieData mData;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;

    private float mTouchStartAngle;
    private float mTouchStartRotation;
    private float mDownX, mDownY;
    private boolean mDragging;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextSize(13 * mDensity);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(12 * mDensity);
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
        mHighlighted.clear();
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** @param sizeDp the centre text's size in dp (spans in the text may change parts of it) */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(sizeDp * mDensity);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** @param percent the hole's radius in percent of the pie's radius */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** @param alpha 0..255 */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    /** @param percent the translucent circle's radius in percent of the pie's radius */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Highlights these slices (x = entry index); null or empty clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted.clear();
        if (highs != null) {
            for (Highlight h : highs) {
                if (h != null) {
                    mHighlighted.add((int) h.getX());
                }
            }
        }
        invalidate();
    }

    private float legendHeight() {
        if (!mLegend.isEnabled() || mData == null || mData.getDataSet().getEntryCount() == 0) {
            return 0;
        }
        return mValuePaint.getTextSize() * 1.6f;
    }

    private boolean computeCircle() {
        if (mData == null) {
            return false;
        }
        float shift = mData.getDataSet().getSelectionShift() * mDensity;
        float left = getPaddingLeft() + shift, top = getPaddingTop() + shift;
        float right = getWidth() - getPaddingRight() - shift;
        float bottom = getHeight() - getPaddingBottom() - shift - legendHeight();
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return false;
        }
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data, or without room for the circle, this stub draws nothing, while the
        // library's chart writes its no-data text instead.
        if (!computeCircle()) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = mCircle.width() / 2f, cx = mCircle.centerX(), cy = mCircle.centerY();
        float shift = set.getSelectionShift() * mDensity;
        float gapAngle = (float) Math.toDegrees(set.getSliceSpace() * mDensity / radius);

        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            float drawSweep = sweep - (set.getEntryCount() > 1 ? gapAngle : 0);
            if (drawSweep > 0) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                float dx = 0, dy = 0;
                if (mHighlighted.contains(i)) {
                    dx = (float) Math.cos(mid) * shift;
                    dy = (float) Math.sin(mid) * shift;
                }
                mSlicePaint.setColor(set.getColor(i));
                canvas.save();
                canvas.translate(dx, dy);
                canvas.drawArc(mCircle, angle + (sweep - drawSweep) / 2f, drawSweep, true, mSlicePaint);
                canvas.restore();
            }
            angle += sweep;
        }

        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadius / 100f;
            float hole = radius * mHoleRadius / 100f;
            if (transparent > hole) {
                mHolePaint.setColor(mTransparentCircleColor);
                mHolePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, transparent, mHolePaint);
            }
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mHolePaint);
        }

        // Only values are written on the slices, in fixed white 13 dp text with one decimal; the
        // library's chart also draws each entry's label on its slice by default and uses the data
        // set's value colour, size and formatter.
        if (mData.isDrawValuesEnabled() && sum > 0) {
            float inner = mDrawHole ? radius * mHoleRadius / 100f : 0;
            float labelRadius = (radius + inner) / 2f;
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getValue();
                float sweep = Math.abs(value) / sum * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                String text = mUsePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(value) / sum * 100f)
                        : String.format(Locale.getDefault(), "%.1f", value);
                canvas.drawText(text, cx + (float) Math.cos(mid) * labelRadius,
                        cy + (float) Math.sin(mid) * labelRadius - (mValuePaint.ascent() + mValuePaint.descent()) / 2f,
                        mValuePaint);
                angle += sweep;
            }
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            float inner = mDrawHole ? radius * mHoleRadius / 100f : radius;
            int width = Math.max(1, (int) (inner * 2 * 0.8f));
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        // Only the legend's enabled flag is read: the entries are drawn as one unwrapped row of
        // squares along the bottom edge, without the library's legend position, form, orientation
        // or wrapping settings.
        if (legendHeight() > 0) {
            TextPaint labelPaint = new TextPaint(mValuePaint);
            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float box = labelPaint.getTextSize() * 0.7f;
            float x = getPaddingLeft() + 4 * mDensity;
            float baseline = getHeight() - getPaddingBottom() - labelPaint.descent();
            for (int i = 0; i < set.getEntryCount(); i++) {
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, baseline - box, x + box, baseline, mSlicePaint);
                x += box + 3 * mDensity;
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && label.length() > 0) {
                    canvas.drawText(label, x, baseline, labelPaint);
                    x += labelPaint.measureText(label);
                }
                x += 8 * mDensity;
            }
        }
    }

    /** The angle (degrees, 0 = 3 o'clock, clockwise) of a point seen from the pie's centre. */
    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - mCircle.centerY(), x - mCircle.centerX()));
        return (float) ((a + 360) % 360);
    }

    /** The index of the slice under a point, or -1. */
    private int sliceAt(float x, float y) {
        float dx = x - mCircle.centerX(), dy = y - mCircle.centerY();
        float radius = mCircle.width() / 2f;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        if (dist > radius || (mDrawHole && dist < radius * mHoleRadius / 100f)) {
            return -1;
        }
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float a = ((angleOf(x, y) - mRotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (a >= start && a < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((!mRotationEnabled && !mHighlightPerTap) || !computeCircle()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                mTouchStartAngle = angleOf(x, y);
                mTouchStartRotation = mRotationAngle;
                getParent().requestDisallowInterceptTouchEvent(mRotationEnabled);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(x - mDownX, y - mDownY) > slop) {
                    mDragging = true;
                }
                if (mDragging && mRotationEnabled) {
                    // The pie turns only while the finger moves and stops on release; the
                    // library's chart by default keeps turning after a fling and slows down.
                    mRotationAngle = ((mTouchStartRotation + angleOf(x, y) - mTouchStartAngle) % 360 + 360) % 360;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTap) {
                    int index = sliceAt(x, y);
                    if (index >= 0 && mHighlighted.contains(index)) {
                        mHighlighted.clear();
                    } else {
                        mHighlighted.clear();
                        if (index >= 0) {
                            mHighlighted.add(index);
                        }
                    }
                    invalidate();
                }
                if (!mDragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
