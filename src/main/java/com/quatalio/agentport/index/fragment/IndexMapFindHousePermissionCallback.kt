/*
 * Stateless callback given to takeLocationPermission by IndexMapFindHouseClick; a false result
 * simply ends there.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.house.activity.startMapFindHouseActivity

/**
 * 地图找房：定位权限授予后打开；未授予时不打开
 */
object IndexMapFindHousePermissionCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            startMapFindHouseActivity()
        }
    }
}
