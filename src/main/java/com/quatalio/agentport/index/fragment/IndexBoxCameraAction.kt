/*
 * Requests camera, external-storage write, and coarse and fine location permissions through the
 * main activity, handing the result to IndexBoxCameraPermissionCallback; nothing is requested
 * while mainActivity is null.
 */
package com.quatalio.agentport.index.fragment


class IndexBoxCameraAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity?.apply {
            this.ApplyForPermission(IndexBoxCameraPermissionCallback(fragment),
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
        }
    }

}
