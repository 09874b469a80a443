/*
 * Describes a JSON reply for Gson, with Code and Msg around a Data block of two counts and a list
 * of person records. Every parameter has a default, so a key missing from the JSON keeps zero, an
 * empty string or an empty list.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProBeltWatchResultBean (@SerializedName("Data") val data: Data = Data(),
                                   @SerializedName("Code") val code: Int = 0,
                                   @SerializedName("Msg") val msg: String = "" ) {

    /**
     * Unlike the outer class, these fields are var, so callers can change them after parsing.
     */
    data class Data (@SerializedName("HebdomadBeltWatchNum") var hebdomadBeltWatchNum: Int = 0,
                     @SerializedName("ProBeltWatche") var proBeltWatche: ArrayList<ProBeltWatche> = arrayListOf(),
                     @SerializedName("SumBeltWatchNum") var sumBeltWatchNum: Int = 0 ) {

        /**
         * Every field stays a raw string as sent, including CreateDate, which is never parsed into
         * a date here.
         */
        data class ProBeltWatche (@SerializedName("CreateDate") var createDate: String = "",
                                  @SerializedName("DepartBrandStr") var departBrandStr: String = "",
                                  @SerializedName("DepartName") var departName: String = "",
                                  @SerializedName("Mobile") var mobile: String = "",
                                  @SerializedName("Name") var name: String = "" )
    }
}
