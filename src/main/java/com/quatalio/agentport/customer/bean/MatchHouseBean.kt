/*
 * Models a response holding a code, a message and a list of house entries, whose property names
 * must match the JSON keys exactly because nothing renames them.
 */
package com.quatalio.agentport.customer.bean

/**
 * No parameter has a default, so no no-argument constructor exists.
 */
class MatchHouseBean(
    val Code: Int,
    val Data: List<DataBean>,
    val Msg: String
) {
    /**
     * As an inner class, each DataBean can only be constructed through an enclosing MatchHouseBean
     * instance.
     */
    inner class DataBean(
        val Area: String,
        val BuildingName: String,
        val CountF: Int,
        val CountT: Int,
        val CountW: Int,
        val CountY: Int,
        val FloorNum: Int,
        val Price: String,
        val PriceAverage: String,
        val PriceAverageUnit: String,
        val PriceUnit: String,
        val PropertyCode: Int,
        val PropertyDecoration: String,
        val PropertyDirection: String,
        val PropertyNo: String,
        val SquareUnit: String,
        val Status: Int,
        val StrStatus: String,
        val SumFloor: Int,
        val TitleImgUrl: String,
        val Trade: Int,
        val WHEmpDepartName: String,
        val WHEmpName: String
    )
}
