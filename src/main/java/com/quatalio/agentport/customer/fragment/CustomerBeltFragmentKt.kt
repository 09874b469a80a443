package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity

/**
 * The keys set here are read back by the fragment, and whEmpCode is read with getInt. code is
 * stored under "KeyWord".
 */
fun newCustomerBeltFragmentInstance(type: Int, code: String, whEmpCode: Int = 0, flag: Boolean = false, cActivity: CustomerAboutAndBeltListActivity): CustomerBeltFragment {
    val fragment = CustomerBeltFragment(cActivity)
    val bundle = Bundle()
    bundle.putSerializable("KeyWord", code)
    bundle.putSerializable("AboutBeltJumpType", type)
    bundle.putSerializable("whEmpCode", whEmpCode)
    bundle.putBoolean("FromCoerce", flag)
    fragment.arguments = bundle
    return fragment
}
