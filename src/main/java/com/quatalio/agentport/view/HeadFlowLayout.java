/*
 * Rebuilds a horizontal row of at most five 24dp circular avatars from a URL list. Each avatar has
 * a 1dp white border and is pulled 8dp left over the one before it, and Glide loads it with the
 * same placeholder for loading and failure. A new call clears the previous avatars first, and a
 * null or empty list leaves the row empty.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.quatalio.agentport.R;

import java.util.List;

/**
 * 一排叠放的圆形头像（最近访客等），后一个压住前一个的一部分
 */
public class HeadFlowLayout extends LinearLayout {

    /** 最多显示的头像数 */
    private static final int MAX_COUNT = 5;

    public HeadFlowLayout(Context context) {
        this(context, null);
    }

    public HeadFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Density conversion truncated to whole pixels: 24dp at density 2.75 gives 66 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = dp(24);
        // A list of eight URLs shows only the first five.
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(getContext());
            imageView.setCircle(true);
            imageView.setBorderWidth(dp(1));
            imageView.setBorderColor(0xFFFFFFFF);
            LayoutParams params = new LayoutParams(size, size);
            // Every avatar but the first gets the negative margin, so it covers the right edge of
            // the avatar before it.
            if (i > 0) {
                params.leftMargin = -dp(8);
            }
            addView(imageView, params);
            Glide.with(getContext()).load(urls.get(i))
                    .apply(new RequestOptions().placeholder(R.mipmap.empty_head_pic).error(R.mipmap.empty_head_pic))
                    .into(imageView);
        }
    }
}
