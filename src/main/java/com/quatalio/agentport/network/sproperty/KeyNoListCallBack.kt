/*
 * Parses the onSuccessTwo response into KeyNoBean and gives its data to the lambda as a mutable
 * list.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.KeyNo
import com.quatalio.agentport.house.bean.KeyNoBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class KeyNoListCallBack(private val callBack: (MutableList<KeyNo>) -> Unit, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        val bean =
            GsonUtils.toBean(result, KeyNoBean::class.java)
        // toMutableList builds a new list, so the lambda may change it without touching the bean.
        callBack(bean.data.toMutableList())
    }
}
