/*
 * Receives the permission outcome from IndexBoxCameraAction's request and, only when the boolean
 * is true, starts CameraActivity through the fragment's JumpActivity.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.activity.CameraActivity

class IndexBoxCameraPermissionCallback(private val fragment: IndexFragment) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(NextBase: Boolean) {
        //已授权
        if (NextBase){
            fragment.JumpActivity(CameraActivity::class.java)
        }
    }
}
