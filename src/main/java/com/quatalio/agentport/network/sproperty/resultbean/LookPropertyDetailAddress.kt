/*
 * Gson-mapped response whose Code, Msg and Data payload carries several address parts of a
 * property, each as a pair of an Encrypt and a Show string, plus two integer flags. Every class
 * implements Serializable, so a parsed result can be handed on whole through Java serialization.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LookPropertyDetailAddress(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Msg")
    val msg: String
) : Serializable {
    /**
     * SumFloorBase reuses the FloorBase type, so both floor values are read from the same Encrypt
     * and Show keys. ForceWriteFollow and IsOpenForceWriteFollow arrive as plain Ints.
     */
    data class Data(
        @SerializedName("FloorBase")
        val floorBase: FloorBase,
        @SerializedName("SumFloorBase")
        val sumFloorBase: FloorBase,
        @SerializedName("HouseNumBase")
        val houseNumBase: HouseNumBase,
        @SerializedName("RidgepoleBase")
        val ridgepoleBase: RidgepoleBase,
        @SerializedName("RidgepoleUnitBase")
        val ridgepoleUnitBase: RidgepoleUnitBase,
        @SerializedName("ForceWriteFollow")
        val forceWriteFollow: Int,
        @SerializedName("IsOpenForceWriteFollow")
        val isOpenForceWriteFollow: Int
    ) : Serializable {
        /**
         * The four nested pair types map identical Encrypt and Show keys and differ only in which
         * Data field holds them.
         */
        data class FloorBase(
            @SerializedName("Encrypt")
            val encrypt: String,
            @SerializedName("Show")
            val show: String
        ) : Serializable

        data class HouseNumBase(
            @SerializedName("Encrypt")
            val encrypt: String,
            @SerializedName("Show")
            val show: String
        ) : Serializable

        data class RidgepoleBase(
            @SerializedName("Encrypt")
            val encrypt: String,
            @SerializedName("Show")
            val show: String
        ) : Serializable

        data class RidgepoleUnitBase(
            @SerializedName("Encrypt")
            val encrypt: String,
            @SerializedName("Show")
            val show: String
        ) : Serializable
    }
}
