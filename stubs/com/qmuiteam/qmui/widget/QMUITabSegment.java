// Stands in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUITabSegment, which the served qmui 2.0.1 no longer has (its tab bar moved to widget.tab); built on that 2.0.1 tab bar.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;

/**
 * The 1.x tab bar API over QMUI 2.x's {@link com.qmuiteam.qmui.widget.tab.QMUITabSegment}:
 * tabs are described by {@link Tab} (text, normal/selected colours, text size) and turned into
 * 2.x tabs when added; the indicator is described by the 1.x setters (shown or not, drawable,
 * top or bottom, content width or tab width). Paging, selection, modes and listeners are 2.x's.
 */
public class QMUITabSegment extends com.qmuiteam.qmui.widget.tab.QMUITabSegment {

    public static final int MODE_FIXED = QMUIBasicTabSegment.MODE_FIXED;

    private boolean mHasIndicator = true;
    private Drawable mIndicatorDrawable;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;

    public QMUITabSegment(Context context) {
        super(context);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a tab built from the 1.x description, after the ones already there. */
    public QMUITabSegment addTab(Tab tab) {
        QMUITabBuilder builder = tabBuilder().setText(tab.mText);
        if (tab.mHasColor) {
            builder.setColor(tab.mNormalColor, tab.mSelectedColor);
        }
        if (tab.mTextSize > 0) {
            builder.setTextSize(tab.mTextSize, tab.mTextSize);
        }
        addTab(builder.build(getContext()));
        return this;
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        applyIndicator();
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        applyIndicator();
    }

    /** @param isTop true draws the indicator above the text, false below it */
    public void setIndicatorPosition(boolean isTop) {
        mIndicatorTop = isTop;
        applyIndicator();
    }

    /** @param indicatorWidthAdjustContent true: as wide as the tab's text; false: as wide as the tab */
    public void setIndicatorWidthAdjustContent(boolean indicatorWidthAdjustContent) {
        mIndicatorWidthAdjustContent = indicatorWidthAdjustContent;
        applyIndicator();
    }

    private void applyIndicator() {
        if (!mHasIndicator) {
            setIndicator(null);
        } else if (mIndicatorDrawable != null) {
            setIndicator(new QMUITabIndicator(mIndicatorDrawable, mIndicatorTop, mIndicatorWidthAdjustContent));
        } else {
            int height = Math.round(2 * getResources().getDisplayMetrics().density);
            setIndicator(new QMUITabIndicator(height, mIndicatorTop, mIndicatorWidthAdjustContent));
        }
        invalidate();
    }

    /** One tab as 1.x describes it: its text, optional normal/selected text colours and text size (px). */
    public static class Tab {
        private final CharSequence mText;
        private boolean mHasColor;
        private int mNormalColor;
        private int mSelectedColor;
        private int mTextSize;

        public Tab(CharSequence text) {
            mText = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            mHasColor = true;
            mNormalColor = normalColor;
            mSelectedColor = selectedColor;
        }

        public void setTextSize(int size) {
            mTextSize = size;
        }
    }
}
