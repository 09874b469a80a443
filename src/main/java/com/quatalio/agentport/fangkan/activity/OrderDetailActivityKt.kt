@file:JvmName("OrderDetailActivityKt")

package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

const val HouseCode="HouseCode"
   /**
    * All codes default to 0. Unless the caller passes one, onActivityResult receives request code
    * 0. The bundle is never filled, so putExtras adds nothing.
    */
   fun JumpToOrderDetailActivity(activity: Activity,explorationCode:Int=0,houseCode:Int=0,requestCode:Int=0){
    val intent = Intent(activity, OrderDetailActivity::class.java)
    val bundle= Bundle()
    intent.putExtra("ExplorationCode",explorationCode)
    intent.putExtra(com.quatalio.agentport.fangkan.activity.HouseCode,houseCode)
    intent.putExtras(bundle)
    activity.startActivityForResult(intent,requestCode)
}
