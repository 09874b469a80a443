/*
 * Single no-argument notification that the signature request succeeded.
 */
package io.dcloud.uniplugin.oss

interface GetSignatureCallBack {
    fun onSuccess()
}
