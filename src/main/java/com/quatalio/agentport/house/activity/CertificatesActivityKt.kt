@file:JvmName("CertificatesActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * CertificatesActivity reads these keys back. If one side is renamed without the other, the value
 * is lost and the defaults are used instead.
 */
const val PROPERTY_CODE = "PROPERTY_CODE"
const val SYSTEM_TAG = "SYSTEM_TAG"
const val PROPERTY_NO = "PROPERTY_NO"
const val BUILDING_NAME = "BUILDING_NAME"

/**
 * 跳转证件信息界面
 * activity 当前界面
 * propertyCode 房源唯一标识
 * systemTag 房源类型
 * propertyNo 房源编号
 * buildingName 楼盘名称
 * **/
fun jumpCertificatesActivity(activity: Activity, propertyCode: Int, systemTag: String, propertyNo: String, buildingName: String) {
    val intent = Intent(activity, CertificatesActivity::class.java)
    intent.putExtra(PROPERTY_CODE, propertyCode)
    intent.putExtra(SYSTEM_TAG, systemTag)
    intent.putExtra(PROPERTY_NO, propertyNo)
    intent.putExtra(BUILDING_NAME, buildingName)
    BaseAndUtils.JumpActivity(activity,intent)
}
