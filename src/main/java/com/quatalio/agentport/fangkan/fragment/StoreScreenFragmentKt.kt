package com.quatalio.agentport.fangkan.fragment

/**
 * Takes no arguments; stores arrive later through setData.
 */
fun newStoreScreenFragmentInstance() = StoreScreenFragment()
