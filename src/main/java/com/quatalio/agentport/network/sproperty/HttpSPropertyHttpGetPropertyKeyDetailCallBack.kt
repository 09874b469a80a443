/*
 * Parses the key detail response into a KeyDetailsBean and passes its data to the callback on the
 * onSuccessTwo path only. There is no onSuccessNotTwo override, so a failed call reaches neither
 * the callback nor any toast from this class.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.KeyDetails
import com.quatalio.agentport.house.bean.KeyDetailsBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyHttpGetPropertyKeyDetailCallBack(
    private val callBack: (data:KeyDetails) -> Unit,
    dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, KeyDetailsBean::class.java).let {
            callBack(it.data)
        }
    }

}
