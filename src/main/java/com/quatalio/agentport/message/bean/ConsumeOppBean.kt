/*
 * Holds four mutable string properties, each starting as an empty string.
 */
package com.quatalio.agentport.message.bean

class ConsumeOppBean {
    var Buildingname: String = ""
    var CreateDate: String = ""
    var JJWUid: String = ""
    var PropertyID: String = ""
}
