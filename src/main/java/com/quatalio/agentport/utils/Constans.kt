/*
 * Holds constants for the house-listing pages: storage folders and label tables for the entry,
 * edit, transaction and detail screens. Each form table is a key array plus matching arrays built
 * by types(), which looks each key up in FIELD_TYPE and falls back to 1, and by essential(), which
 * marks keys found in REQUIRED with 1. Because those arrays are derived from the key array at load
 * time, editing a key list, FIELD_TYPE or REQUIRED keeps all three aligned by index. The address
 * tables are the exception, written out by hand. Detail-page tables are plain label lists.
 */
package com.quatalio.agentport.utils

import com.blankj.utilcode.util.Utils
import java.io.File as JFile

/**
 * 常量：文件保存目录，房源录入/编辑/详情各用途的字段表。
 *
 * 字段表按下标一一对应：名称（keyName，页面按名称处理点击与取值）、
 * 类型（modelType：1 下拉选择、2 跳转选择、3 输入、4 只显示）、必填（tagType：1 必填）。
 * 用途：1 住宅、2 别墅、3 商铺、4 写字楼、5 商住、7 厂房、9 车位、13 其他。
 */
object Constans {

    /**
     * The six folder fields are set in this object's initializer, so the first use of any of them
     * creates all six folders. They go under the app's external files directory, or under internal
     * filesDir when external storage is unavailable.
     */
    object File {
        private val root: String by lazy {
            (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath
        }

        /** 拍照、截图保存目录 */
        @JvmField
        val imagePath: String = dir("image")

        /** 视频下载目录 */
        @JvmField
        val videoPath: String = dir("video")

        /** 文件下载目录（安装包、图片） */
        @JvmField
        val downloadPath: String = dir("download")

        /** 录音下载目录 */
        @JvmField
        val AudioPath: String = dir("audio")

        /** PDF 下载目录 */
        @JvmField
        val pdfPath: String = dir("pdf")

        /** 压缩图片目录 */
        @JvmField
        val compressPath: String = dir("compress")

        /**
         * Paths end with a separator so callers can append a file name directly; dir("image")
         * returns "<root>/image/".
         */
        private fun dir(name: String): String {
            val dir = JFile(root, name)
            if (!dir.exists()) dir.mkdirs()
            return dir.absolutePath + JFile.separator
        }
    }

    /**
     * 字段的控件类型
     */
    private val FIELD_TYPE = mapOf(
        // 输入
        "售价" to 3, "租价" to 3, "价格" to 3, "面积" to 3, "建筑面积" to 3, "套内" to 3, "花园面积" to 3,
        "地下室面积" to 3, "空地总计" to 3, "车位数量" to 3, "可参考工位" to 3, "得房率" to 3, "进深" to 3,
        "门宽" to 3, "层高" to 3, "层数" to 3, "长" to 3, "宽" to 3, "高" to 3, "厂房" to 3, "办公室" to 3,
        "空地" to 3, "电功率" to 3, "物业费" to 3, "首付" to 3, "起租期" to 3, "免租期" to 3, "电费" to 3,
        "水费" to 3, "原购价" to 3, "位置" to 3, "详细地址" to 3, "房号" to 3, "总楼层" to 3,
        // 跳转选择
        "户型" to 2, "标题" to 2, "特色" to 2, "家具" to 2, "家电" to 2, "楼盘" to 2, "区域商圈" to 2,
        "交易属性" to 2, "产证信息" to 2, "客流人群" to 2,
        // 只显示
        "总层" to 4
        // 其余为下拉选择
    )

    /**
     * Key order is kept; e.g. ["售价", "朝向", "标题"] gives [3, 1, 2], since 朝向 is not in FIELD_TYPE
     * and defaults to a dropdown.
     */
    private fun types(keys: Array<String>): Array<Int> = keys.map { FIELD_TYPE[it] ?: 1 }.toTypedArray()

    /**
     * e.g. ["面积", "套内", "户型"] checked against REQUIRED gives [1, 0, 1].
     */
    private fun essential(keys: Array<String>, required: Set<String>): Array<Int> =
        keys.map { if (it in required) 1 else 0 }.toTypedArray()

    /** 各用途共同的必填项 */
    private val REQUIRED = setOf("售价", "租价", "面积", "户型", "朝向", "类型", "车位类型", "看房", "来源", "商铺现状")

