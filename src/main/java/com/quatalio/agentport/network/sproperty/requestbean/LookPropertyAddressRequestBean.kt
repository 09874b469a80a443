/*
 * Carries the fields of a request about a property's address and flattens them into an HttpParams
 * through toHttpParams. None of the fields has a default, so callers must supply all of them. The
 * five numeric codes, Status and LookEnter are sent as decimal text. The Encrypt fields and
 * SystemTag are passed through exactly as given.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class LookPropertyAddressRequestBean(
        val Source:Int,
        val ForeignCode:Int,
        val BuildingCode:Int,
        val UnitCode:Int,
        val HouseNumCode:Int,

        val Status:Int,
        val LookEnter:Int,
        val EncryptRidgepole:String,
        val EncryptRidgepoleUnit:String,
        val EncryptHouseNum:String,
        val EncryptFloor:String,
        val EncryptSumFloor:String,
        val SystemTag:String
)
{


    fun toHttpParams():HttpParams{
        val headers = HttpParams()
        headers.put("Source", Source.toString())
        headers.put("ForeignCode", ForeignCode.toString())
        headers.put("BuildingCode", BuildingCode.toString())
        headers.put("UnitCode", UnitCode.toString())
        headers.put("HouseNumCode",HouseNumCode.toString())

        headers.put("Status", Status.toString())
        headers.put("LookEnter", LookEnter.toString())
        // The Encrypt strings are added unchanged; nothing here encodes or decodes them, so the
        // caller must already hold them in the form the server expects.
        headers.put("EncryptRidgepole", EncryptRidgepole)
        headers.put("EncryptRidgepoleUnit", EncryptRidgepoleUnit)
        headers.put("EncryptHouseNum", EncryptHouseNum)

        headers.put("EncryptFloor", EncryptFloor)
        headers.put("EncryptSumFloor", EncryptSumFloor)
        // Each key matches its property name, including its capitals; changing a key changes the
        // request that is sent.
        headers.put("SystemTag",SystemTag )
        return headers
    }
}
