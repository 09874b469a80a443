/*
 * Describes, as Gson-mapped Kotlin data classes, a JSON response envelope. Its Data object carries
 * a flat set of counters, durations and averages, and many of them come paired with a preformatted
 * text field. The outer class holds a status code, a message, an untyped PM value and the nested
 * statistics object. Nothing here computes or checks values, so each number and string is taken
 * exactly as the JSON supplies it. Because every constructor parameter has a default, Kotlin emits
 * a no-argument constructor on the JVM and Gson uses it, so keys absent from the JSON keep their
 * defaults. Each property reads only the key named in its SerializedName annotation: renaming a
 * Kotlin property leaves parsing unchanged, but editing an annotation string changes which key is
 * read.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope: code and msg are plain copies of the Code and Msg keys, with no checking
 * here. data defaults to an all-default TravelData, so when Data is absent, callers reading its
 * fields get zeros and empty strings rather than a missing object. pM is declared as Any, so Gson
 * fills it with its generic form of whatever JSON sits under PM (a map, list, string, number or
 * boolean) rather than a typed object. The Any() default stays only when the key is missing. As a
 * data class, its equals, hashCode and copy cover all four properties.
 */
data class TravelDataBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: TravelData = TravelData(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: Any = Any()
)
 {
    /**
     * Flat statistics record with no logic of its own. Many metrics appear as a numeric property
     * plus a matching Str property, and the two are filled independently from separate keys, so
     * nothing here keeps them consistent. The Esf-, Czf- and Total-prefixed counters have no Str
     * partner. Call averages and call durations are Double, while the other numbers are Int. A
     * fractional JSON value, such as 2.5 under an Int key, or a value beyond Int range makes Gson
     * fail the whole parse rather than round or clamp it. Equality, hashCode and copy span every
     * listed property.
     */
    data class TravelData(
        @SerializedName("CallAvgNum")
        val callAvgNum: Double = 0.0,
        @SerializedName("CallDurationAvgNum")
        val callDurationAvgNum: Double = 0.0,
        @SerializedName("CallDurationAvgNumStr")
        val callDurationAvgNumStr: String = "",
        @SerializedName("CallDurationNum")
        val callDurationNum: Double = 0.0,
        @SerializedName("CallDurationNumStr")
        val callDurationNumStr: String = "",
        @SerializedName("CallNum")
        val callNum: Double = 0.0,
        @SerializedName("CusFollowUpNum")
        val cusFollowUpNum: Int = 0,
        @SerializedName("CusFollowUpNumStr")
        val cusFollowUpNumStr: String = "",
        @SerializedName("CusTelNum")
        val cusTelNum: Int = 0,
        @SerializedName("CusTelNumStr")
        val cusTelNumStr: String = "",
        @SerializedName("CusTelTime")
        val cusTelTime: Int = 0,
        @SerializedName("CusTelTimeStr")
        val cusTelTimeStr: String = "",
        @SerializedName("CustomerAddNum")
        val customerAddNum: Int = 0,
        @SerializedName("CustomerAddNumStr")
        val customerAddNumStr: String = "",
        @SerializedName("CzfCusFollowUpNum")
        val czfCusFollowUpNum: Int = 0,
        @SerializedName("CzfCusTelNum")
        val czfCusTelNum: Int = 0,
        @SerializedName("CzfCusTelTime")
        val czfCusTelTime: Int = 0,
        @SerializedName("CzfCustomerAddNum")
        val czfCustomerAddNum: Int = 0,
        @SerializedName("CzfHouseActAddNum")
        val czfHouseActAddNum: Int = 0,
        @SerializedName("CzfHouseAddNum")
        val czfHouseAddNum: Int = 0,
        @SerializedName("CzfHouseEntrustedDNum")
        val czfHouseEntrustedDNum: Int = 0,
        @SerializedName("CzfHouseEntrustedPNum")
        val czfHouseEntrustedPNum: Int = 0,
        @SerializedName("CzfHouseEntrustedXNum")
        val czfHouseEntrustedXNum: Int = 0,
        @SerializedName("CzfHouseFollowUpNum")
        val czfHouseFollowUpNum: Int = 0,
        @SerializedName("CzfHouseKeyNum")
        val czfHouseKeyNum: Int = 0,
        @SerializedName("CzfHouseProspectingImageNum")
        val czfHouseProspectingImageNum: Int = 0,
        @SerializedName("CzfHouseProspectingVRNum")
        val czfHouseProspectingVRNum: Int = 0,
        @SerializedName("CzfHouseProspectingVideoNum")
        val czfHouseProspectingVideoNum: Int = 0,
        @SerializedName("CzfHouseTelNum")
        val czfHouseTelNum: Int = 0,
        @SerializedName("CzfHouseTelTime")
        val czfHouseTelTime: Int = 0,
        @SerializedName("CzfLookAroundNum")
        val czfLookAroundNum: Int = 0,
        @SerializedName("CzfLookNum")
        val czfLookNum: Int = 0,
        @SerializedName("CzfNextDayLookAroundNum")
        val czfNextDayLookAroundNum: Int = 0,
        @SerializedName("CzfWithLookGroupNum")
        val czfWithLookGroupNum: Int = 0,
        @SerializedName("CzfWithMoreLookNum")
        val czfWithMoreLookNum: Int = 0,
        @SerializedName("Dept2Name")
        val dept2Name: String = "",
        @SerializedName("Dept3Name")
        val dept3Name: String = "",
        @SerializedName("EsfCusFollowUpNum")
        val esfCusFollowUpNum: Int = 0,
        @SerializedName("EsfCusTelNum")
        val esfCusTelNum: Int = 0,
        @SerializedName("EsfCusTelTime")
        val esfCusTelTime: Int = 0,
        @SerializedName("EsfCustomerAddNum")
        val esfCustomerAddNum: Int = 0,
        @SerializedName("EsfHouseActAddNum")
        val esfHouseActAddNum: Int = 0,
        @SerializedName("EsfHouseAddNum")
        val esfHouseAddNum: Int = 0,
        @SerializedName("EsfHouseEntrustedDNum")
        val esfHouseEntrustedDNum: Int = 0,
        @SerializedName("EsfHouseEntrustedPNum")
        val esfHouseEntrustedPNum: Int = 0,
        @SerializedName("EsfHouseEntrustedXNum")
        val esfHouseEntrustedXNum: Int = 0,
        @SerializedName("EsfHouseFollowUpNum")
        val esfHouseFollowUpNum: Int = 0,
        @SerializedName("EsfHouseKeyNum")
        val esfHouseKeyNum: Int = 0,
        @SerializedName("EsfHouseProspectingImageNum")
        val esfHouseProspectingImageNum: Int = 0,
        @SerializedName("EsfHouseProspectingVRNum")
        val esfHouseProspectingVRNum: Int = 0,
        @SerializedName("EsfHouseProspectingVideoNum")
        val esfHouseProspectingVideoNum: Int = 0,
        @SerializedName("EsfHouseTelNum")
        val esfHouseTelNum: Int = 0,
        @SerializedName("EsfHouseTelTime")
        val esfHouseTelTime: Int = 0,
        @SerializedName("EsfLookAroundNum")
        val esfLookAroundNum: Int = 0,
        @SerializedName("EsfLookNum")
        val esfLookNum: Int = 0,
        @SerializedName("EsfNextDayLookAroundNum")
        val esfNextDayLookAroundNum: Int = 0,
        @SerializedName("EsfWithLookGroupNum")
        val esfWithLookGroupNum: Int = 0,
        @SerializedName("EsfWithMoreLookNum")
        val esfWithMoreLookNum: Int = 0,
        @SerializedName("HouseActAddNum")
        val houseActAddNum: Int = 0,
        @SerializedName("HouseActAddNumStr")
        val houseActAddNumStr: String = "",
        @SerializedName("HouseAddNum")
        val houseAddNum: Int = 0,
        @SerializedName("HouseAddNumStr")
        val houseAddNumStr: String = "",
        @SerializedName("HouseEntrustedDNum")
        val houseEntrustedDNum: Int = 0,
        @SerializedName("HouseEntrustedDNumStr")
        val houseEntrustedDNumStr: String = "",
        @SerializedName("HouseEntrustedPNum")
        val houseEntrustedPNum: Int = 0,
        @SerializedName("HouseEntrustedPNumStr")
        val houseEntrustedPNumStr: String = "",
        @SerializedName("HouseEntrustedXNum")
        val houseEntrustedXNum: Int = 0,
        @SerializedName("HouseEntrustedXNumStr")
        val houseEntrustedXNumStr: String = "",
        @SerializedName("HouseFollowUpNum")
        val houseFollowUpNum: Int = 0,
        @SerializedName("HouseFollowUpNumStr")
        val houseFollowUpNumStr: String = "",
        @SerializedName("HouseKeyNum")
        val houseKeyNum: Int = 0,
        @SerializedName("HouseKeyNumStr")
        val houseKeyNumStr: String = "",
        @SerializedName("HouseProspectingImageNum")
        val houseProspectingImageNum: Int = 0,
        @SerializedName("HouseProspectingImageNumStr")
        val houseProspectingImageNumStr: String = "",
        @SerializedName("HouseProspectingVRNum")
        val houseProspectingVRNum: Int = 0,
        @SerializedName("HouseProspectingVRNumStr")
        val houseProspectingVRNumStr: String = "",
        @SerializedName("HouseProspectingVideoNum")
        val houseProspectingVideoNum: Int = 0,
        @SerializedName("HouseProspectingVideoNumStr")
        val houseProspectingVideoNumStr: String = "",
        @SerializedName("HouseTelNum")
        val houseTelNum: Int = 0,
        @SerializedName("HouseTelNumStr")
        val houseTelNumStr: String = "",
        @SerializedName("HouseTelTime")
        val houseTelTime: Int = 0,
        @SerializedName("HouseTelTimeStr")
        val houseTelTimeStr: String = "",
        @SerializedName("InquiryCallDurationNum")
        val inquiryCallDurationNum: Double = 0.0,
        @SerializedName("InquiryCallDurationNumStr")
        val inquiryCallDurationNumStr: String = "",
        @SerializedName("InquiryCallValidDurationNum")
        val inquiryCallValidDurationNum: Double = 0.0,
        @SerializedName("InquiryCallValidDurationNumStr")
        val inquiryCallValidDurationNumStr: String = "",
        @SerializedName("InquiryCallValidNum")
        val inquiryCallValidNum: Int = 0,
        @SerializedName("IsDel")
        val isDel: Int = 0,
        @SerializedName("IsDelStr")
        val isDelStr: String = "",
        @SerializedName("LookAroundNum")
        val lookAroundNum: Int = 0,
        @SerializedName("LookAroundNumStr")
        val lookAroundNumStr: String = "",
        @SerializedName("LookNum")
        val lookNum: Int = 0,
        @SerializedName("LookNumStr")
        val lookNumStr: String = "",
        @SerializedName("NextDayLookAroundNum")
        val nextDayLookAroundNum: Int = 0,
        @SerializedName("NextDayLookAroundNumStr")
        val nextDayLookAroundNumStr: String = "",
        @SerializedName("PropertyCallDurationNum")
        val propertyCallDurationNum: Double = 0.0,
        @SerializedName("PropertyCallDurationNumStr")
        val propertyCallDurationNumStr: String = "",
        @SerializedName("PropertyCallValidDurationNum")
        val propertyCallValidDurationNum: Double = 0.0,
        @SerializedName("PropertyCallValidDurationNumStr")
        val propertyCallValidDurationNumStr: String = "",
        @SerializedName("PropertyCallValidNum")
        val propertyCallValidNum: Int = 0,
        @SerializedName("TotalCusFollowUpNum")
        val totalCusFollowUpNum: Int = 0,
        @SerializedName("TotalCusTelNum")
        val totalCusTelNum: Int = 0,
        @SerializedName("TotalCusTelTime")
        val totalCusTelTime: Int = 0,
        @SerializedName("TotalCustomerAddNum")
        val totalCustomerAddNum: Int = 0,
        @SerializedName("TotalHouseActAddNum")
        val totalHouseActAddNum: Int = 0,
        @SerializedName("TotalHouseAddNum")
        val totalHouseAddNum: Int = 0,
        @SerializedName("TotalHouseEntrustedDNum")
        val totalHouseEntrustedDNum: Int = 0,
        @SerializedName("TotalHouseEntrustedPNum")
        val totalHouseEntrustedPNum: Int = 0,
        @SerializedName("TotalHouseEntrustedXNum")
        val totalHouseEntrustedXNum: Int = 0,
        @SerializedName("TotalHouseFollowUpNum")
        val totalHouseFollowUpNum: Int = 0,
        @SerializedName("TotalHouseKeyNum")
        val totalHouseKeyNum: Int = 0,
        @SerializedName("TotalHouseProspectingImageNum")
        val totalHouseProspectingImageNum: Int = 0,
        @SerializedName("TotalHouseProspectingVRNum")
        val totalHouseProspectingVRNum: Int = 0,
        @SerializedName("TotalHouseProspectingVideoNum")
        val totalHouseProspectingVideoNum: Int = 0,
        @SerializedName("TotalHouseTelNum")
        val totalHouseTelNum: Int = 0,
        @SerializedName("TotalHouseTelTime")
        val totalHouseTelTime: Int = 0,
        @SerializedName("TotalLookAroundNum")
        val totalLookAroundNum: Int = 0,
        @SerializedName("TotalLookNum")
        val totalLookNum: Int = 0,
        @SerializedName("TotalNextDayLookAroundNum")
        val totalNextDayLookAroundNum: Int = 0,
        @SerializedName("TotalWithLookGroupNum")
        val totalWithLookGroupNum: Int = 0,
        @SerializedName("TotalWithMoreLookNum")
        val totalWithMoreLookNum: Int = 0,
        @SerializedName("WithLookGroupNum")
        val withLookGroupNum: Int = 0,
        @SerializedName("WithLookGroupNumStr")
        val withLookGroupNumStr: String = "",
        @SerializedName("WithMoreLookNum")
        val withMoreLookNum: Int = 0,
        @SerializedName("WithMoreLookNumStr")
        val withMoreLookNumStr: String = ""
    )
 }
