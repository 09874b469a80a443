package com.quatalio.agentport.utils.fragment

import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import java.util.ArrayList

/**
 * 选择电话二次弹框
 */
fun newHouseCallMobileFragmentNewDialog(contactWayList: ArrayList<ContactWayResultBean?>): HouseCallMobileFragmentNew {
    val houseCallMobileFragmentNew = HouseCallMobileFragmentNew()
    val bundle = Bundle()
    // The fragment must read the same "contactWayList" key, and each element must be Serializable.
    bundle.putSerializable("contactWayList", contactWayList)
    houseCallMobileFragmentNew.arguments = bundle
    return houseCallMobileFragmentNew
}
