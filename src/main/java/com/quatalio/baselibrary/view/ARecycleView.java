/*
 * Adds no behaviour to RecyclerView. Each constructor passes straight to the matching super
 * constructor, and layout inflation uses the forms that take attributes.
 */
package com.quatalio.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表控件（RecyclerView），布局中以自定义标签引用
 */
public class ARecycleView extends RecyclerView {

    public ARecycleView(Context context) {
        super(context);
    }

    public ARecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ARecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
