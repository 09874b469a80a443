/*
 * Lays out FilterView children in a row and keeps at most one of them open. Each FilterView that
 * is added gets this group. Before its popup shows, it calls onFilterExpanding, which closes the
 * others. After the popup shows it calls onFilterExpanded, and when the popup is dismissed it
 * calls onFilterClosed. Each of these last two reaches the listener only if one is set.
 */
package io.dcloud.uniplugin.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 横向筛选栏：其中的 FilterView 同时只展开一个，展开、收起时通知 OnFilterViewListener
 */
public class FilterGroupView extends LinearLayout {

    public interface OnFilterViewListener {
        void onExpanded(FilterGroupView groupView, FilterView filterView);

        void onClose(FilterGroupView groupView, FilterView filterView);
    }

    private OnFilterViewListener listener;

    public FilterGroupView(Context context) {
        this(context, null);
    }

    public FilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnFilterViewListener(OnFilterViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof FilterView) {
            ((FilterView) child).setGroup(this);
            // Width 0 with weight 1 splits the row evenly. For example, three filters on a 900 px
            // row get 300 px each.
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    void onFilterExpanding(FilterView filterView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The filter that is expanding is skipped, so only its siblings close.
            if (child instanceof FilterView && child != filterView) {
                ((FilterView) child).close();
            }
        }
    }

    void onFilterExpanded(FilterView filterView) {
        if (listener != null) {
            listener.onExpanded(this, filterView);
        }
    }

    void onFilterClosed(FilterView filterView) {
        if (listener != null) {
            listener.onClose(this, filterView);
        }
    }
}
