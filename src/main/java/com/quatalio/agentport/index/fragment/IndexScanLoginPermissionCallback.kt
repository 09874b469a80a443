/*
 * Receives the camera permission outcome from IndexScanLoginClick and, only when it is true,
 * starts the capture screen through baseFragment.newCaptureInstance().
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.index.activity.newCaptureInstance

class IndexScanLoginPermissionCallback(private val fragment: IndexFragment) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(NextBase: Boolean) {
        //已授权
        if (NextBase) {
            fragment.baseFragment.newCaptureInstance()
        }
    }
}
