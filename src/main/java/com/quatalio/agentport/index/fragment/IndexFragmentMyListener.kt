/*
 * Location callback that, on each update, stores the received address string under the
 * "VideoAddressAction" key in the default SPUtils storage.
 */
package com.quatalio.agentport.index.fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SPUtils

//接口回调方法
class IndexFragmentMyListener: BDAbstractLocationListener() {
    override fun onReceiveLocation(location: BDLocation?) {
        SPUtils.getInstance().put("VideoAddressAction",location?.addrStr)
    }
}
