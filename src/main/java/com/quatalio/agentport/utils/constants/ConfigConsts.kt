package com.quatalio.agentport.utils.constants

/**
 * GESTURE_LOCK_TIME is in milliseconds: 300000 = 5 × 60 × 1000, the five minutes its comment
 * names.
 */
object ConfigConsts {

    /**
     * 手势密码锁五分钟
     */
    const val GESTURE_LOCK_TIME = 300000

    /**
     * 图片最大大小
     */
    const val MAX_IMAGE_SIZE = 3072

    /** 商机任务类型 */
    const val ComOppTaskOne = 1
    const val ComOppTaskTwo = 2
    const val ComOppTaskThree = 3

    /** 客户意向状态数量 */
    const val CustomerIntentStateSize = 5

    /** 历史记录最大条数 */
    const val HistoryMaxSize = 5

    /** 房源添加跟进图片数量 */
    const val HouseAddFollowImage = 10

    /** 房源转数据图片数量 */
    const val HouseToDataImage = 10

    /** 上传录就确认书数量 */
    const val UploadBeltBookSize = 10

    /** 微信分享最大大小 */
    const val WeChatShareMaxSize = 10240

    /**
     * 登录配置表 Key枚举
     */
    enum class Config(val key: String) {
        /** 电话格式配置，使用，分隔 */
        PhoneFormat("sys-PhoneFormat"),

        /**
         * 选号格式
         */
        TelFormat("sys-TelFormat"),

        /**
         * Each key here must match the login config table entry exactly, including the "sys-"
         * prefix.
         */
        KMDomain("sys-KMDomain"),

        MarketDomain("sys-MarketDomain"),

        /**
         * Android手机端 - 相机展位颜色值
         */
        AndroidCameraColor("sys-AndroidCameraColor"),

        /**
         * 新房App网址
         */
        NewHouseAppDomain("sys-NewHouseAppDomain"),

        /**
         * 大数据网址
         */
        BigDataDomain("sys-BigDataDomain"),

        /**
         * 工作流
         */
        WorkFlowDomain("sys-WorkFlowDomain"),

        /**
         * 密码至少一个大写字母、小写字母和数字，最少8位
         */
        PwdFormat("sys-PwdFormat"),


        /**
         * 校验状况类型
         */
        HouseStatus("sys-H-Status"),

        AndroidVersion("sys-AndroidVersion"),

        /**
         * 是否开启注册功能
         */
        IsOpenRegister("sys-IsOpenRegister");
    }

    /**
     * 房源基本信息单元名称
     */
    enum class HNewListCellName(val cellname: String) {
        /**
         * Each cellname equals its constant's name. Renaming a constant without its string makes
         * name and cellname differ.
         */
        HouseInfo("HouseInfo"),//楼盘介绍
        HouseStyle("HouseStyle"),//户型
        MJ("MJ"),//面积
        Price("Price"),//价格
        Status("Status"),//房源状态
        AreaShangQuan("AreaShangQuan"),//房源位置
        Purpose("Purpose"),//用途
        Private("Private"),//公私盘
        BuildingAlias("BuildingAlias"),//楼栋别名
        WHEmpName("WHEmpName"),//仓号人
        TrustDate("TrustDate"),//委托日期
        BeltWatchDate("BeltWatchDate"),//退租日期
        FollowDate("FollowDate"),//最后跟进日期
        CallDate("CallDate"),//最后打电日期
        WHFollowDate("WHFollowDate"),//仓号最后跟进日期
        WHCallDate("WHCallDate");//仓号最后打电日期

    }

    /**
     * 房源新增录就参数信息
     */
    enum class AddHouseParams(val value: String) {
        /**
         * Each value equals its constant's name. Renaming a constant without its string makes the
         * two differ.
         */
        Trade("Trade"),
        Purpose("Purpose"),
        Orientation("Orientation"),
        Decorate("Decorate"),
        LookHouse("LookHouse"),
        Relation("Relation"),
        RentType("RentType"),
        OfficeRentType("OfficeRentType"),
        TruckRentType("TruckRentType"),
        StoreCurrentSituation("StoreCurrentSituation"),
        PropertyStoreType("PropertyStoreType"),
        PropertyOfficeType("PropertyOfficeType"),
        PropertyOfficeFeature("PropertyOfficeFeature"),
        PropertyTruckSpace("PropertyTruckSpace"),
        CountF("CountF"),
        CountT("CountT"),
        CountW("CountW"),
        CountY("CountY"),
        OfficeFloorType("OfficeFloorType"),
        Status("Status")
    }

