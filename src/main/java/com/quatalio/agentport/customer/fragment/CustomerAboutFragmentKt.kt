package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity

fun newCustomerAboutFragmentInstance(
    type: Int, code: String, isFromCoerce: Boolean = false,
    cActivity: CustomerAboutAndBeltListActivity): CustomerAboutFragment {

    val fragment = CustomerAboutFragment(cActivity)
    val bundle = Bundle()
    // The code is a String, so the fragment can read it back with getString.
    bundle.putSerializable("KeyWord", code)
    // This is read with a default of 0.
    bundle.putInt("AboutBeltJumpType",type)
    bundle.putBoolean("FromCoerce",isFromCoerce)
    fragment.arguments = bundle
    return fragment
}
