package com.quatalio.agentport.fangkan.activity

import com.quatalio.agentport.base.BaseAndActivity

/**
 * Opens the upload screen with no extras.
 */
fun jumpVRPICUpdateActivity(activity: BaseAndActivity) {
    activity.JumpActivity(VRPicUpdateActivity::class.java)

}
