/*
 * Reports a transaction list query to one callback with a list, a success flag and a total count,
 * and uses no progress dialog. Every outcome reaches the callback: success passes data and
 * pM.totalCount, while both failure paths pass null, false and 0.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.HistoryTurnover
import com.quatalio.agentport.house.bean.HistoryTurnoverBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpSPropertyGetGetBuildingTransactionCallBack(
    private val callBack: (data:List<HistoryTurnover>? , isSuccess:Boolean,totalCount:Int) -> Unit
) :
    BaseCallBack<String>() {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, HistoryTurnoverBean::class.java).let {
            callBack(it.data,true,it.pM.totalCount)
        }
    }

    override fun onSuccessNotTwo(result: String) {
        // The callback runs before the response is parsed, so the caller is told of the failure
        // even if parsing throws.
        callBack(null,false,0)
        GsonUtils.toBean(result, HistoryTurnoverBean::class.java).also {
            it.msg.showTipDialog()
        }
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        callBack(null,false,0)
    }
}
