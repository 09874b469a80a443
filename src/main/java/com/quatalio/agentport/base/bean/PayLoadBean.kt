/*
 * Holds a payload of app, file, timestamp and URL access fields, each defaulting to a fixed value.
 */
package com.quatalio.agentport.base.bean

data class PayLoadBean(
    val appId: Int = 1255566655,
    val fileId: String = "4564972818519602447",
    val currentTimeStamp: Long = 1546340400,
    val expireTimeStamp: Long = 1546344000,
    val urlAccessInfo: UrlAccessInfo = UrlAccessInfo()
) {

    /**
     * Returns a fixed JSON literal equal to the defaults, so property changes never reach its
     * output.
     */
    fun getJson(): String {
        return "{\"appId\":1255566655,\"fileId\":\"4564972818519602447\",\"currentTimeStamp\":1546340400,\"expireTimeStamp\":1546344000,\"urlAccessInfo\":{\"t\":\"5c2b5640\",\"rlimit\":3,\"us\":\"72d4cd1101\"}}"
    }

    data class UrlAccessInfo(
        val t: String = "5c2b5640",
        val rlimit: Int = 3,
        val us: String = "72d4cd1101"
    )
}
