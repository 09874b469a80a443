package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.baselibrary.base.BaseFragment

/**
 * The bean travels as a Serializable extra and is read back with getSerializableExtra. The result
 * returns to the fragment under requestCode.
 */
fun newCustomerBeltSeeHouseEvaluateInstance(baseActivity: BaseFragment, isEdit: Boolean, aboutBeltListHouseResultBean: AboutBeltListHouseResultBean, requestCode: Int) {
    val intent = Intent(baseActivity.context, CustomerBeltSeeHouseEvaluateActivity::class.java)
    intent.putExtra(BeltSeeHouseEvaluateIsEdit, isEdit)
    intent.putExtra(BeltSeeHouseEvaluateHouseBean, aboutBeltListHouseResultBean)
    baseActivity.startActivityForResult(intent, requestCode)
}

/**
 * Keys read back in CustomerBeltSeeHouseEvaluateActivity.initData.
 */
const val BeltSeeHouseEvaluateIsEdit = "BeltSeeHouseEvaluateIsEdit"
const val BeltSeeHouseEvaluateHouseBean = "BeltSeeHouseEvaluateHouseBean"
