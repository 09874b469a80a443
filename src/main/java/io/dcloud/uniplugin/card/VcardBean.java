/*
 * Card style entry whose type doubles as the item view type, so a multi-type adapter chooses one
 * layout per type value.
 */
package io.dcloud.uniplugin.card;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 名片样式：type 1~3 对应三种名片布局
 */
public class VcardBean implements MultiItemEntity {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
