@file:JvmName("BuildingDetailsActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.house.bean.BuildingDetails
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean

/**
 * 启动楼盘详情界面
 */
fun startBuildingDetailsActivity(data:ProDetailResultBean.Data.ProBaseInfoView){
    // The top activity is both the context and the launcher, so this must run while an activity is
    // in the foreground.
    val intent = Intent(ActivityUtils.getTopActivity(), BuildingDetailsActivity::class.java)
    intent.putExtra("BuildingInfo",data)
    ActivityUtils.getTopActivity().startActivity(intent)
}

/**
 * 4 个参数：两个标题加两个值；2 个参数：一个标题加一个值
 */
fun MutableList<BuildingDetails>.addData(vararg keyValues:String){
    val buildingContent = mutableListOf<String>()
    val buildingValues = mutableListOf<String>()
    // Any other argument count adds a row with empty title and value lists.
    if (keyValues.size == 4){
        buildingContent.add(keyValues[0])
        buildingContent.add(keyValues[1])
        buildingValues.add(keyValues[2].toBuildingStr())
        buildingValues.add(keyValues[3].toBuildingStr())
    } else if (keyValues.size == 2){
        buildingContent.add(keyValues[0])
        buildingValues.add(keyValues[1].toBuildingStr())
    }
    add(BuildingDetails(buildingContent, buildingValues))
}

/**
 * Only exact matches become "--". For example, "0.0" or " 0" is returned unchanged.
 */
fun String.toBuildingStr() : String{
    return if (arrayOf("|","0.0000","0","0.00","0.000", "年", "套", "元/月", "元/m²/月", "").contains(this)){
        "--"
    } else {
        this
    }
}
