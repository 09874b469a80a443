package com.quatalio.agentport.utils.constants

/**
 * 首页数据采集工具
 */
object IndexBoxMenu {
    /** 电子名片 */
    const val ECard = 0

    /** 营销素材 */
    const val MarketingFodder = 1

    /** 房看录 */
    const val FangKanCamera = 2

    /** 带看直播 */
    const val TakeLookVideo = 3

    /** 计算器 */
    const val Calculator = 4

    /** 水印相机 */
    const val WatermarkCamera = 5
}
