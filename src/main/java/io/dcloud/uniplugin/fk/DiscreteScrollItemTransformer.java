package io.dcloud.uniplugin.fk;

import android.view.View;

/**
 * 按条目离中心的距离变换条目；position 为 0 表示居中，±1 表示相邻一格
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
