/*
 * Overrides nothing, so String responses get only BaseCallBack's default handling.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.utils.BaseCallBack

class HouseDetailTransformCallBack : BaseCallBack<String>()
