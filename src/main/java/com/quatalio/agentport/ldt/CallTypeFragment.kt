package com.quatalio.agentport.ldt

/**
 * description : 通话记录Fragment
 */
class CallTypeFragment : CallLogBaseFragment(){
    /**
     * 通话记录列表 —— 请求接口的type值
     */
    override fun tabTypeTittle(): String = CALL_LOG
}
