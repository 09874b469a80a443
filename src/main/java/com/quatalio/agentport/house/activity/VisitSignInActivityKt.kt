@file:JvmName("VisitSignInActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * singInCode has a default but sits before required parameters, so skipping it needs named
 * arguments.
 */
fun startVisitSigInActivity(propertyCode:Int,isVisitEnd:Boolean,singInCode:Int = 0,propertyNo:String,buildingName:String,startTime:String, signRemarksSmallCountConfiguration: Int?) {
    var intent = Intent(ActivityUtils.getTopActivity(), VisitSignInActivity::class.java)
    intent.putExtra("PropertyCode", propertyCode)
    intent.putExtra("IsVisitEnd", isVisitEnd)
    intent.putExtra("SingInCode", singInCode)
    intent.putExtra("PropertyNo", propertyNo)
    intent.putExtra("BuildingName", buildingName)
    intent.putExtra("StartTime", startTime)
    // A nullable Int goes through the Serializable overload, so null is stored as null, not 0.
    intent.putExtra("SignRemarksSmallCountConfiguration", signRemarksSmallCountConfiguration)
    ActivityUtils.startActivity(intent)

}
