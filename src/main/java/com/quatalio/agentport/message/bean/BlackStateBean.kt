/*
 * Models a JSON reply read with Gson. It has an outer envelope with a numeric code, a message and
 * an optional nested Data record, and @SerializedName maps the capitalised wire keys onto
 * camel-case Kotlin properties. The nested record is the only nullable part, so code reading its
 * fields must first handle a missing Data.
 */
package com.quatalio.agentport.message.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets equals, hashCode, toString and copy from all four constructor
 * properties. pM is typed Any, so Gson fills it with whatever the JSON holds there: a String, a
 * Double for any number, a LinkedTreeMap for an object, a list, or null.
 */
data class BlackStateBean(@SerializedName("Code")
                          val code: Int, // 200
                          @SerializedName("Data")
                          val data: Data?,
                          @SerializedName("Message")
                          val message: String, // ok
                          @SerializedName("PM")
                          val pM: Any // $0
) {
    /**
     * Several date, person and name fields here are also typed Any and follow the same rule, so a
     * number there arrives as a Double, not an Int. Category and StrCategory are separate keys,
     * and both are read as strings.
     */
    data class Data(@SerializedName("Aduit")
                    val aduit: Int, // 1
                    @SerializedName("AduitPerson")
                    val aduitPerson: String,
                    @SerializedName("AduitTime")
                    val aduitTime: Any, // $0
                    @SerializedName("Category")
                    val category: String, // 1
                    @SerializedName("CityID")
                    val cityID: Int, // 1
                    @SerializedName("CityName")
                    val cityName: Any, // $0
                    @SerializedName("Detail")
                    val detail: String,
                    @SerializedName("EmpID")
                    val empID: String,
                    @SerializedName("FlagDeleted")
                    val flagDeleted: Int, // 0
                    @SerializedName("FlagTrashed")
                    val flagTrashed: Int, // 0
                    @SerializedName("JJWUid")
                    val jJWUid: String,
                    @SerializedName("ListId")
                    val listId: String, // 74
                    @SerializedName("Memo")
                    val memo: String,
                    @SerializedName("ModDate")
                    val modDate: Any, // $0
                    @SerializedName("ModPerson")
                    val modPerson: Any, // $0
                    @SerializedName("PlatForm")
                    val platForm: Int, // 0
                    @SerializedName("RegDate")
                    val regDate: Any, // $0
                    @SerializedName("Remark")
                    val remark: String,
                    @SerializedName("Row")
                    val row: Int, // 0
                    @SerializedName("TargetName")
                    val targetName: String,
                    @SerializedName("TargetPhone")
                    val targetPhone: String,
                    @SerializedName("Url")
                    val url: String,
                    @SerializedName("StrCategory")
                    val strCategory:String  // 1
    )
}
