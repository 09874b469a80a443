/*
 * Integer ids for the area, business district, metro and building tag layers; the value 3 is
 * skipped.
 */
package com.quatalio.agentport.house.bean

object LayerId {
    /**
     * 区域标签
     */
    const val AreaLayerId = 1
    /**
     * 商圈标签
     */
    const val ShangQuanLayerId = 2
    /**
     * 地铁
     */
    const val MetroLayerId = 4
    /**
     * 楼盘
     */
    const val BuildingLayerId = 5
}
