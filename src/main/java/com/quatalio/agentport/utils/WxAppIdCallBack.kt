/*
 * Handles a network response shown under a progress dialog by parsing it as WxShareBean, passing
 * three fields through decryptDES and storing them with the market URL and logo, unchanged, in
 * SPUtils default preferences under fixed keys that other code can read back.
 */
package com.quatalio.agentport.utils

import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.base.bean.WxShareBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class WxAppIdCallBack(dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {

    override fun onSuccessTwo(result: String) {
        var beanw = GsonUtils.toBean(result, WxShareBean::class.java)
        // Each decryptDES call gets the same string as its preference key for its second argument.
        SPUtils.getInstance()
            .put("WxAppId", decryptDES(beanw.data.mobileID, "WxAppId"))
        SPUtils.getInstance()
            .put("WxAppSecret", decryptDES(beanw.data.mobileSecret, "WxAppSecret"))
        SPUtils.getInstance()
            .put("WxMiniProgramId", decryptDES(beanw.data.appletID, "WxMiniProgramId"))
        SPUtils.getInstance()
            .put("WechatMarketUrl", beanw.data.wechatMarketUrl)
        SPUtils.getInstance()
            .put("BrandLogo", beanw.data.logo)
    }
}
