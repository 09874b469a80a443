/*
 * ScrollView that passes every scroll position change to one optional listener after the
 * superclass has handled it, with the new and previous horizontal and vertical offsets.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView（页面按滚动距离渐变标题栏）
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(MyScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * A single slot: setting a new listener replaces the old one, and null stops callbacks.
     */
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }
}
