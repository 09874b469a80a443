@file:JvmName("InvalidMarkActivityKt")

package com.quatalio.agentport.ldt

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils

fun startInvalidMarkActivity(relationId:Int,invalidRequestCode:Int){
    val bundle = Bundle()
    bundle.putInt("relationId",relationId)

    // Launches from the current top activity, so that activity's onActivityResult receives
    // invalidRequestCode.
    ActivityUtils.startActivityForResult(
        bundle,
        ActivityUtils.getTopActivity(),
        InvalidMarkActivity::class.java,
        invalidRequestCode
    )
}
