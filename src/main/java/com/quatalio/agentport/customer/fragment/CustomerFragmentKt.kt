@file:JvmName("CustomerFragmentKt")

package com.quatalio.agentport.customer.fragment

const val AreaValue = "AreaValue"
const val ShangQuanValue = "ShangQuanValue"
/**
 * The stored key is the string value, which can differ from the constant name, as here and for
 * InquiryUsage.
 */
const val PriceValue = "PriceRange"
const val AreaRange = "AreaRange" // 户型
const val InquiryGrade = "InquiryGrade" // 业绩分类
const val InquiryLabel = "InquiryLabel" // 标签
const val InquiryStatus = "InquiryStatus" // 状态
const val InquirySource = "InquirySource" // 来源
const val InquiryUsage = "HousePurpose" // 用途

const val DecorateType = "DecorateType" // 装修
const val LastBrowseDay = "LastBrowseDay" //  跟进时间
const val InquiryFlagPrivate = "InquiryFlagPrivate" //  私客选项

const val SortType = "SortType"

/**
 * Request code used when opening customer search.
 */
const val JumpSearch = 101

val TitleList = arrayOf("区域", "价格", "户型", "快查", "更多")
val MoreValueList = arrayOf(InquiryGrade, InquiryLabel, AreaRange, InquiryStatus, InquiryUsage, DecorateType, LastBrowseDay, InquirySource,
        InquiryFlagPrivate)

const val QuickSearchType = "QuickSearchType"
const val CountF = "CountF"

/**
 * Price unit codes sent with buy and rent prices.
 */
const val CustomerPriceBuyValue = "2" // 价格单位 万元
const val CustomerPriceRentValue = "3" // 价格单位 元/平、平方，㎡

val UserDefined = "自定义"

/**
 * Defaults match CustomerFragment's own, so no-argument calls behave the same.
 */
fun newCustomerFragmentInstance(flagPrivateValue: String = "1", flagPrivateText: String = "私客"): CustomerFragment {
    return CustomerFragment(flagPrivateValue, flagPrivateText)
}

val AreaUnit = "㎡"
