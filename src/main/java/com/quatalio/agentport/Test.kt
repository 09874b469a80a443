/*
 * Holds text and name strings plus a list of child Test entries.
 */
package com.quatalio.agentport

data class Test(
    val text:String = "",
    val name :String ="",
    var arrayList:List<Test> = ArrayList()
)
