package io.dcloud.uniplugin.fkcamera.bean

/**
 * @Description 图片标题
 *
 */
data class PicHead(
    val date: String,
    var name: String
)
