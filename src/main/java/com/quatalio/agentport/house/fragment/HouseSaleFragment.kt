package com.quatalio.agentport.house.fragment

import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean

/**
 * The type defaults to the HouseList list type.
 */
fun newHouseSaleFragmentInstance(bean: PropertyListOptionsResultBean.Data?, type: Int = PropertyListRequestBean.Type.HouseList.type) = HouseSaleFragment(bean, type)
