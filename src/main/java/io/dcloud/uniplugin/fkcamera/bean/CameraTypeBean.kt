package io.dcloud.uniplugin.fkcamera.bean

/**
 * @Description 初始化新增类型数据 Bean
 *
 */
data class CameraTypeBean(
    var typeName: String = "",
    var selecte: Boolean = false,
    var typeId: Int = -1,
    var typeIsSolid: Int = 0 //（0.非实心 1.实心）
)
