package com.quatalio.agentport.house.activity

import android.content.Intent

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

/**
 * Extra keys written by jumpExamineHouseActivity; the reading side must use the same strings.
 */
const val PropertyDetailBean = "PropertyDetailBean"
const val ActiveEntranceType = "ActiveEntranceType"
const val IsOwnerList = "IsOwnerList"
const val IsLookAddress = "IsLookAddress"
const val EMP_CIRCL_EHOUSE_COUNTRESULT_BEAN = "empCircleHouseCountResultBean"

fun jumpExamineHouseActivity(
    baseActivity: BaseAndActivity,
    empCircleHouseCountResultBean: EmpCircleHouseCountResultBean?,
    propertyBean: PropertyDetailResultBean.Data, activeEntranceType: Int,
    requestCode: Int = 0, isOwnerList: Boolean = true, isLookAddress: Boolean = true
) {
    val intent = Intent(baseActivity, ExamineHouseActivity::class.java)
    // The count bean may be null, and the extra is then stored as null.
    intent.putExtra(EMP_CIRCL_EHOUSE_COUNTRESULT_BEAN, empCircleHouseCountResultBean)
    intent.putExtra(PropertyDetailBean, propertyBean)
    intent.putExtra(ActiveEntranceType, activeEntranceType)
    intent.putExtra(IsOwnerList, isOwnerList)
    intent.putExtra(IsLookAddress, isLookAddress)

    // A requestCode of 0 is non-negative, so a result still comes back to the caller.
    baseActivity.startActivityForResult(intent, requestCode)
}
