package com.quatalio.agentport.utils.fragment

import android.os.Bundle
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean

/**
 * Arguments key for the CallUpRequestBean that httpCallUp reads.
 */
const val CallUpJumpBean = "CallUpJumpBean"

/**
 * The bean travels in the arguments Bundle, so it survives fragment recreation.
 */
fun newCustomerCallMobileTypeFragmentInstance(callUpRequestBean: CallUpRequestBean):CustomerCallMobileTypeFragment{
    return CustomerCallMobileTypeFragment().apply {
        arguments = Bundle().apply {
            putSerializable(CallUpJumpBean, callUpRequestBean)
        }
    }
}
