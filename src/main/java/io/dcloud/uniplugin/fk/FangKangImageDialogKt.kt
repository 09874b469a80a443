@file:JvmName("FangKangImageDialogKt")

package io.dcloud.uniplugin.fk

/**
 * The fourth entry appears only for house-type images.
 */
val threeItems: java.util.ArrayList<String> =
    arrayListOf("拍摄房勘", "房勘图库", "系统相册", "楼盘字典户型图")
val twoItems: java.util.ArrayList<String> = arrayListOf("拍摄房勘", "房勘图库", "系统相册")
