package com.quatalio.agentport.house.fragment

import android.os.Bundle

/**
 * The value is passed through arguments so it survives fragment recreation.
 */
fun newPriceFragmentInstance( trade: Int): HousePriceFragment {
    val detailFragment = HousePriceFragment()
    val bundle = Bundle()
    bundle.putInt("trade", trade)
    detailFragment.arguments = bundle
    return detailFragment
}
