/*
 * Models the JSON reply that carries an employee's profile, a privilege flag and a list of poster
 * images, which Gson parses into nested Kotlin data classes. Each @SerializedName ties a
 * capitalized JSON key to a camelCase property, so a property can be renamed freely but editing an
 * annotation string breaks parsing of that key. Every class implements Serializable so a parsed
 * reply can be passed on as one object graph.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Envelope: code and message sit beside the payload in data. pM is typed Any, so Gson fills it
 * with whatever JSON arrives, such as a map, list, string or Double. Gson sets fields by
 * reflection, so a key missing from the JSON leaves a non-null property null, or 0 for an Int.
 */
data class FriendImageModel(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Message")
    val message: String,
    @SerializedName("PM")
    val pM: Any
):Serializable{
    /**
     * imageList keeps the order of the JSON array.
     */
    data class Data(
        @SerializedName("EmpInfo")
        val empInfo: EmpInfo,
        @SerializedName("EmpPrivilege")
        val empPrivilege: Boolean,
        @SerializedName("ImageList")
        val imageList: List<Image>
    ):Serializable{
        /**
         * depart can hold zero or more district and ShangQuan pairs, while deptName and
         * shangQuanName are single strings.
         */
        data class EmpInfo(
            @SerializedName("Depart")
            val depart: List<Depart>,
            @SerializedName("DeptName")
            val deptName: String,
            @SerializedName("EmpName")
            val empName: String,
            @SerializedName("EnterpriseExtension")
            val enterpriseExtension: String,
            @SerializedName("Mobile")
            val mobile: String,
            @SerializedName("PositionRole")
            val positionRole: Int,
            @SerializedName("PromoCode")
            val promoCode: String,
            @SerializedName("PropertyCount")
            val propertyCount: Int,
            @SerializedName("RoleName")
            val roleName: String,
            @SerializedName("ShangQuanName")
            val shangQuanName: String,
            @SerializedName("StaffImage")
            val staffImage: String,
            @SerializedName("StrQrCode")
            val strQrCode: String,
            @SerializedName("UserExtension")
            val userExtension: String
        ):Serializable{
            /**
             * Codes are Int, so a JSON value such as 1.5, or one beyond Int range, makes Gson fail
             * the whole parse.
             */
            data class Depart(
                @SerializedName("DistrictCode")
                val districtCode: Int,
                @SerializedName("DistrictName")
                val districtName: String,
                @SerializedName("ShangQuanCode")
                val shangQuanCode: Int,
                @SerializedName("ShangQuanName")
                val shangQuanName: String
            ):Serializable
        }

        /**
         * sort arrives as a plain Int, and nothing here orders the list by it.
         */
        data class Image(
            @SerializedName("ContentHtml")
            val contentHtml: String,
            @SerializedName("ID")
            val iD: Int,
            @SerializedName("PosterBgImg")
            val posterBgImg: String,
            @SerializedName("PosterContent")
            val posterContent: String,
            @SerializedName("PosterShowPosition")
            val posterShowPosition: Int,
            @SerializedName("PosterShowPositionName")
            val posterShowPositionName: String,
            @SerializedName("PosterTheme")
            val posterTheme: String,
            @SerializedName("PosterType")
            val posterType: Int,
            @SerializedName("ShareTimes")
            val shareTimes: Int,
            @SerializedName("Sort")
            val sort: Int,
            @SerializedName("StrPosterBgImg")
            val strPosterBgImg: String,
            @SerializedName("Type")
            val type: Int
        ):Serializable
    }
}
