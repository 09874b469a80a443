/*
 * Shows a building's property details as a list of rows of labels and values.
 * startBuildingDetailsActivity puts a ProBaseInfoView in the intent under "BuildingInfo".
 * initVariables reads it back and turns its fields into BuildingDetails rows through addData, then
 * hands the list to BuildingDetailsAdapter. Each row holds one or two label/value pairs.
 * toBuildingStr swaps in "--" for any value that is blank, only a unit, or a zero placeholder.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.BuildingDetailsAdapter
import com.quatalio.agentport.house.bean.BuildingDetails
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 楼盘详情
 */
class BuildingDetailsActivity : BaseAndActivity(){

    override fun getLayoutId(): Int {
        return R.layout.activity_building_details
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("楼盘详情")
        // The hard cast throws if the extra is missing or holds another type, so every launch has
        // to go through startBuildingDetailsActivity.
        val proDetailResultBean = intent.getSerializableExtra("BuildingInfo") as ProDetailResultBean.Data.ProBaseInfoView
        val buildingDetails = mutableListOf<BuildingDetails>().apply {
            addData("产权性质", "建成年代",proDetailResultBean.natureName,proDetailResultBean.buildingAge)
            // When both the water and electricity names are empty, the joined text is "|", which
            // toBuildingStr shows as "--".
            addData("产权年限", "供水供电",proDetailResultBean.natureAgeName,"${proDetailResultBean.waterName}|${proDetailResultBean.electricityName}")
            addData("总户数", "建筑楼层",proDetailResultBean.totalHouseHolds.toString() + "套",proDetailResultBean.buildingFloorName)
            addData("容积率", "绿化率",proDetailResultBean.plotRatio,proDetailResultBean.greeningRate)
            addData("供暖", "供气",proDetailResultBean.heatingName,proDetailResultBean.airFeedName)
            addData("停车位", "人车分流",proDetailResultBean.buildingTruckSpace + "个",proDetailResultBean.shuntName)
            addData("停车费",proDetailResultBean.parkingFee)
            // With min "2" and max "3" this gives "2-3元/m²/月". When both are empty the bare "-" is
            // blanked, which leaves "元/m²/月", and toBuildingStr turns that into "--".
            addData("物业费",(proDetailResultBean.minPropertyFee + "-" + proDetailResultBean.maxPropertyFee).let { if (it == "-") "" else it } + "元/m²/月")
            addData("物业公司",proDetailResultBean.mgtCompany)
            addData("开发商",proDetailResultBean.developers)
            addData("对口幼儿园",proDetailResultBean.kindergarten)
            addData("对口小学",proDetailResultBean.primarySchool)
            addData("对口初中",proDetailResultBean.middleSchool)
            addData("楼盘简介",proDetailResultBean.buildingIntroduce)
            addData("周边配套",proDetailResultBean.buildingFeature)
        }

        findViewById<RecyclerView>(R.id.rvBuildingDetails).layoutManager = LinearLayoutManager(this)
        val buildingDetailsAdapter = BuildingDetailsAdapter(buildingDetails)
        findViewById<RecyclerView>(R.id.rvBuildingDetails).adapter = buildingDetailsAdapter

    }
}

/**
 * 启动楼盘详情界面
 */
fun startBuildingDetailsActivity(data:ProDetailResultBean.Data.ProBaseInfoView){
    // Uses whatever activity is on top both as the intent's context and as the starter, so callers
    // need no context of their own.
    val intent = Intent(ActivityUtils.getTopActivity(), BuildingDetailsActivity::class.java)
    intent.putExtra("BuildingInfo",data)
    ActivityUtils.getTopActivity().startActivity(intent)
}

/**
 * 4 个参数：两个标题加两个值；2 个参数：一个标题加一个值
 */
fun MutableList<BuildingDetails>.addData(vararg keyValues:String){
    // Row labels and row values are kept in parallel lists, so index i of each list belongs to the
    // same pair.
    val buildingContent = mutableListOf<String>()
    val buildingValues = mutableListOf<String>()
    // Only 4 or 2 arguments are handled. Any other count still adds a row, but with both lists
    // empty.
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

fun String.toBuildingStr() : String{
    // Matching is exact, so "0.00" becomes "--" while "0.5" or "0套" pass through unchanged.
    return if (arrayOf("|","0.0000","0","0.00","0.000", "年", "套", "元/月", "元/m²/月", "").contains(this)){
        "--"
    } else {
        this
    }
}
