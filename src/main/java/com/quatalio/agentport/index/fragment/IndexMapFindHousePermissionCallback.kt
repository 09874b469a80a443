package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.house.activity.startMapFindHouseActivity
import kotlin.jvm.internal.Lambda

/**
 * 地图找房：定位权限授予后打开；未授予时不打开
 */
object IndexMapFindHousePermissionCallback : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            startMapFindHouseActivity()
        }
    }
}
