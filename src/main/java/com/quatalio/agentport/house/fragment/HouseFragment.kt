package com.quatalio.agentport.house.fragment

val HouseAreaUnit = "㎡"              	// 房源面积单位（数字后的单位）


const val HouseAreaRange = "MJ"					// 房源面积区间
const val HouseCountF = "CountF"					// 房源区域区间
const val HouseShangQuanValue = "HouseShangQuanValue"	// 房源商圈编号
const val HouseDecorateType = "Decorate"					// 装修类型
const val HouseEntrustType = "EntrustType"				// 委托类型
const val HouseIsLock = "IsLock"						// 是否锁盘

const val HouseKeyType = "KeyType"						// 钥匙类型

const val HouseMySearchType = "MySearch"					// 我的筛选条件
const val DepartBuildingPrivet = "DepartBuildingPrivi"	// 门店楼栋筛选条件
const val HouseOnlyImage = "OnlyImage"					// 只有图片要求
const val HouseOnlyPrivilege = "OnlyPrivilege"			// 只看客源权限

const val HouseRetainedState = "RetainedState"			// 留存状态
const val HouseAreaValue = "HouseAreaValue"
const val HouseSalePriceValue = "SalePrice"			// 售价辨识
const val HouseRentPriceValue = "RentPrice"				// 租价辨识
const val HouseCurrentSituation = "CurrentSituation"		// 房屋现状
const val HouseSellQuickSearch = "SellQuickSearch"		// 售房快查
const val HouseRentQuickSearch = "RentQuickSearch"		// 租房快查
const val HouseSaleSortType = "SaleSortType"
const val HouseRentSortType = "RentSortType"
/**
 * The sale and rent price groups differ only in their price key. HouseAreaRange and HouseCountF
 * are shared.
 */
val HousePriceListS = arrayOf(HouseSalePriceValue, HouseAreaRange, HouseCountF)
val HousePriceListR = arrayOf(HouseRentPriceValue, HouseAreaRange, HouseCountF)
/**
 * "Floor" and "Orientation" are written as literals equal to HouseFloorType and HouseOrienteType,
 * so change them together.
 */
val HouseFloorList = arrayOf("Floor", HouseDecorateType, "Orientation")
val HouseQuickListS = arrayOf(HouseSellQuickSearch, HouseMySearchType, DepartBuildingPrivet)
val HouseQuickListR = arrayOf(HouseRentQuickSearch, HouseMySearchType, DepartBuildingPrivet)
const val HouseGrade = "Grade"							// 房源等级

const val HouseUsage = "Purpose"						// 房源用途

const val LeaseExpiration = "LeaseExpiration"			// 租约到期

const val HouseStatus = "Status"						// 房源状态
const val HouseFlagPrivate = "Private"					// 房源标识(私盘)
const val HouseTransLabel = "TransLabel"				// 交易标签
const val HouseRunLabel = "RunLabel"					// 启动：优先推荐、优先维护、高质房源、分享房源
const val HouseFeatureLabel = "FeatureLabel"				// 房源特色标签

const val HouseExplorationType = "ExplorationType"		// 带看方式
const val HouseCheckTimes = "CheckTimes"					// 已检查次数
const val HouseBeltWatchTimes = "BeltWatchTimes"			// 带看次数
/**
 * Same string as the literal in HouseFloorList.
 */
const val HouseOrienteType = "Orientation"//朝向
const val HouseFloorType = "Floor"//楼层
const val HouseOwnerLabel = "OwnerLabel"//房东心态
const val HouseWHRDeptValue = "HouseDeptValue"//管理者
const val HouseWHREmpValue = "HouseWHREmpValue"//营业员
/**
 * Twelve keys. Orientation and floor are not here; they sit in HouseFloorList.
 */
val HouseMoreList = arrayOf(
    HouseGrade,
    HouseUsage,
    HouseCurrentSituation,
    LeaseExpiration,
    HouseEntrustType,
    HouseKeyType,
    HouseExplorationType,
    HouseStatus,
    HouseFlagPrivate,
    HouseTransLabel,
    HouseRunLabel,
    HouseFeatureLabel
)

/**
 * The first title uses the same text as HouseOptionAreaText.
 */
val TitleList = arrayOf("区域", "价格", "楼层", "快查", "更多")				// 搜索条件-标题

fun newHouseFragmentInstance(): HouseFragment {
    return HouseFragment()
}
