package com.quatalio.agentport.index.activity

import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack

const val VisitRecordJump:String = "UnionId"

const val ConstEventID: Int = 1181

/**
 * unionId defaults to empty. The marked-read result only reaches BaseCallBack's own onSuccess.
 */
fun httpUpdateMsgIsReadByEventID(unionId: String="") {
    HttpSComm.httpUpdateMsgIsReadByEventID(object : BaseCallBack<String>() {
        override fun onSuccess(result: String) {
            super.onSuccess(result)
        }

    }, ConstEventID,unionId)
}
