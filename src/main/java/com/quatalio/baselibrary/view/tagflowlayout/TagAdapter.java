/*
 * Supplies TagFlowLayout with a count, the items and one view per item. The layout links itself
 * through attach, so notifyDataChanged can rebuild every tag.
 */
package com.quatalio.baselibrary.view.tagflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标签适配器：为每条数据生成一个标签控件，交给 TagFlowLayout 排列
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        // A list is kept by reference, so changes the caller makes to it appear after
        // notifyDataChanged. An array is copied, so later edits to that array do not appear.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(datas));
    }

    void attach(TagFlowLayout layout) {
        this.flowLayout = layout;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * 数据改变后重新生成标签
     */
    public void notifyDataChanged() {
        // Before the adapter is set on a layout, this call does nothing.
        if (flowLayout != null) {
            flowLayout.refreshTags();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
