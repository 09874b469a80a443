package io.dcloud.uniplugin.bean

/**
 * 区域分类普通选择
 */
const val AllText = "全部"
/**
 * Value of the "all" option. BaseAreaAdapter hides the check image for it.
 */
const val AllValue = "-1"
