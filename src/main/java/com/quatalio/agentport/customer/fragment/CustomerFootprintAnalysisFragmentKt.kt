package com.quatalio.agentport.customer.fragment

import android.os.Bundle

const val FootprintHouseType = "FootprintHouseType"
const val FootprintTelStr = "FootprintTelStr"
/**
 * Both values go into the arguments bundle under these keys, which the fragment reads back in
 * initVariables.
 */
fun newCustomerFootprintAnalysisFragmentInstance(houseType:Int,telStr:String): CustomerFootprintAnalysisFragment {
    val fragment = CustomerFootprintAnalysisFragment()
    val bundle = Bundle()
    bundle.putInt(FootprintHouseType,houseType)
    bundle.putString(FootprintTelStr,telStr)
    fragment.arguments=bundle
    return fragment
}
