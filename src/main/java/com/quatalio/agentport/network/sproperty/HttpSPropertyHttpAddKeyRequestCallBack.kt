/*
 * Handles a key-adding response. On the onSuccessTwo path the parsed AddKeyResponse list goes to
 * callBack. On the onSuccessNotTwo path the result is first read as a BaseBean to look at its
 * code. Code 3001 makes it parse the same string again as an AddFlowApplyResultBean for
 * flowApplyCallBack, and any other code only shows msg as a toast.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.house.bean.AddKeyResponse
import com.quatalio.agentport.house.bean.AddKeyResponseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyHttpAddKeyRequestCallBack(
    private val callBack: (data: List<AddKeyResponse>) -> Unit,
    private val flowApplyCallBack:(data:AddFlowApplyResultBean)->Unit,
    dialog: BaseIProgressDialog,
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, AddKeyResponseBean::class.java).let {
            callBack(it.data)
        }
    }

    override fun onSuccessNotTwo(result: String) {
        // Reading it as BaseBean first is enough to choose the branch, because only code and msg
        // are looked at here.
        GsonUtils.toBean(result, BaseBean::class.java).also {
            // code 3001 carries a flow application result instead of an error message
            if (it.code==3001){
                GsonUtils.toBean(result, AddFlowApplyResultBean::class.java).let { bean->
                    flowApplyCallBack(bean)
                }

            } else{
                it.msg.toastCenter()
            }

        }
    }
}
