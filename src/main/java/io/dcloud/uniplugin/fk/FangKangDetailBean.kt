/*
 * Models a JSON response as nested Gson-mapped data classes: an envelope with a code, a message
 * and one Data record. Data holds lists of Accessory and ImageDB entries, and each ImageDB carries
 * its own Classify list. Every property has a default, so Kotlin generates a no-argument
 * constructor; when Gson builds objects through it, keys missing from the JSON keep those
 * defaults. The SerializedName annotations bind the PascalCase keys, so renaming a Kotlin property
 * leaves the wire format unchanged, but editing an annotation string changes which key is read.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the response. code and msg default to 0 and empty, and data defaults to a fresh
 * Data, so a body lacking the Data key still yields a non-null object whose fields are all
 * defaults.
 */
data class FangKangDetailBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    /**
     * Main record. Most numeric fields default to 0, but explorationType defaults to 1, status to
     * -1 and mJ to the string "0", so these are the values seen when a key is absent; a missing
     * status can therefore be told apart from a status of 0. mJ stays a String, so any arithmetic
     * on it needs parsing first. accessoryList, imageDBList and imageList are mutable and can be
     * appended in place. Each Data gets its own empty lists because default values are evaluated
     * on every construction.
     */
    data class Data(
        @SerializedName("AccessoryList")
        var accessoryList: MutableList<Accessory> = mutableListOf(),
        @SerializedName("AppealExplorationCode")
        var appealExplorationCode: Int = 0,
        @SerializedName("AppealType")
        var appealType: Int = 0,
        @SerializedName("BuildingCode")
        var buildingCode: Int = 0,
        @SerializedName("DetailAddress")
        var detailAddress: String = "",
        @SerializedName("BuildingName")
        var buildingName: String = "",
        @SerializedName("CheckDepartName")
        var checkDepartName: String = "",
        @SerializedName("CheckEmpName")
        var checkEmpName: String = "",
        @SerializedName("ContrastDepartName")
        var contrastDepartName: String = "",
        @SerializedName("ContrastMobile")
        var contrastMobile: String = "",
        @SerializedName("ContrastName")
        var contrastName: String = "",
        @SerializedName("CountF")
        var countF: Int = 0,
        @SerializedName("CountT")
        var countT: Int = 0,
        @SerializedName("CountW")
        var countW: Int = 0,
        @SerializedName("CountY")
        var countY: Int = 0,
        @SerializedName("CreatorDepartName")
        var creatorDepartName: String = "",
        @SerializedName("CreatorMobile")
        var creatorMobile: String = "",
        @SerializedName("CreatorName")
        var creatorName: String = "",
        @SerializedName("ExplorationCode")
        var explorationCode: Int = 0,
        @SerializedName("ExplorationType")
        var explorationType: Int = 1,
        @SerializedName("ImageDBList")
        var imageDBList: MutableList<ImageDB> = mutableListOf(),
        @SerializedName("ImageList")
        var imageList: MutableList<FangKangBean> = mutableListOf(),
        @SerializedName("MJ")
        var mJ: String = "0",
        @SerializedName("MJUnit")
        var mJUnit: String = "",
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0,
        @SerializedName("PropertyNo")
        var propertyNo: String = "",
        @SerializedName("Purpose")
        var purpose: Int = 0,
        @SerializedName("PurposeName")
        var purposeName: String = "",
        @SerializedName("Remark")
        var remark: String = "",
        @SerializedName("Status")
        var status: Int = -1,
        @SerializedName("StatusName")
        var statusName: String = "",
        @SerializedName("Trade")
        var trade: Int = 0,
        @SerializedName("TradeName")
        var tradeName: String = "",
        @SerializedName("IsDel")
        var isDel: Int = 0,
        @SerializedName("ExplorationOrderCode")
        var explorationOrderCode: Int = 0

    ) {
        // Group of images under one subtype. Unlike the lists in Data, classifyList is a read-only
        // List, so items cannot be added through this type; the whole list must be replaced by
        // assigning a new one. minimum and number are plain integers with no check between them
        // here.
        data class ImageDB(
            @SerializedName("ClassifyList")
            var classifyList: List<Classify> = listOf(),
            @SerializedName("IsTitle")
            var isTitle: Int = 0,
            @SerializedName("Minimum")
            var minimum: Int = 0,
            @SerializedName("Number")
            var number: Int = 0,
            @SerializedName("SubType")
            var subType: Int = 0,
            @SerializedName("SubTypeName")
            var subTypeName: String = ""
        ) {
            /**
             * One image entry inside an ImageDB group; dates are kept as raw strings, unparsed.
             * Its subType and isTitle share names with fields on ImageDB, and explorationCode
             * shares a name with a field on Data. Nothing here keeps these equal, so each level
             * holds whatever the JSON gave it.
             */
            data class Classify(
                @SerializedName("CheckDate")
                var checkDate: String = "",
                @SerializedName("CheckDepartCode")
                var checkDepartCode: Int = 0,
                @SerializedName("CheckEmpCode")
                var checkEmpCode: Int = 0,
                @SerializedName("CheckRemark")
                var checkRemark: String = "",
                @SerializedName("CheckStatus")
                var checkStatus: Int = 0,
                @SerializedName("CreateDate")
                var createDate: String = "",
                @SerializedName("Creator")
                var creator: Int = 0,
                @SerializedName("ExplorationCode")
                var explorationCode: Int = 0,
                @SerializedName("ExplorationImageCode")
                var explorationImageCode: Int = 0,
                @SerializedName("ImageName")
                var imageName: String = "",
                @SerializedName("ImageUrl")
                var imageUrl: String = "",
                @SerializedName("IsDel")
                var isDel: Int = 0,
                @SerializedName("IsTitle")
                var isTitle: Int = 0,
                @SerializedName("SubType")
                var subType: Int = 0,
                @SerializedName("Type")
                var type: Int = 0,
                @SerializedName("VideoSign")
                var videoSign: String = ""
            )
        }

        // One attachment listed on Data. createDate stays a raw string, and isDel is an int flag
        // stored as given, with no filtering in this class.
        data class Accessory(
            @SerializedName("AccessoryCode")
            var accessoryCode: Int = 0,
            @SerializedName("AccessoryName")
            var accessoryName: String = "",
            @SerializedName("AccessorySubType")
            var accessorySubType: Int = 0,
            @SerializedName("AccessoryType")
            var accessoryType: Int = 0,
            @SerializedName("AccessoryUrl")
            var accessoryUrl: String = "",
            @SerializedName("CityID")
            var cityID: Int = 0,
            @SerializedName("CreateDate")
            var createDate: String = "",
            @SerializedName("Creator")
            var creator: Int = 0,
            @SerializedName("ForeignKeyCode")
            var foreignKeyCode: Int = 0,
            @SerializedName("IsDel")
            var isDel: Int = 0
        )
    }
}