    /**
     * EhouseWebConfig 的key 枚举
     */
    enum class SystemTagConfig(val key: String) {
        /**录系统课件视频id*/
        BeltVideo("sys-BeltVideo"),
        /**录就最大房源量*/
        BeltMaxHouseNum("sys-BeltMaxHouseNum"),
        /**录就确认图*/
        BeltConfirmBook("sys-BeltConfirmBook"),
        /**开启A房源移动端录系统滑一滑功能,等于1时开启,其他开启*/
        StartCamera("sys-StartCamera"),
        /**开启A房源移动端房贷详情 发送钥匙存放点短信功能,包含就开启,无或等于0时关闭 */
        KeyReceipt("sys-KeyReceipt"),

        /**开启A房源移动端出租户型控制档案上传云相机功能,包含就开启,无或等于0时关闭 */
        RentFloorPlan("sys-RentFloorPlan"),

        /**开启A房源移动端出售户型控制档案上传云相机功能,包含就开启,无或等于0时关闭 */
        SellFloorPlan("sys-SellFloorPlan"),

        /**开启公盘(包含锁内私盘跟锁外公盘)楼盘电话拨打是否选择联系人 1为需要*/
        CallValidProTel("sys-CallValidProTel"),

        /**开启锁内盘楼盘电话拨打是否选择联系人 1为需要*/
        CallInValidProTel("sys-CallInValidProTel"),

        /**楼盘拨打电话是否关联房源...*/
        CallProDataTel("sys-CallProDataTel"),

        /**云相机是否开启磨皮功能*/
        CameraIsStartSolid("sys-CameraIsStartSolid"),

        /**维护拨打选号分机号替换单独规则码...*/
        CustomEmpNo("sys-CustomEmpNo"),

        /**跟进方式 以及排序*/
        HFollowType("sys-H-FollowType"),

        /**跟进方式 以及排序*/
        CFollowType("sys-C-FollowType"),

        /**电话拨打技巧功能开关*/
        CallSkill("sys-H-CallSkill"),

        /**客户跟进带看信息流程*/
        CaboutToSeeFlow("sys-C-AboutToSeeFlow"),
        /**新盘列表排序规则*/
        HNewList("sys-H-NewList"),

        /**拨打公盘客户是否需要选号*/
        CallPubCusTel("sys-CallPubCusTel"),

        /**开启摄影师功能 包含就开启*/
        StartPhotoer("sys-StartPhotoer"),

        /**C房源必填基本信息*/
        CusAddBaseInfo("sys-C-CusAddBaseInfo"),
        /*开启新址定位*/
        StartExplorationType("sys-StartExplorationType"),
        /*留电 求购求租客户来源select 等于0时显示下拉框如果等于1时显示文本框 不包含此字段 && 0 时显示为下拉*/
        Inquirysource("sys-inquirysource"),
        /*客户详情 正常退回房源开关 包含就开启*/
        IsNormalReturn("sys-C-IsNormalReturn"),
        /*等于1房源附件水印录入 等于2 钥匙拍照水印录入 等于3 房源附件以及钥匙拍照水印录入 其它 无水印录入*/
        Watermark("sys-A-Watermark"),
        /*带看阶段Map（key代表要展示的状态 1位置是否催维护 开头为0时隐藏 开头为1时底纹变色 2位置为提醒跟进日期 为空时隐藏 有值时显示 3位置是与要查询的订单状态一致(2按钮状态对应的订单状态需要加在此key的后面用逗号隔开可多选 最后不可有逗号)如果 1跟 2都没 满足 则 隐藏 4位置是否显示出钥匙按钮 0不显示 1显示（带看阶段按钮变显示未带看显示带看结果 带看结果显示已带看 对应的 确认出钥匙按钮显示）5位置是否催带看 为空时隐藏 有值时显示 6位置是否显示未结案 7位置信息是否显示 设置跟进日期 设置计划带看时间 8位置对应是否显示出视频按钮类型（0不显示 1所有跟进都可以显示 2右户外拓客 与 邀约来电两种跟进） array = [1 , 2 , 3,page]

         */
        OwnerMeet("sys-A-OwnerMeet"),
        /*是否显示跳转工作流*/
        OutLogin("sys-A-OutLogin");
    }

