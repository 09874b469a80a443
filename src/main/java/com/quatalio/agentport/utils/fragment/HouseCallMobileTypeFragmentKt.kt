@file:JvmName("HouseCallMobileTypeFragmentKt")

package com.quatalio.agentport.utils.fragment

import android.os.Bundle
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyTelRequestBean

/**
 * The key has the same name as the class. In putSerializable it means this string; in type
 * positions it means the class.
 */
const val LookPropertyTelRequestBean = "LookPropertyTelRequestBean"

/**
 * Fills both argument keys that onCreateView and the item click read.
 */
fun newHouseCallMobileTypeFragment(
    callUpRequestBean: CallUpRequestBean,
    bean: LookPropertyTelRequestBean
): HouseCallMobileTypeFragment {
    val houseCallMobileTypeFragment = HouseCallMobileTypeFragment()
    val bundle = Bundle()
    bundle.putSerializable("CallUpJumpBean",callUpRequestBean)
    bundle.putSerializable(LookPropertyTelRequestBean,bean)
    houseCallMobileTypeFragment.arguments = bundle
    return houseCallMobileTypeFragment
}
