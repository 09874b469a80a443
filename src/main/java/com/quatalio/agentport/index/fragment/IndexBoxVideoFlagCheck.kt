/*
 * Passes a new IndexBoxVideoAction to PermissionConsts.isFlagNextToast under the key "sy-video"
 * instead of starting the video screen itself.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.utils.constants.PermissionConsts

class IndexBoxVideoFlagCheck(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        PermissionConsts.isFlagNextToast("sy-video", IndexBoxVideoAction(fragment))
    }
}