    /**
     * Types run 1–7 with no gaps, in declaration order.
     */
    enum class ShareType(val type: Int) {
        House(1),//房源详情
        BigBao(2),  //大保
        Person(3), //个人
        PinXuan(4), //品宣
        FriendQuan(5), //朋友圈
        FriendSend(6), //朋友群
        OnlineStore(7), //线上门店
    }


    /**
     * 电话扫码
     */
    enum class QRCodeType(val type: String) {
        /**
         * Types are strings, so a scanned value must be compared as text: "1", not 1.
         */
        Login("1"), //登录
        CallSmall("2"), //电话扫码 联系人有分机号
        ShareHouse("3"), //分享二维码
        ShareOnline("4"), //线上门店分享二维码
        CallNoSmall("5"), //电话扫码 联系人无分机号 需要手动拨打
        HouseDetails("6"), //房源二维码
        VideoUpLoad("7"), //视频拍摄
        Contrast("8"),    //微信消息查询 (web)
        FkPicUpLoad("9"),    //房看录扫一扫上传二维码
    }

    /**
     * Codes are sparse (6, 8 and 10–12 have no entry), so mapping an int back to an entry can find
     * nothing.
     */
    enum class HousePurpose(val type: Int) {
        Residence(1),//住宅
        Villa(2),//别墅
        Shop(3),//商铺
        OfficeBuilding(4),//写字楼
        BusinessHouse(5),//商务公寓
        Plant(7),//工厂
        Carport(9),//车位
        Other(13),//其他
    }

    /**
     * 申请审批编码
     */
    enum class ApprovalCode(val code: Int) {
        /**
         * Not in numeric order (24 comes before 21) and codes skip 22, 23, 26, 30 and 32, so
         * ordinal says nothing about code.
         */
        AddHouse(18),//委托录就审批
        ExamineHouse(19),//审房
        Optimize(20),//拓客审批
        ToData(24), //转数据提示未跟进
        ChangeMaintaince(21),//更换维护人
        FengStatus(25), //封关
        TeStatus(27),  //大保锁关
        SiStatus(28),  //私盘锁关
        GongStatus(29), //公盘锁关
        ToDataAppeal(31), //转数据申诉
        RobRoom(33), //申请抢房
        TaoRoom(34), //申请讨房
    }

    /**
     * 扫码选号来源
     */
    enum class CallModule(val callModule: Int) {
        /**
         * Only codes 1, 2 and 6 exist; 3–5 have no entry.
         */
        House(1),//房源
        Customer(2),//房源客户
        CallTel(6),//E+1
    }

    /**
     * 扫码选号入口
     */
    enum class CallEnter(val callEnter: Int) {
        /**
         * Values repeat: 1 is both CustomerDetail and HouseDetail, and 2 is both BeltCheck and
         * HouseCheck, so a number alone maps back to two entries.
         */
        CustomerDetail(1),//客源详情进入
        BeltCheck(2),//录就审查进入
        HouseDetail(1),//房源详情进入
        HouseCheck(2),//房源审查进入
    }

    /**
     * 岗位职级
     */
    enum class PositionRank(val positionRank: Int) {
        /**
         * Values run 1–9 in declaration order, so ordinal + 1 equals positionRank. Inserting an
         * entry breaks that.
         */
        Student(1),//学员
        Staff(2),//员工
        GroupLeader(3),//组长
        DepartmentManager(4),//部级
        Manager(5),//经理
        HotelOwner(6),//店长
        MajorDomo(7),//总监
        DeputyGeneralManager(8),//副总经理
        GeneralManager(9),//总经理
    }

    /**
     * Codes are strings, with gaps and in no numeric order. Compare them as text, so "01" does not
     * match Key.
     */
    enum class HouseCode(val code: String) {
        TaoBao("13"),//网拓房源
        TaoPull("15"),//讨来房源
        Best("21"),//好评推荐
        FastFocus("22"),//快速收集
        HistoryFocus("26"),//历史系数

        Unique("20"),//馆独
        Storepublic("16"),//店共
        Areapublic("17"),//区共
        Key("1"),//房源钥匙
        Explor("3"),//我的踩盘
        Exclu("2"),//我的独家
        Lowprice("19"),//房源低价
        SharePull("24"),//分享讨放

        NewToday("23"),//今日新增
    }


}
