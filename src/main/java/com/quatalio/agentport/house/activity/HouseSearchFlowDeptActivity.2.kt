package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Extra key under which the approver picker returns the chosen DefaultDeptEmpBean.
 */
const val HouseSearchFlowDeptEmp:String="HouseSearchFlowDeptEmp"
/**
 * Extra key for the flow-apply result handed to the approver picker.
 */
const val HouseSearchFlowNext:String="HouseSearchFlowNext"

/**
 * Opens the approver picker for a result, passing the serialized apply result.
 */
fun newHouseSearchFlowDeptInstance(activity: FragmentActivity, addFlowApplyResultBean: AddFlowApplyResultBean, requestCode:Int, showDialog: Boolean = true) {
    val intent = Intent(activity, HouseSearchFlowDeptActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable(HouseSearchFlowNext, addFlowApplyResultBean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent,requestCode)
}
