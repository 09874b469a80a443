/*
 * Maps the JSON response for editing a customer record into Kotlin objects through Gson, with each
 * SerializedName key giving the capitalised wire name. The outer class holds the Code, Msg and
 * Data envelope. Data holds the customer's requirement fields, and ContactWay holds each contact
 * entry inside Data. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. Gson can use it, which leaves any key missing from the JSON at its empty-string,
 * zero, empty-list or blank ParameterBean default. All properties are var, so callers can change
 * the parsed object in place.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/*
 * 编辑客源详情信息
 * */
data class EditCustomerInfoBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    /**
     * Groups the customer's requirements: single choices are one ParameterBean and multiple
     * choices are lists of ParameterBean. The area, building and ShangQuan lists are MutableList,
     * so items can be added or removed on this object directly. CountF, CountW and the contact
     * list are read-only List and must be replaced as a whole to change them. Prices, initial
     * payment and area bounds are Strings with separate unit strings, so numeric comparisons need
     * parsing first. Flags such as IsPsychoNewHouse and IsApproval are plain Ints.
     */
    data class Data(
        @SerializedName("AreaList")
        var areaList: MutableList<ParameterBean> = ArrayList(),
        @SerializedName("AreaText")
        var areaText: String = "",
        @SerializedName("BuildingList")
        var buildingList: MutableList<ParameterBean> = ArrayList(),
        @SerializedName("BuyHousePurpose")
        var buyHousePurpose: ParameterBean = ParameterBean(),
        @SerializedName("ContactWayList")
        var contactWayList: List<ContactWay> = ArrayList(),
        @SerializedName("CountFList")
        var countFList: List<ParameterBean> = ArrayList(),
        @SerializedName("CountT")
        var countT: ParameterBean = ParameterBean(),
        @SerializedName("CountWList")
        var countWList: List<ParameterBean> = ArrayList(),
        @SerializedName("Decoration")
        var decoration: ParameterBean = ParameterBean(),
        @SerializedName("Direction")
        var direction: ParameterBean = ParameterBean(),
        @SerializedName("ElevatorRequires")
        var elevatorRequires: ParameterBean = ParameterBean(),
        @SerializedName("FloorRequires")
        var floorRequires: ParameterBean = ParameterBean(),
        @SerializedName("Grade")
        var grade: ParameterBean = ParameterBean(),// 客源等级
        @SerializedName("HousePropery")
        var housePropery: ParameterBean = ParameterBean(),
        @SerializedName("InitialPayment")
        var initialPayment: String = "",
        @SerializedName("InitialUnit")
        var initialUnit: String = "",
        @SerializedName("InquiryCode")
        var inquiryCode: Int = 0,
        @SerializedName("InquiryNo")
        var inquiryNo: String = "",
        @SerializedName("IsPsychoNewHouse")
        var isPsychoNewHouse: Int = 0,
        @SerializedName("MJUnit")
        var mJUnit: String = "",
        @SerializedName("MaxMJ")
        var maxMJ: String = "",
        @SerializedName("MinMJ")
        var minMJ: String = "",
        @SerializedName("PaymentWay")
        var paymentWay: ParameterBean = ParameterBean(),
        @SerializedName("PriceUnit")
        var priceUnit: String = "",
        @SerializedName("PsychoMaxPrice")
        var psychoMaxPrice: String = "",
        @SerializedName("PsychoMinPrice")
        var psychoMinPrice: String = "",
        @SerializedName("Purpose")
        var purpose: ParameterBean = ParameterBean(),
        @SerializedName("RegisteredType")
        var registeredType: ParameterBean = ParameterBean(), // 是否登记
        @SerializedName("Remark")
        var remark: String = "",
        @SerializedName("ShangQuanList")
        var shangQuanList: MutableList<ParameterBean> = ArrayList(),
        @SerializedName("Source")
        var source: ParameterBean = ParameterBean(),
        @SerializedName("Trade")
        var trade: ParameterBean = ParameterBean(),
        @SerializedName("IsApproval")
        var isApproval: Int = 0
    ) {
        // One contact entry, carrying both the plain and the encrypted form of the phone number.
        // The flag fields are plain Ints, not Booleans.
        data class ContactWay(
            @SerializedName("ContactWayCode")
            var contactWayCode: Int = 0,
            @SerializedName("IsPolicymaker")
            var isPolicymaker: Int = 0,
            @SerializedName("IsValid")
            var isValid: Int = 0,
            @SerializedName("Name")
            var name: String = "",
            @SerializedName("Relation")
            var relation: Int = 0,
            @SerializedName("RelationName")
            var relationName: String = "",
            @SerializedName("Tel")
            var tel: String = "",
            @SerializedName("EncryptTel")
            var encryptTel: String = "",
            @SerializedName("WeChatCode")
            var weChatCode: String = "",
            @SerializedName("EncryptWeChatCode")
            var encryptWeChatCode: String = ""
        )
    }
}
