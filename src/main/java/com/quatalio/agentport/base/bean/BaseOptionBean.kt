/*
 * Holds one selectable option that Gson fills from JSON, with child options nested in subParam to
 * form a tree; being Serializable, the whole tree can be serialized with it.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Desc: 基础 选项结构
 */
data class BaseOptionBean(
    @SerializedName("SubParam")
    var subParam: MutableList<BaseOptionBean> = arrayListOf(),
    // tips
    @SerializedName("Text")
    var text: String = "",
    // value
    @SerializedName("Value")
    var value: String = "",
    var flag: Boolean = false,
    // 1 被选中;
    //默认0 未选中 >0 为多选被选中的可排序index
    @SerializedName("IsSelected")
    var isSelected: Int = 0,

    //地址使用
    @SerializedName("Latitude")
    val lat: Double = 0.0,
    @SerializedName("Longitude")
    val lon: Double = 0.0

) : Serializable{

    // 坐标保持默认值，只设置选项字段
    constructor(
        subParam: MutableList<BaseOptionBean>,
        text: String,
        value: String,
        flag: Boolean,
        isSelected: Int
    ) : this() {
        // The delegation to this() has already applied every default, so these assignments just
        // overwrite the five vars; lat and lon are val and keep 0.0.
        this.subParam = subParam
        this.text = text
        this.value = value
        this.flag = flag
        this.isSelected = isSelected
    }

    //最后一级使用
    var parentValue: String = ""
    /**
     * These body properties are left out of equals, hashCode, copy and toString.
     */
    var parentText: String = ""
}
