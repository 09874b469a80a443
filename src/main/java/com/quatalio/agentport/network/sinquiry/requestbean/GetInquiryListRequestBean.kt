/*
 * Carries the filter, sort and paging criteria of an inquiry list query and flattens them into
 * request parameters. A caller fills every constructor field, then calls toHttpParams, which puts
 * each property under a key spelled exactly like the property name. String fields go in unchanged,
 * even when empty, while the three Int fields become decimal strings.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * Every field is required and non-null, so a caller must pass some value, possibly an empty
 * string, for each filter.
 */
data class GetInquiryListRequestBean (

    val QuickSearchType: String,
    val SortType: String,
    val SortRule: String,
    val Trade: String,
    val Grade: String,
    val Status: String,
    val FlagPrivate: String,
    val PriceRange: String,
    val PsychoMinPrice: String,
    val PsychoMaxPrice: String,
    val AreaRange: String,
    val MinMJ: String,
    val MaxMJ: String,
    val Source: String,
    val AreaID: String,
    val ShangQuanID: String,
    val PageIndex: Int,
    val PageSize: Int,
    val StrCountF: String,
    val Purpose: String,
    val Decoration: String,
    val LastBrowseDay: Int,
    val InquiryLabel: String,
    val HAreaID: String,
    val HShangQuanID: String,
    val HBuildingCode: String,
    val HCountF: String,
    val HPrice: String,
    val HMJ: String
){
    /**
     * Each call builds and returns a new HttpParams holding all 29 fields, one key per property.
     */
    fun toHttpParams(): HttpParams? {
        val httpParams = HttpParams()
        httpParams.put("QuickSearchType", QuickSearchType)
        httpParams.put("SortType", SortType)
        httpParams.put("SortRule", SortRule)
        httpParams.put("Trade", Trade)
        httpParams.put("Grade", Grade)
        httpParams.put("Status", Status)
        httpParams.put("FlagPrivate", FlagPrivate)
        httpParams.put("PriceRange", PriceRange)
        httpParams.put("PsychoMinPrice", PsychoMinPrice)
        httpParams.put("PsychoMaxPrice", PsychoMaxPrice)
        httpParams.put("AreaRange", AreaRange)
        httpParams.put("MinMJ", MinMJ)
        httpParams.put("MaxMJ", MaxMJ)
        httpParams.put("Source", Source)
        httpParams.put("AreaID", AreaID)
        httpParams.put("ShangQuanID", ShangQuanID)
        httpParams.put("StrCountF", StrCountF)
        httpParams.put("Purpose", Purpose)
        httpParams.put("Decoration", Decoration)
        // Int fields are sent as text, so a LastBrowseDay of 7 goes out as "7".
        httpParams.put("LastBrowseDay", LastBrowseDay.toString())
        httpParams.put("InquiryLabel", InquiryLabel)
        httpParams.put("HAreaID", HAreaID)
        httpParams.put("HShangQuanID", HShangQuanID)
        httpParams.put("HBuildingCode", HBuildingCode)
        httpParams.put("HCountF", HCountF)
        httpParams.put("HPrice", HPrice)
        httpParams.put("HMJ", HMJ)
        // The paging values are put after all filters, although the constructor declares them
        // earlier.
        httpParams.put("PageIndex", PageIndex.toString())
        httpParams.put("PageSize", PageSize.toString())
        return httpParams
    }
}
