/*
 * Serializable department and employee pair; both codes default to -1 and names to empty.
 */
package com.quatalio.agentport.house.bean

import java.io.Serializable

data class DefaultDeptEmpBean(
    var DepartCode:Int = -1,
    var DepartName:String ="",
    var EmpCode:Int = -1,
    var EmpName:String = ""
) : Serializable
