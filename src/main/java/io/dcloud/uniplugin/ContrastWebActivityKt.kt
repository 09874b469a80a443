@file:JvmName("ContrastWebActivityKt")

package io.dcloud.uniplugin

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 网页对比房产界面
 */
fun startContrastWebActivity(trade: Int, propertyCode: String, isContrastDetails: Boolean = false) {
    val intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("Trade", trade)
    intent.putExtra("PropertyCode", propertyCode) //房源编码
    intent.putExtra("IsContrastDetails", isContrastDetails) //是否是详情对比
    ActivityUtils.getTopActivity().startActivity(intent)
}
