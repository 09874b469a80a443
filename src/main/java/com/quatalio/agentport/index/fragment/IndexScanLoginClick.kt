/*
 * Click handler that requests the camera permission through mainActivity and lets
 * IndexScanLoginPermissionCallback react; nothing happens while mainActivity is null.
 */
package com.quatalio.agentport.index.fragment

import android.view.View

class IndexScanLoginClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            mainActivity?.apply {
                ApplyForPermission(IndexScanLoginPermissionCallback(fragment), "android.permission.CAMERA")
            }
        }
    }
}
