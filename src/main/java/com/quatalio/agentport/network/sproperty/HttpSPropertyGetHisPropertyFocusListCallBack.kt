package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.HistoryFocus
import com.quatalio.agentport.house.bean.HistoryFocusBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyGetHisPropertyFocusListCallBack(
    private val callBack: (data:List<HistoryFocus>) -> Unit,
    dialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    /**
     * Overrides onSuccess rather than onSuccessTwo; data is passed on as parsed when present, with
     * no code or msg check here.
     */
    override fun onSuccess(result: String) {
        GsonUtils.toBean(result, HistoryFocusBean::class.java).let {
            it.data?.let { data -> callBack(data) }
        }
    }
}
