/*
 * Rebuilds all of its child views from the TagAdapter when setAdapter is called and whenever the
 * adapter calls back through refreshTags.
 */
package com.quatalio.baselibrary.view.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：设置 TagAdapter 后按数据生成标签并自动换行排列
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        // Passing null clears every tag. An adapter replaced here still holds its reference to
        // this layout.
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        refreshTags();
    }

    @SuppressWarnings("unchecked")
    void refreshTags() {
        // Every refresh removes every child and creates each tag again through getView. A null
        // view for a position is skipped, so that item shows no tag.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag != null) {
                addView(tag);
            }
        }
    }
}
