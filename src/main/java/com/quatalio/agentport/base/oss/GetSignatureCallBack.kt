/*
 * Callback fired once a signature has been fetched successfully.
 */
package com.quatalio.agentport.base.oss

interface GetSignatureCallBack {
    /**
     * 获取签名成功
     */
    fun onSuccess()

}
