/*
 * Shows a title and toggles a dropdown popup when clicked. The popup exists only after
 * setExpandedView, so before that expand does nothing and isExpanded is false. expand asks the
 * group to close the other filters, then shows the popup below the group (or below this view if
 * there is no group), then reports it open. A close, whether from close() or a touch outside, goes
 * through the popup's dismiss listener, which reports it closed.
 */
package io.dcloud.uniplugin.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 筛选栏的一项：显示标题（txtName），点击后在筛选栏下方展开 setExpandedView 给出的面板，再点或 close 收起。
 * 展开、收起通知所在的 FilterGroupView。
 */
public class FilterView extends LinearLayout {
    public TextView txtName;
    private View expandedView;
    private PopupWindow popupWindow;
    private FilterGroupView group;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        txtName = new TextView(context);
        txtName.setTextColor(Color.parseColor("#333333"));
        // Reads android:text from the layout XML, so the title can be set there; getText(0) is
        // null when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        txtName.setText(array.getText(0));
        array.recycle();
        addView(txtName, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (isExpanded()) {
                close();
            } else {
                expand();
            }
        });
    }

    void setGroup(FilterGroupView group) {
        this.group = group;
    }

    /** 展开时显示的面板 */
    public void setExpandedView(View view) {
        this.expandedView = view;
        // The last argument true makes the popup focusable, and it is as wide as its parent.
        // Calling this again builds a new popup for the new view.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (group != null) {
                group.onFilterClosed(this);
            }
        });
    }

    public View getExpandedView() {
        return expandedView;
    }

    public boolean isExpanded() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void expand() {
        if (popupWindow == null || isExpanded()) {
            return;
        }
        if (group != null) {
            group.onFilterExpanding(this);
        }
        // Anchoring on the group drops the panel below the whole filter row rather than under this
        // single cell.
        popupWindow.showAsDropDown(group != null ? group : this);
        if (group != null) {
            group.onFilterExpanded(this);
        }
    }

    public void close() {
        if (isExpanded()) {
            popupWindow.dismiss();
        }
    }
}
