package com.quatalio.agentport.index.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 电子名片的一张卡片：type 1 到 3 即卡片样式，也是列表的 item 类型
 */
class VcardBean : MultiItemEntity {
    var type: Int = 1

    override fun getItemType(): Int = type
}
