/*
 * Click handler that asks the fragment's mainActivity for location permission, passing the shared
 * IndexMapFindHousePermissionCallback object; it does nothing while mainActivity is null.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.takeLocationPermission

class IndexMapFindHouseClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            mainActivity?.apply {
                takeLocationPermission(IndexMapFindHousePermissionCallback)
            }
        }
    }
}
