/*
 * Mutable name, flag and code record; isCheck starts false, code at 0.
 */
package com.quatalio.agentport.house.bean

data class CheckItemBean(
    var name:String="",
    var isCheck:Boolean=false,
    var code:Int=0
){
}