    // ---------------- 录入房源的基础信息 ----------------

    private val RESIDENCE_KEYS = arrayOf("面积", "套内", "户型", "朝向", "装修", "看房", "来源", "等级", "是否有电梯", "家具", "家电", "标题", "同步外网")
    /**
     * In the villa list 类型 is in REQUIRED, so a villa must pick a type, while 套内, 花园面积 and 地下室面积
     * are optional inputs.
     */
    private val VILLA_KEYS = arrayOf("面积", "套内", "花园面积", "地下室面积", "地下室类型", "户型", "类型", "朝向", "装修", "看房", "车位数量", "来源", "等级", "家具", "家电", "标题", "同步外网")
    /**
     * For shops both 类型 and 商铺现状 are required dropdowns; 位置, 进深, 门宽 and 层高 are free inputs.
     */
    private val STORE_KEYS = arrayOf("面积", "类型", "商铺现状", "位置", "进深", "门宽", "层高", "特色", "看房", "来源", "等级", "标题", "同步外网")
    private val OFFICE_KEYS = arrayOf("面积", "类型", "得房率", "装修", "可参考工位", "特色", "看房", "来源", "等级", "标题", "同步外网")
    private val PLANT_KEYS = arrayOf("面积", "类型", "层数", "层高", "厂房", "办公室", "空地", "空地总计", "特色", "看房", "来源", "等级", "标题", "同步外网")
    private val GARAGE_KEYS = arrayOf("面积", "车位类型", "长", "宽", "高", "看房", "来源", "等级", "标题", "同步外网")
    private val OTHER_KEYS = arrayOf("面积", "看房", "来源", "等级", "标题", "同步外网")

    /**
     * Each call returns a new array with the price key at index 0, which shifts every other key up
     * by one; e.g. sell(RESIDENCE_KEYS) has 14 entries, with 面积 at index 1. Types and required
     * flags are then built from the prefixed array, so they stay aligned with it.
     */
    private fun sell(keys: Array<String>) = arrayOf("售价") + keys
    /**
     * Works like sell with 租价 first. Both price keys are in REQUIRED and typed as inputs, so the
     * first slot is a required input either way.
     */
    private fun rent(keys: Array<String>) = arrayOf("租价") + keys

