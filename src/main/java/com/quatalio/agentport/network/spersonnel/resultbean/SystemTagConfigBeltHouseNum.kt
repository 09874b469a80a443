/*
 * Holds rent and sell counts, also exposed through lowercase alias properties.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

data class SystemTagConfigBeltHouseNum(
    val RentNum: Int = 0,
    val SellNum: Int = 0
) {
    /**
     * Both getters would be named getRentNum, so JvmName avoids the clash.
     */
    @get:JvmName("getrentNumAlias")
    val rentNum: Int
        get() = RentNum

    @get:JvmName("getsellNumAlias")
    val sellNum: Int
        get() = SellNum
}
