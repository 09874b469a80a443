/*
 * Holds a type, tag id and content, all defaulted, so no-argument construction works.
 */
package io.dcloud.uniplugin.fkcamera.bean

data class VideoDataInfo(
    /**
     * 类型
     */
    var infoType: Int = 0,

    /**
     * 信息标签Id
     */
    var infoID: String = "",

    /**
     * 信息内容
     */
    var infoContent: String = ""
)
