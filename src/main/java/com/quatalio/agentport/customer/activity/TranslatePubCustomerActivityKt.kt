@file:JvmName("TranslatePubCustomerActivityKt")

package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 客户添加页面的页面的跳转
 */
const val DetailCustomer = "DetailCustomer"
/**
 * Extra keys used by both launch functions below. Any code reading these extras must use the same
 * names.
 */
const val DetailHouse = "DetailHouse"
const val Tel = "Tel"
const val JumpType = "JumpType"


/**
 * 带客户跳转
 */
fun JumpToTranslatePubCustomerActivity(activity: Activity, customerDataBean: CustomerDetailBean.DataBean, code: Int, jumpType: Int = 0, tel: String = "") {
    // Sets only DetailCustomer, never DetailHouse. Launch is for a result, with code as the
    // request code.
    val intent = Intent(activity, TranslatePubCustomerActivity::class.java)
    val mBundle = Bundle()
    mBundle.putSerializable(DetailCustomer, customerDataBean)
    intent.putExtras(mBundle)
    intent.putExtra(Tel, tel)
    intent.putExtra(JumpType, jumpType)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}


/**
 * 带房跳转
 */
fun JumpToHouserFocus(activity: Activity, detailHouseDataBean: PropertyDetailResultBean.Data, code: Int, jumpType: Int) {
    // Sets only DetailHouse and no Tel, so only one detail key is present per launch.
    val intent = Intent(activity, TranslatePubCustomerActivity::class.java)
    val mBundle = Bundle()
    mBundle.putSerializable(DetailHouse, detailHouseDataBean)
    intent.putExtras(mBundle)
    intent.putExtra(JumpType, jumpType)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
