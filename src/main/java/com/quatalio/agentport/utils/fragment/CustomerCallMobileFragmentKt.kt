package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.customer.adapter.CustomerCallMobileAdapter

/**
 * 客户跟进底部电话选择
 */
fun newCustomerCallMobileFragmentInstance(customerCallMobileAdapter: CustomerCallMobileAdapter) = CustomerCallMobileFragment(customerCallMobileAdapter)
