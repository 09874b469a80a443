/*
 * Maps each listing platform to the integer code used for it.
 */
package com.quatalio.agentport.ldt.bean

enum class Platform(val code:Int) {
    //平台来源 1.58 2.安居客
    WuBa(1),
    AnJuKe(2),
}
