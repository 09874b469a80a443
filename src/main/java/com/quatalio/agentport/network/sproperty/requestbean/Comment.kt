/*
 * Holds employee, department and remark text, each defaulting to empty strings.
 */
package com.quatalio.agentport.network.sproperty.requestbean

data class Comment(
    var WHEmpName: String ="",
    var WHEmpCode: String = "",
    var WHDepartName: String ="",
    var WHDepartCode: String = "",
    var Remark: String="",
)
