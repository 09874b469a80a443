package io.dcloud.uniplugin.field.bean

/**
 * 选项
 *
 * @param name 名称
 * @param code 编码
 * @param isCheck 是否选中
 */
data class CheckItemBean(
    var name: String = "",
    var isCheck: Boolean = false,
    var code: Int = 0
)
