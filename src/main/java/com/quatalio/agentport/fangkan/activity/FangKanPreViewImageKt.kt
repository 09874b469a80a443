package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 图片预览
 */
fun jumpFangKanPreViewImage(
    activity: BaseAndActivity,
    fangKanImages: List<FangKanImageBean>,
    fangKanDetail: List<FangKangBean>,
    potion: Int,
    propertyCode: String
) {
    // The lists are passed as JSON strings. "houseDetail" set to false marks this entry point.
    val intent = Intent(activity, FangKanPreViewImage::class.java)
    intent.putExtra("FangKanImagesJson", GsonUtils.toJson(fangKanImages))
    intent.putExtra("FangKanTypeImageJson", GsonUtils.toJson(fangKanDetail))
    // The key is spelled "potion", and both entry points use it for the start position.
    intent.putExtra("potion", potion)
    intent.putExtra("houseDetail", false)
    intent.putExtra("PropertyCode",propertyCode)
    activity.JumpActivity(intent)
}

fun jumpFangKanPreViewImage(activity: Activity, code: Int, position: Int,imageUrl:String) {
    // The second entry point passes a code and a single image URL, with "houseDetail" set to true.
    val intent = Intent(activity, FangKanPreViewImage::class.java)
    intent.putExtra("code", code)
    intent.putExtra("potion", position)
    intent.putExtra("imageUrl", imageUrl)
    intent.putExtra("houseDetail", true)
    BaseAndUtils.JumpActivity(activity, intent)
}