    /**
     * The sale arrays trace as keys 售价, 面积, 套内, 户型, 朝向, 装修, 看房, 来源, 等级, 是否有电梯, 家具, 家电, 标题, 同步外网;
     * types [3,3,3,2,1,1,1,1,1,1,2,2,2,1]; required [1,1,0,1,1,0,1,1,0,0,0,0,0,0].
     */
    object RESIDENCE {
        @JvmField val STRINGS_RESIDENCE_SELL_KEY = sell(RESIDENCE_KEYS)
        @JvmField val INTEGERS_RESIDENCE_SELL_TYPE = types(STRINGS_RESIDENCE_SELL_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_SELL_TYPE = essential(STRINGS_RESIDENCE_SELL_KEY, REQUIRED)
        @JvmField val STRINGS_RESIDENCE_RENT_KEY = rent(RESIDENCE_KEYS)
        @JvmField val INTEGERS_RESIDENCE_RENT_TYPE = types(STRINGS_RESIDENCE_RENT_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_RENT_TYPE = essential(STRINGS_RESIDENCE_RENT_KEY, REQUIRED)
    }

    /** 商住 */
    object COMMERCIAL_RESIDENCE {
        /**
         * Built from the same residence keys as RESIDENCE, so the contents match it. sell, rent,
         * types and essential each produce new arrays, so these are separate instances.
         */
        @JvmField val STRINGS_RESIDENCE_SELL_KEY = sell(RESIDENCE_KEYS)
        @JvmField val INTEGERS_RESIDENCE_SELL_TYPE = types(STRINGS_RESIDENCE_SELL_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_SELL_TYPE = essential(STRINGS_RESIDENCE_SELL_KEY, REQUIRED)
        @JvmField val STRINGS_RESIDENCE_RENT_KEY = rent(RESIDENCE_KEYS)
        @JvmField val INTEGERS_RESIDENCE_RENT_TYPE = types(STRINGS_RESIDENCE_RENT_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_RENT_TYPE = essential(STRINGS_RESIDENCE_RENT_KEY, REQUIRED)
    }

    /** 别墅 */
    object VILLA_RESIDENCE {
        @JvmField val STRINGS_RESIDENCE_SELL_KEY = sell(VILLA_KEYS)
        @JvmField val INTEGERS_RESIDENCE_SELL_TYPE = types(STRINGS_RESIDENCE_SELL_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_SELL_TYPE = essential(STRINGS_RESIDENCE_SELL_KEY, REQUIRED)
        @JvmField val STRINGS_RESIDENCE_RENT_KEY = rent(VILLA_KEYS)
        @JvmField val INTEGERS_RESIDENCE_RENT_TYPE = types(STRINGS_RESIDENCE_RENT_KEY)
        @JvmField val ESSENTIAL_RESIDENCE_RENT_TYPE = essential(STRINGS_RESIDENCE_RENT_KEY, REQUIRED)
    }

    /**
     * Sale types trace as 售价 3, 面积 3, 类型 1, 商铺现状 1, 位置 3, 进深 3, 门宽 3, 层高 3, 特色 2, 看房 1, 来源 1, 等级
     * 1, 标题 2, 同步外网 1. The single required table fits sale as well because 售价 and 租价 are both in
     * REQUIRED, so index 0 is 1 in either case.
     */
    object STORE {
        @JvmField val STRINGS_STORE_SELL_KEY = sell(STORE_KEYS)
        @JvmField val INTEGERS_STORE_SELL_TYPE = types(STRINGS_STORE_SELL_KEY)
        @JvmField val STRINGS_STORE_RENT_KEY = rent(STORE_KEYS)
        @JvmField val INTEGERS_STORE_RENT_TYPE = types(STRINGS_STORE_RENT_KEY)
        /** 售、租字段位置相同，共用一份必填表 */
        @JvmField val ESSENTIAL_STORE_RENT_TYPE = essential(STRINGS_STORE_RENT_KEY, REQUIRED)
    }

    /**
     * INTEGERS_OFFICE_TYPE is built from the sale keys. The one required table, built from the
     * rent keys, also fits sale for the same index-0 reason as the shop tables.
     */
    object OFFICE {
        @JvmField val STRINGS_OFFICE_SELL_KEY = sell(OFFICE_KEYS)
        @JvmField val INTEGERS_OFFICE_TYPE = types(STRINGS_OFFICE_SELL_KEY)
        @JvmField val STRINGS_OFFICE_RENT_KEY = rent(OFFICE_KEYS)
        @JvmField val INTEGERS_OFFICE_RENT_TYPE = types(STRINGS_OFFICE_RENT_KEY)
        @JvmField val ESSENTIAL_OFFICE_RENT_TYPE = essential(STRINGS_OFFICE_RENT_KEY, REQUIRED)
    }

    /** 厂房 */
    object PLANT {
        /**
         * The required flags come out as 1 for 租价, 面积, 类型, 看房 and 来源, and 0 for the rest. The same
         * positions hold for the sale keys.
         */
        @JvmField val STRINGS_PLANT_SELL_KEY = sell(PLANT_KEYS)
        @JvmField val INTEGERS_PLANT_SELL_TYPE = types(STRINGS_PLANT_SELL_KEY)
        @JvmField val STRINGS_PLANT_RENT_KEY = rent(PLANT_KEYS)
        @JvmField val INTEGERS_PLANT_RENT_TYPE = types(STRINGS_PLANT_RENT_KEY)
        @JvmField val ESSENTIAL_PLANT_RENT_TYPE = essential(STRINGS_PLANT_RENT_KEY, REQUIRED)
    }

    /** 车位 */
    object GARAGE {
        @JvmField val STRINGS_GARAGE_SELL_KEY = sell(GARAGE_KEYS)
        @JvmField val INTEGERS_GARAGE_SELL_TYPE = types(STRINGS_GARAGE_SELL_KEY)
        @JvmField val STRINGS_GARAGE_RENT_KEY = rent(GARAGE_KEYS)
        @JvmField val INTEGERS_GARAGE_RENT_TYPE = types(STRINGS_GARAGE_RENT_KEY)
        @JvmField val ESSENTIAL_GARAGE_RENT_TYPE = essential(STRINGS_GARAGE_RENT_KEY, REQUIRED)
    }

    // ---------------- 编辑房源的基础信息（价格走调价审批，不在这里改） ----------------

    object EditHouseBaseInfo {
        /** 住宅 */
        @JvmField val RESIDENCE_SELL = RESIDENCE_KEYS
        /**
         * Edit tables leave out the price key, so every index sits one lower than in the entry
         * tables; here 面积 is index 0 and the required flags are [1,0,1,1,0,1,1,0,0,0,0,0,0].
         * RESIDENCE_SELL and RESIDENCE are the same array object as RESIDENCE_KEYS, so a write
         * through one shows in the others.
         */
        @JvmField val RESIDENCE_SELL_TYPE = types(RESIDENCE_SELL)
        @JvmField val RESIDENCE_ESSENTIAL_SELL = essential(RESIDENCE_SELL, REQUIRED)
        @JvmField val RESIDENCE = RESIDENCE_KEYS
        @JvmField val RESIDENCE_RENT_TYPE = types(RESIDENCE)
        @JvmField val RESIDENCE_ESSENTIAL_RENT = essential(RESIDENCE, REQUIRED)

        /** 商住 */
        @JvmField val RESIDENCE2_SELL = RESIDENCE_KEYS
        /**
         * The 商住 key fields are that same residence key object again; their type and required
         * arrays are fresh arrays with equal contents.
         */
        @JvmField val RESIDENCE_TYPE2_SELL = types(RESIDENCE2_SELL)
        @JvmField val RESIDENCE_ESSENTIAL2_SELL = essential(RESIDENCE2_SELL, REQUIRED)
        @JvmField val RESIDENCE2 = RESIDENCE_KEYS
        @JvmField val RESIDENCE_RENT_TYPE2 = types(RESIDENCE2)
        @JvmField val RESIDENCE_ESSENTIAL2_RENT = essential(RESIDENCE2, REQUIRED)

        /** 别墅 */
        @JvmField val VILLA_SELL = VILLA_KEYS
        /**
         * The villa required flags sit at 面积 0, 户型 5, 类型 6, 朝向 7, 看房 9 and 来源 11.
         */
        @JvmField val VILLA_TYPE_SELL = types(VILLA_SELL)
        @JvmField val VILLA_ESSENTIAL_SELL = essential(VILLA_SELL, REQUIRED)
        @JvmField val VILLA = VILLA_KEYS
        @JvmField val VILLA_RENT_TYPE = types(VILLA)
        @JvmField val VILLA_ESSENTIAL_RENT = essential(VILLA, REQUIRED)

        /** 写字楼（售、租同一份字段） */
        @JvmField val OFFICE = OFFICE_KEYS
        /**
         * The sale and rent type arrays are computed from the same keys, so they hold equal values
         * in separate arrays.
         */
        @JvmField val OFFICE_TYPE = types(OFFICE)
        @JvmField val OFFICE_RENT_TYPE = types(OFFICE)
        @JvmField val OFFICE_ESSENTIAL = essential(OFFICE, REQUIRED)

        /** 商铺 */
        @JvmField val STORE = STORE_KEYS
        /**
         * The required flags are [1,1,1,0,0,0,0,0,1,1,0,0,0], marking 面积, 类型, 商铺现状, 看房 and 来源.
         */
        @JvmField val STORE_TYPE = types(STORE)
        @JvmField val STORE_RENT_TYPE = types(STORE)
        @JvmField val STORE_ESSENTIAL = essential(STORE, REQUIRED)

        /** 厂房 */
        @JvmField val WORKSHOP = PLANT_KEYS
        @JvmField val WORKSHOP_TYPE = types(WORKSHOP)
        @JvmField val WORKSHOP_RENT_TYPE = types(WORKSHOP)
        @JvmField val WORKSHOP_ESSENTIAL = essential(WORKSHOP, REQUIRED)

        /** 车位 */
        @JvmField val GARAGE = GARAGE_KEYS
        @JvmField val GARAGE_TYPE = types(GARAGE)
        @JvmField val GARAGE_RENT_TYPE = types(GARAGE)
        @JvmField val GARAGE_ESSENTIAL = essential(GARAGE, REQUIRED)

        /** 其他 */
        @JvmField val OTHER = OTHER_KEYS
        /**
         * The types are [3,1,1,1,2,1] and the required flags are [1,1,1,0,0,0].
         */
        @JvmField val OTHER_TYPE = types(OTHER)
        @JvmField val OTHER_RENT_TYPE = types(OTHER)
        @JvmField val OTHERE_ESSENTIAL = essential(OTHER, REQUIRED)
    }

    // ---------------- 交易信息（录入与编辑相同） ----------------

    private val DEAL_RESIDENCE_SELL = arrayOf("交易属性", "产证信息", "贷款", "付款", "税费", "物业费", "原购价", "是否唯一住房", "现状", "租约到期时间")
    /**
     * Transaction tables carry no required array. Types for this list come out [1,1,3,1], since
     * only 物业费 is an input.
     */
    private val DEAL_RESIDENCE_RENT = arrayOf("付款", "租赁方式", "物业费", "现状")
    /**
     * Shop sale types trace to [2,2,1,1,3,1,1,1]: 交易属性 and 产证信息 jump to a picker, 物业费 is an input,
     * and the rest are dropdowns.
     */
    private val DEAL_STORE_SELL = arrayOf("交易属性", "产证信息", "付款", "税费", "物业费", "转让费", "现状", "租约到期时间")
    private val DEAL_STORE_RENT = arrayOf("付款", "物业费", "起租期", "免租期", "电费", "水费", "转让费", "现状")
    private val DEAL_OFFICE_SELL = arrayOf("产证信息", "付款", "税费", "物业费")
    private val DEAL_OFFICE_RENT = arrayOf("付款", "物业费", "起租期", "免租期")
    private val DEAL_WORKSHOP_SELL = arrayOf("付款", "首付", "物业费", "电功率")
    private val DEAL_WORKSHOP_RENT = arrayOf("付款", "物业费", "电功率", "起租期", "免租期")
    private val DEAL_GARAGE_SELL = arrayOf("付款", "首付", "物业费")
    private val DEAL_GARAGE_RENT = arrayOf("付款", "物业费")
    private val DEAL_OTHER = arrayOf("付款", "物业费")

    /**
     * The villa fields point at the residence transaction arrays. Each key field is the same array
     * object as its twin in EditDealInfo; only the type arrays are computed per field.
     */
    object DealInfo {
        @JvmField val DealInfo_RESIDENCE_SELL = DEAL_RESIDENCE_SELL
        @JvmField val DealInfo_RESIDENCE_SELL_TYPE = types(DEAL_RESIDENCE_SELL)
        @JvmField val DealInfo_RESIDENCE_RENT = DEAL_RESIDENCE_RENT
        @JvmField val DealInfo_RESIDENCE_RENT_TYPE = types(DEAL_RESIDENCE_RENT)
        @JvmField val DealInfo_VILLA_SELL = DEAL_RESIDENCE_SELL
        @JvmField val DealInfo_VILLA_SELL_TYPE = types(DEAL_RESIDENCE_SELL)
        @JvmField val DealInfo_VILLA_RENT = DEAL_RESIDENCE_RENT
        @JvmField val DealInfo_VILLA_RENT_TYPE = types(DEAL_RESIDENCE_RENT)
        @JvmField val DealInfo_STORE_SELL = DEAL_STORE_SELL
        @JvmField val DealInfo_STORE_SELL_TYPE = types(DEAL_STORE_SELL)
        @JvmField val DealInfo_STORE_RENT = DEAL_STORE_RENT
        @JvmField val DealInfo_STORE_RENT_TYPE = types(DEAL_STORE_RENT)
        @JvmField val DealInfo_OFFICE_SELL = DEAL_OFFICE_SELL
        @JvmField val DealInfo_OFFICE_SELL_TYPE = types(DEAL_OFFICE_SELL)
        @JvmField val DealInfo_OFFICE_RENT = DEAL_OFFICE_RENT
        @JvmField val DealInfo_OFFICE_RENT_TYPE = types(DEAL_OFFICE_RENT)
        @JvmField val DealInfo_WORKSHOP_SELL = DEAL_WORKSHOP_SELL
        @JvmField val DealInfo_WORKSHOP_SELL_TYPE = types(DEAL_WORKSHOP_SELL)
        @JvmField val DealInfo_WORKSHOP_RENT = DEAL_WORKSHOP_RENT
        @JvmField val DealInfo_WORKSHOP_RENT_TYPE = types(DEAL_WORKSHOP_RENT)
        @JvmField val DealInfo_GARAGE_SELL = DEAL_GARAGE_SELL
        @JvmField val DealInfo_GARAGE_SELL_TYPE = types(DEAL_GARAGE_SELL)
        @JvmField val DealInfo_GARAGE_RENT = DEAL_GARAGE_RENT
        @JvmField val DealInfo_GARAGE_RENT_TYPE = types(DEAL_GARAGE_RENT)
        @JvmField val DealInfo_OTHER = DEAL_OTHER
        @JvmField val DealInfo_OTHER_TYPE = types(DEAL_OTHER)
    }

    /**
     * Entry and editing share the same transaction fields, so this object repeats DealInfo field
     * for field with the same key objects.
     */
    object EditDealInfo {
        @JvmField val DealInfo_RESIDENCE_SELL = DEAL_RESIDENCE_SELL
        @JvmField val DealInfo_RESIDENCE_SELL_TYPE = types(DEAL_RESIDENCE_SELL)
        @JvmField val DealInfo_RESIDENCE_RENT = DEAL_RESIDENCE_RENT
        @JvmField val DealInfo_RESIDENCE_RENT_TYPE = types(DEAL_RESIDENCE_RENT)
        @JvmField val DealInfo_VILLA_SELL = DEAL_RESIDENCE_SELL
        @JvmField val DealInfo_VILLA_SELL_TYPE = types(DEAL_RESIDENCE_SELL)
        @JvmField val DealInfo_VILLA_RENT = DEAL_RESIDENCE_RENT
        @JvmField val DealInfo_VILLA_RENT_TYPE = types(DEAL_RESIDENCE_RENT)
        @JvmField val DealInfo_STORE_SELL = DEAL_STORE_SELL
        @JvmField val DealInfo_STORE_SELL_TYPE = types(DEAL_STORE_SELL)
        @JvmField val DealInfo_STORE_RENT = DEAL_STORE_RENT
        @JvmField val DealInfo_STORE_RENT_TYPE = types(DEAL_STORE_RENT)
        @JvmField val DealInfo_OFFICE_SELL = DEAL_OFFICE_SELL
        @JvmField val DealInfo_OFFICE_SELL_TYPE = types(DEAL_OFFICE_SELL)
        @JvmField val DealInfo_OFFICE_RENT = DEAL_OFFICE_RENT
        @JvmField val DealInfo_OFFICE_RENT_TYPE = types(DEAL_OFFICE_RENT)
        @JvmField val DealInfo_WORKSHOP_SELL = DEAL_WORKSHOP_SELL
        @JvmField val DealInfo_WORKSHOP_SELL_TYPE = types(DEAL_WORKSHOP_SELL)
        @JvmField val DealInfo_WORKSHOP_RENT = DEAL_WORKSHOP_RENT
        @JvmField val DealInfo_WORKSHOP_RENT_TYPE = types(DEAL_WORKSHOP_RENT)
        @JvmField val DealInfo_GARAGE_SELL = DEAL_GARAGE_SELL
        @JvmField val DealInfo_GARAGE_SELL_TYPE = types(DEAL_GARAGE_SELL)
        @JvmField val DealInfo_GARAGE_RENT = DEAL_GARAGE_RENT
        @JvmField val DealInfo_GARAGE_RENT_TYPE = types(DEAL_GARAGE_RENT)
        @JvmField val DealInfo_OTHER = DEAL_OTHER
        @JvmField val DealInfo_OTHER_TYPE = types(DEAL_OTHER)
    }

    // ---------------- 房源地址 ----------------

    object PropertyAddress {
        /** 选择楼盘、栋座、楼层、房号的标准地址（第 0 行楼盘、第 1 行区域商圈，AddHouseActivity 按下标写入） */
        @JvmField val PROPERTY_ADDRESS = arrayOf("楼盘", "区域商圈", "栋座单元", "楼层", "总层", "房号")
        /**
         * Written out by hand rather than through types() or essential(), so changes to FIELD_TYPE
         * or REQUIRED do not reach these. Each must stay six long, one value per PROPERTY_ADDRESS
         * entry.
         */
        @JvmField val INTEGERS_PROPERTY_ADDRESS_TYPE = arrayOf(2, 4, 1, 1, 4, 1)
        /**
         * Requires 楼盘, 栋座单元, 楼层 and 房号; 区域商圈 and 总层 are display-only and optional.
         */
        @JvmField val ESSENTIAL_PROPERTY_ADDRESS_TYPE = arrayOf(1, 0, 1, 1, 0, 1)

        /** 楼盘库里没有栋座时手填的地址 */
        @JvmField val PROPERTY_ADDRESS_CUSTOM = arrayOf("楼盘", "详细地址")
        /**
         * Both entries are required: a jump selection for 楼盘 and an input for 详细地址.
         */
        @JvmField val PROPERTY_ADDRESS_CUSTOM_TYPE = arrayOf(2, 3)
        @JvmField val ESSENTIAL_ADDRESS_CUSTOM_TYPE = arrayOf(1, 1)
    }

    // ---------------- 房源详情（按下标与详情页取出的值对应） ----------------

    object HouseTransactionInfo {
        /** 住宅、商住出售；第二项按产证情况换成“办证日期”或“费用承担”，没有时去掉 */
        @JvmField val ZZ_Transaction_Sale_Type = arrayOf("产证信息", "费用承担", "产权性质", "物业费", "税费", "贷款", "付款方式")
        /**
         * Detail tables are labels only; no type or required arrays exist for them.
         */
        @JvmField val ZZ_Transaction_Rent_Type = arrayOf("付款方式", "物业费", "租赁方式")
        /** 别墅出售；第二项同住宅 */
        @JvmField val BS_Transaction_Type = arrayOf("产证信息", "费用承担", "贷款", "付款方式", "产权性质", "物业费", "税费")
        @JvmField val BS_Transaction_Rent_Type = arrayOf("付款方式", "物业费", "租赁方式")
        @JvmField val SP_Transaction_Type = arrayOf("产权性质", "物业费", "转让费", "付款方式")
        @JvmField val SP_Transaction_Rent_Type = arrayOf("产权性质", "物业费", "付款方式", "起租期", "免租期", "电费", "水费")
        @JvmField val XZL_Transaction_Type = arrayOf("产权性质", "物业费", "付款方式")
        @JvmField val XZL_Transaction_Rent_Type = arrayOf("产权性质", "物业费", "起租期", "免租期", "付款方式")
        @JvmField val CF_Transaction_Type = arrayOf("产权性质", "物业费", "付款方式", "首付", "电功率")
        @JvmField val CF_Transaction_Rent_Type = arrayOf("产权性质", "物业费", "付款方式", "电功率", "起租期")
        @JvmField val CK_Transaction_Type = arrayOf("产权性质", "物业费", "付款方式", "首付")
        @JvmField val CK_Transaction_Rent_Type = arrayOf("产权性质", "物业费", "付款方式")
        @JvmField val Other_Transaction_Type = arrayOf("产权性质", "物业费")
    }

    object BasicHouseInfo {
        /**
         * These are not run through types(), so FIELD_TYPE has no effect on these labels.
         */
        @JvmField val ZZ_Type = arrayOf("区域商圈", "套内面积", "家具", "家电", "现状", "来源", "是否有电梯")
        @JvmField val BS_Type = arrayOf("区域商圈", "别墅类型", "套内面积", "花园面积", "地下室面积", "地下室类型", "车位数量", "家具", "家电", "来源", "现状")
        @JvmField val SP_Type = arrayOf("位置", "进深", "门宽", "层高", "是否有厕所", "客流人群", "来源")
        @JvmField val XZL_Type = arrayOf("区域商圈", "花园面积", "得房率", "特色", "来源", "可参考工位", "是否有厕所", "楼层")
        @JvmField val CF_Type = arrayOf("空地总计", "空地", "进深", "门宽", "层高", "办公室", "类型", "是否有宿舍", "是否有食堂", "来源")
    }

    /**
     * SPLabel and CKLabel hold the same two labels in separate arrays.
     */
    object HouseLabelInfo {
        /** 住宅、别墅、商住：标题、交易属性、流程、房源特色 */
        @JvmField val ZZLabel = arrayOf("标题", "交易属性", "流程", "房源特色")
        /** 商铺、写字楼、厂房：标题、特色 */
        @JvmField val SPLabel = arrayOf("标题", "特色")
        /** 车位 */
        @JvmField val CKLabel = arrayOf("标题", "特色")
        /** 其他 */
        @JvmField val QTLabel = arrayOf("标题")
    }
}
