@file:JvmName("OperatingDataActivityKt")

package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyExplorationOrderDetails

/**
 * Puts the whole Data object into the intent under "record", the key OperatingDataActivity reads
 * back.
 */
fun JumpTOOperatingDataActivity(activity: Activity,data:PropertyExplorationOrderDetails.Data){
    val intent = Intent(activity, OperatingDataActivity::class.java)
    val bundle= Bundle()
    bundle.putSerializable("record",data)
    intent.putExtras(bundle)
    activity.startActivity(intent)
}
