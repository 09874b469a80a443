package com.quatalio.agentport.index.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class IndexScanLoginClick(private val fragment: IndexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            mainActivity?.apply {
                // Only the camera permission is requested; skipped when mainActivity is null.
                ApplyForPermission(IndexScanLoginPermissionCallback(fragment), "android.permission.CAMERA")
            }
        }
    }
}
