package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import java.io.Serializable

/**
 * Must match the key read in CustomerPriceFragment.onCreate.
 */
private const val PriceType = "PriceType"

fun newCustomerPriceFragmentInstance(type: String) :CustomerPriceFragment{
    val fragment = CustomerPriceFragment()
    val bundle = Bundle()
    bundle.putSerializable(PriceType, type as Serializable)
    fragment.arguments = bundle
    return fragment
}
