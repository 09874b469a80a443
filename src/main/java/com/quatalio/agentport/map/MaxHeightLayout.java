/*
 * A LinearLayout that caps its own height at a limit fixed once during construction. initAttrs
 * reads an optional ratio and an optional pixel height from the MaxHeightView attributes. init
 * then turns them into mMaxHeight, the smaller of the given height and the ratio times the screen
 * height. onMeasure clamps each height spec to that limit before LinearLayout measures the
 * children.
 */
package com.quatalio.agentport.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quatalio.agentport.R;

public class MaxHeightLayout extends LinearLayout {

    // 默认的最大高度（屏幕高度的百分比）
    private static final float DEFAULT_MAX_RATIO   = 0.6f;
    /**
     * Zero or less means no explicit height was given, so init uses the ratio alone.
     */
    private static final float DEFAULT_MAX_HEIGHT = 0;

    /**
     * Both fields must be final before init reads them, which is why the attribute constructors
     * call initAttrs first.
     */
    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightLayout(Context context)
    {
        super(context);
        init();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    private void init(){
        // Example: a 2000 px screen with ratio 0.6 gives 1200; an XML height of 1500 is cut to
        // 1200, while 800 stays 800.
        if (mMaxHeight <= 0 ) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }

    }

    private int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Height of the default display in pixels, the same unit that getDimension returns.
        return wm.getDefaultDisplay().getHeight();
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightView);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);
            // 1: 最大比例, 0: 最大高度
            if (attr == 1)
            {
                mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);
            } else if(attr == 0){
                mMaxHeight = a.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) { // 精确值模式
            if (size > mMaxHeight) {// 当前的高度比最高的高，则用最大高度
                size = (int) mMaxHeight;
            }
        }
        // An unbounded parent would let the layout grow freely, so the spec becomes AT_MOST the
        // limit; the int cast drops any fraction, so 1200.6 becomes 1200.
        if (mode == MeasureSpec.UNSPECIFIED) {// 尺寸不确定模式
            size = (int) mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST) { // 最大值模式
            if (size > mMaxHeight) {
                size = (int) mMaxHeight;
            }
        }
        // An EXACTLY spec keeps its mode, so it stays exact at the capped size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

}
