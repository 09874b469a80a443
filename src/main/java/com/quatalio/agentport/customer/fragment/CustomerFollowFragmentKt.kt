package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import com.quatalio.agentport.base.bean.BaseOptionBean

/**
 * Keys shared by this factory and the fragment that reads the arguments.
 */
const val CustomerFollowJumpType = "CustomerFollowJumpType"
const val CustomerFollowJumpBean = "CustomerFollowJumpBean"

/**
 * putSerializable requires FollowFragmentType and BaseOptionBean to be Serializable. code is
 * stored under "InquiryCode".
 */
fun newCustomerFollowFragmentInstance(type: FollowFragmentType, code: Int, baseOptionBean: BaseOptionBean): CustomerFollowFragment {
    val fragment = CustomerFollowFragment()
    val bundle = Bundle()
    bundle.putSerializable(CustomerFollowJumpType, type)
    bundle.putInt("InquiryCode", code)
    bundle.putSerializable(CustomerFollowJumpBean, baseOptionBean)
    fragment.arguments = bundle
    return fragment
}
