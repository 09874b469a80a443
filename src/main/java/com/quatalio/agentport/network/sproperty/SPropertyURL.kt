/*
 * Holds the full HTTP endpoint addresses for the property module's server API as compile-time
 * string constants, and callers pass these strings to whatever network layer makes the request.
 * Each public constant is a complete literal that includes scheme, host, port and route. Pointing
 * the app at another server therefore means editing every string. The route's second path segment
 * names the server controller (Property, PropertyMap, Flow, Comm, PropertyExploration,
 * PropertyExplorationOrder, PropertyCheck, PropertyCompare, OperationBuildin, PropertyKey), and
 * constants are roughly grouped by it. The object has no mutable state and needs no call order.
 */
package com.quatalio.agentport.network.sproperty

/**
 * Because these are const val members of an object, Kotlin inlines each value into the calling
 * code at compile time, so a changed URL only reaches callers once they are recompiled.
 */
object SPropertyURL {
    private const val BaseURL = "http://api.agentport.example:8012/"
    private const val SPropertyURL = "SProperty/"
    /***
     * 房源操作相关接口
     */
    /**获取房源列表 */
    const val GetPropertyList: String = "http://api.agentport.example:8012/HouseApi/Property/GetPropertyList"

    /**获取房源地图列表 */
    const val MapHouseFindUrl: String = "http://api.agentport.example:8012/HouseApi/PropertyMap/SelectListByLayer"

    /**圈选地图事件 */
    const val MapCircleSelectHouse: String =
        "http://api.agentport.example:8012/HouseApi/PropertyMap/CircleSelectHouse"

    /**获取房源查询的condition */
    const val GetPropertyListOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyListOptions"

    /**获取房源详情 */
    const val GetPropertyDetail: String = "http://api.agentport.example:8012/HouseApi/Property/GetPropertyDetail"

    /**获取房源详情的跟进记录列表 */
    const val GetPropertyFollowQueryList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyFollowQueryList"

    /**获取房源详情的添加跟进记录操作中的选项 */
    const val GetPropertyFollowQueryListOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyFollowQueryListOptions"

    /**获取房源详情中的跟进记录详情 */
    const val GetPropertyFollowDetail: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyFollowDetail"

    /**添加房源操作中的选项 */
    const val GetAddPropertyOptions: String = "http://api.agentport.example:8012/HouseApi/Property/GetAddPropertyOptions"

    /**添加房源 */
    const val PostAddPropert: String = "http://api.agentport.example:8012/HouseApi/Property/AddProperty"

    /**操作房源添加跟进 */
    const val AddPropertyFollow: String = "http://api.agentport.example:8012/HouseApi/Property/AddPropertyFollow"

    /**操作房源更新跟进 */
    const val UpdateWHPropertyFollow: String =
        "http://api.agentport.example:8012/HouseApi/Property/UpdateWHPropertyFollow"

    /**获取更新房源跟进的model */
    const val GetWHFollowUpdateModel: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetWHFollowUpdateModel"

    /**获取重点房源说明 */
    const val GetPropertyFocusInstructions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyFocusInstructions"

    /**操作房源设置重点房源 */
    const val SetPropertyFocus: String = "http://api.agentport.example:8012/HouseApi/Property/SetPropertyFocus"

    /**操作房源取消重点房源 */
    const val CancelPropertyFocus: String = "http://api.agentport.example:8012/HouseApi/Property/CancelPropertyFocus"

    /**查找图片视频 */
    const val GetPropertyAccessoryList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyAccessoryList"

    /**获取小区或房源列表 */
    const val GetBuildingOrPropertyList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetBuildingOrPropertyList"

    /**操作房源可联系无效 */
    const val SetPropertyContactInvalid: String =
        "http://api.agentport.example:8012/HouseApi/Property/SetPropertyContactInvalid"

    /**获取房源详情的信息 */
    const val GetProDetail: String = "http://api.agentport.example:8012/HouseApi/Property/GetProDetail"

    /**查看房源地址 */
    const val LookPropertyAddress: String = "http://api.agentport.example:8012/HouseApi/Property/LookPropertyAddress"

    /**获取房源详情 */
    const val GetPropertyDetailByID: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyDetailByID"

    /**查看房源地址(房源详情) */
    const val LookPropertyDetailAddress: String =
        "http://api.agentport.example:8012/HouseApi/Property/LookPropertyDetailAddress"

    /**设置关注 */
    const val SetPropertyAttention: String =
        "http://api.agentport.example:8012/HouseApi/Property/SetPropertyAttention"

    /**编辑房源的选项 */
    const val GetEditPropertyOptions: String = "http://api.agentport.example:8012/HouseApi/Property/GetEditPropertyOptions"

    /**获取公盘操作记录列表 */
    const val GetPropertyLogList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyLogList"

    /**获取公盘操作日志选项 */
    const val GetPropertyLogListOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetPropertyLogListOptions"

    /**编辑房源数据 */
    const val GetEditPropertyData: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetEditPropertyData"

    /**更新房源 */
    const val PostUpdateProperty: String =
        "http://api.agentport.example:8012/HouseApi/Property/UpdateProperty"

    /**快捷更新房源 */
    const val QuickUpdateProperty: String =
        "http://api.agentport.example:8012/HouseApi/Property/QuickUpdateProperty"

    /**操作房源取消维护人 */
    const val CancelPropertyWhEmp: String =
        "http://api.agentport.example:8012/HouseApi/Property/CancelPropertyWhEmp"

    /**按操作类型添加房源日志 */
    const val AddPropertyLogByOperationType: String =
        "http://api.agentport.example:8012/HouseApi/Property/AddPropertyLogByOperationType"

    /**获取时间轴列表 */
    const val GetTimeAxisList: String = "http://api.agentport.example:8012/HouseApi/Property/GetTimeAxisList"

    /**获取房源角色列表 */
    const val GetPropertyRoleList: String = "http://api.agentport.example:8012/HouseApi/Property/GetPropertyRoleList"

    /**获取房源带看列表 */
    const val GetProBeltWatchList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetProBeltWatchList"

    /**添加房源编辑的临时跟进指定的对象 */
    const val AddProFollowListOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/AddProFollowListOptions"

    /**获取房源编辑的修改房源信息状态的选项-约看-过期-停售... */
    const val GetChangeStatusOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetChangeStatusOptions"

    /**上传房源图片 */
    const val AddPropertyEmptyUploadImage: String =
        "http://api.agentport.example:8012/HouseApi/Property/AddPropertyEmptyUploadImage"

    /**修改房源联系方式 */
    const val UpdateContactWay: String = "http://api.agentport.example:8012/HouseApi/Property/UpdateContactWay"

    /**获取房源联系方式 */
    const val GetContactWayList: String = "http://api.agentport.example:8012/HouseApi/Property/GetContactWayList"

    /**添加房源联系方式 */
    const val AddContactWay: String = "http://api.agentport.example:8012/HouseApi/Property/AddContactWay"

    /**删除跟进 */
    const val DeletePropertyFollow: String = "http://api.agentport.example:8012/HouseApi/Property/DeletePropertyFollow"

    /**激活房源 */
    const val ActiveProperty: String = "http://api.agentport.example:8012/HouseApi/Property/ActiveProperty"

    /**房源置为私盘 */
    const val ApplyPrivate: String = "http://api.agentport.example:8012/HouseApi/Property/ApplyPrivate"

    /**判断房源是否可被置为私盘 */
    const val VerifyPropertyPrivateCount: String =
        "http://api.agentport.example:8012/HouseApi/Property/VerifyPropertyPrivateCount"

    /**获取房源置为私盘的选项 */
    const val GetApplyPrivateOptions: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetApplyPrivateOptions"

    /**拨打或查看房源电话 */
    const val CallORLookPropertyTel: String =
        "http://api.agentport.example:8012/HouseApi/Property/CallORLookPropertyTel"

    /**获取历史关注房源列表 */
    const val GetHisPropertyFocusList: String =
        "http://api.agentport.example:8012/HouseApi/Property/GetHisPropertyFocusList"

    /**获取通话记录列表 */
    const val GetCallRecordList: String = "http://api.agentport.example:8012/HouseApi/Property/GetCallRecordList"

    /**添加房源电话评价 */
    const val AddCallEvaluate: String = "http://api.agentport.example:8012/HouseApi/Property/AddCallEvaluate"

    /**更改房源状态 */
    const val ChangeStatus: String = "http://api.agentport.example:8012/HouseApi/Property/ChangeStatus"

    /**房源异动趋势接口 */
    const val GetPropertyTrends: String = "http://api.agentport.example:8012/HouseApi/Property/GetPropertyTrends"

    /**小区成交情况接口 */
    const val GetBuildingTransaction: String = "http://api.agentport.example:8012/HouseApi/Property/GetBuildingTransaction"

    /**小区列表页面查询条件 */
    const val GetHouseTradeOptions: String = "http://api.agentport.example:8012/HouseApi/Property/GetHouseTradeOptions"

    /**小区列表 */
    const val GetOwnerPropertyList: String = "http://api.agentport.example:8012/HouseApi/Property/GetOwnerPropertyList"

    /**添加暗号 */
    const val AddEmployeeInterviewSign: String = "http://api.agentport.example:8012/HouseApi/Property/AddEmployeeInterviewSign"

    /**配置经纪人暗访记录 */
    const val SetBambooshoot: String = "http://api.agentport.example:8012/HouseApi/Flow/SetBambooshoot"

    /**获取是否需要输入暗号接口 */
    const val GetEmployeeSignForObjectCode: String = "http://api.agentport.example:8012/HouseApi/Property/GetEmployeeSignForObjectCode"

    /**经纪人确认接口 */
    const val EmployeeInterviewSignComplete: String = "http://api.agentport.example:8012/HouseApi/Property/EmployeeInterviewSignComplete"

    /**经纪人放弃接口 */
    const val EmployeeInterviewSignGiveUp: String = "http://api.agentport.example:8012/HouseApi/Property/EmployeeInterviewSignGiveUp"

    /**获取未完成带看的信息  */
    const val GetEmployeeInterviewSignIncomplete: String = "http://api.agentport.example:8012/HouseApi/Property/GetEmployeeInterviewSignIncomplete"

    /**获取员工圈选房源数量 */
    const val GetEmpCircleHouseCount: String = "http://api.agentport.example:8012/HouseApi/Property/GetEmpCircleHouseCount"

    /***
     * 查看房源的部门树关系
     */
    const val GetDepartmentView: String = "http://api.agentport.example:8012/HouseApi/Flow/GetDepartmentView"

    /***
     * 查询员工列表
     */
    const val GetEmployeeQueryList: String = "http://api.agentport.example:8012/HouseApi/Flow/GetEmployeeQueryList"

    /**
     * 上传云参数
     */
    const val getCloudSignature: String =
        "http://api.agentport.example:8012/HouseAPI/Comm/CloudSignature"
    /**
     * Sits with getCloudSignature under the Comm controller. Its path uses "HouseAPI" in capitals
     * where most routes use "HouseApi". The string is sent exactly as written, so whether both
     * spellings reach the same action depends on how the server treats path case.
     */
    const val getCloudConvertVodFile: String =
        "http://api.agentport.example:8012/HouseAPI/Comm/CloudConvertVodFile"

    /**
     * No type is written here, but const val infers String from the literal, the same as the
     * annotated constants above. This route and the next share the Property controller and differ
     * only in the lookup key named in the action: unit and floor here, a house-number code next.
     */
    const val GetHouseNumByUnitAndFloor =
        "http://api.agentport.example:8012/HouseApi/Property/GetHouseNumByUnitAndFloor"
    /**
     * Companion of GetHouseNumByUnitAndFloor. Only the final path segment differs, so swapping the
     * two still compiles but calls the other action.
     */
    const val GetHouseNumByHouseNumCode =
        "http://api.agentport.example:8012/HouseApi/Property/GetHouseNumByHouseNumCode"

    /**
     * The action name GetInquiryOption also exists under PropertyExplorationOrder as
     * OrderGetInquiryOption. The controller segment is the only thing that tells them apart.
     */
    const val GetInquiryOption =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetInquiryOption"
    /**
     * Same OperationBuildin controller as the privilege-check route below it.
     */
    const val GetPermission = "http://api.agentport.example:8012/HouseApi/OperationBuildin/GetPermission"

    /**校验房源维护权限 */
    const val GetCheckPropertyPrivilege =
        "http://api.agentport.example:8012/HouseApi/OperationBuildin/CheckWhPropertyPrivilege"

    /**
     * Order-controller twin of GetInquiryOption. The "Order" prefix on the constant name is what
     * keeps the two Kotlin names distinct, because their action segments are identical.
     */
    const val OrderGetInquiryOption =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/GetInquiryOption"


    /**
     * List route for exploration records. The next constant fetches a single record from the same
     * controller by code.
     */
    const val GetPropertyExplorationList =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationList"


    /**
     * Single-record fetch from the PropertyExploration controller, keyed by code according to its
     * action name.
     */
    const val GetPropertyExplorationByCode =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationByCode"


    //report
    const val PropertyReportOption =
        "http://api.agentport.example:8012/HouseApi/PropertyCheck/PropertyReportOption"

    /**
     * Belongs to the PropertyCheck report group with PropertyReportOption above and
     * PropertyReportCheck below. All three share one controller segment.
     */
    const val AddPropertyReport =
        "http://api.agentport.example:8012/HouseApi/PropertyCheck/AddPropertyReport"

    /**
     * Third PropertyCheck route. Only the action segment separates it from AddPropertyReport.
     */
    const val PropertyReportCheck =
        "http://api.agentport.example:8012/HouseApi/PropertyCheck/PropertyReportCheck"

    /**房源对比 */
    const val AddCompare =
        "http://api.agentport.example:8012/HouseApi/PropertyCompare/AddCompare"

    /**
     * 审批流程
     */
    const val GetToDataPropertyForApply =
        "http://api.agentport.example:8012/HouseApi/Flow/GetToDataPropertyForApply"
    /**
     * 提交审批流程
     */
    const val AddFlowApply =
        "http://api.agentport.example:8012/HouseApi/Flow/AddFlowApply"

    /**
     * Sits beside AddFlowApply under the Flow controller. The two strings differ only in "Save"
     * versus "Add", so using the wrong one raises no compile error and simply reaches the other
     * action.
     */
    const val SaveFlowApply =
        "http://api.agentport.example:8012/HouseApi/Flow/SaveFlowApply"

    /**
     * First of three TransformData routes under Flow. The two that follow add "Appeal" to the
     * action, one with an Apply prefix and one with a Verify prefix.
     */
    const val ApplyTransformData =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyTransformData"

    /**
     * Appeal variant of ApplyTransformData. It pairs with VerifyTransformDataAppeal just below.
     */
    const val ApplyTransformDataAppeal =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyTransformDataAppeal"

    /**
     * Verify half of the TransformDataAppeal pair. It shares the Flow controller with the apply
     * route above it.
     */
    const val VerifyTransformDataAppeal =
        "http://api.agentport.example:8012/HouseApi/Flow/VerifyTransformDataAppeal"

    /**
     * ApplyRobRoom and ApplyCheckRobRoom are an apply/check pair under Flow, following the same
     * naming pattern as the maintainer-change pair further down.
     */
    const val ApplyRobRoom =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyRobRoom"
    /**
     * Check counterpart of ApplyRobRoom. The only difference in the path is the inserted "Check".
     */
    const val ApplyCheckRobRoom =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyCheckRobRoom"

    /**
     * Another Flow application route, named ApplyTaoRoom, with no check or verify counterpart
     * declared here.
     */
    const val ApplyTaoRoom =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyTaoRoom"

    /**
     * List route for exploration orders. GetPropertyExplorationOrderDetails below reads one order
     * from the same controller.
     */
    const val GetPropertyExplorationOrderList =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderList"

    //查看订单详情
    const val GetPropertyExplorationOrderDetails =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderDetails"
    /**
     * 换维护
     */
    const val ApplyChangeMaintainer =
        "http://api.agentport.example:8012/HouseApi/Flow/ApplyChangeMaintainer"

    /**
     * Verify counterpart of ApplyChangeMaintainer above, also under Flow, matching the
     * Apply/Verify pattern used for TransformDataAppeal.
     */
    const val VerifyChangeMaintainer =
        "http://api.agentport.example:8012/HouseApi/Flow/VerifyChangeMaintainer"

    /**
     * 探勘订单
     */
    const val InsertPropertyExplorationOrder =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/InsertPropertyExplorationOrder"

    /**
     * Update route for exploration orders. The server matches the literal path, so the action
     * segment has to stay spelled exactly as the backend route is, whatever the Kotlin name looks
     * like.
     */
    const val UpdataPropertyExplorationOrder =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/UpdataPropertyExplorationOrder"


    /**
     * Exploration-record read under PropertyExploration, distinct from the order controller used
     * by the order routes above.
     */
    const val GetPropertyExplorationRecord =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationRecord"

    /**
     * Also under PropertyExploration. Its action name refers to image types, and a delete-image
     * route for the same controller appears below.
     */
    const val GetPropertyExplorationImageTypeList =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationImageTypeList"

    /**
     * 经纪人创建地址信息
     */
    const val InsertPropertyExploration =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/InsertPropertyExploration"


    /**
     * Placed among the exploration routes but addressed to the Property controller, like the
     * property routes near the top of the object.
     */
    const val GetHouseTitle =
        "http://api.agentport.example:8012/HouseApi/Property/GetHouseTitle"

    /**
     * 经纪人查看更新历史
     */
    const val GetPropertyExplorationHistory =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationHistory"


    /**
     * Image deletion under PropertyExploration, from the same controller as the image-type list
     * above.
     */
    const val DeletePropertyExplorationImage =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/DeletePropertyExplorationImage"

    /**
     * 测量不具备
     */
    const val AlterPropertyExploration =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/AlterPropertyExploration"

    /**
     * 拍照师获取列表
     */
    const val GetPhotoGrapherList =
        "http://api.agentport.example:8012/HouseApi/PropertyExplorationOrder/GetPhotoGrapherList"

    /**
     * 拍照获取相册
     */
    const val GetBuildingImageList =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetBuildingImageList"


    /**
     * 拍照
     */
    const val PropertyExplorationVrShootAgain =
        "http://api.agentport.example:8012/HouseApi/PropertyExploration/PropertyExplorationVrShootAgain"

    /**
     * Despite its position, this route belongs to the PropertyExploration controller, not the key
     * routes that follow.
     */
    const val GetAccessToken = "http://api.agentport.example:8012/HouseApi/PropertyExploration/GetAccessToken"

    /**
     * 钥匙部分
     */
    const val SaveKeyOperate = "http://api.agentport.example:8012/HouseApi/PropertyKey/SaveKeyOperate"

    /**
     * Second PropertyKey route. It sits between SaveKeyOperate and the detail lookup that takes
     * ProKeyCode.
     */
    const val GetPropertyKeyNoList = "http://api.agentport.example:8012/HouseApi/PropertyKey/GetPropertyKeyNoList"

    /**
     * 根据传参ProKeyCode获取
     */
    const val GetPropertyKeyDetail = "http://api.agentport.example:8012/HouseApi/PropertyKey/GetPropertyKeyDetail"

    /**
     * Add and edit routes for keys sit side by side under PropertyKey and differ only in the verb
     * of the action segment.
     */
    const val AddPropertyKey = "http://api.agentport.example:8012/HouseApi/PropertyKey/AddPropertyKey"

    /**
     * Edit counterpart of AddPropertyKey under the same controller.
     */
    const val EditPropertyKey = "http://api.agentport.example:8012/HouseApi/PropertyKey/EditPropertyKey"

    /**
     * Listed with the key routes but aimed at the Property controller, so it goes to a different
     * server controller than its neighbours.
     */
    const val EditPropertyRolePerson = "http://api.agentport.example:8012/HouseApi/Property/EditPropertyRolePerson"

    /**
     * The constant name and the action segment are spelled differently. Requests use the string,
     * so the path text, not the Kotlin name, is what has to match the server.
     */
    const val GetPropertyKeyOptions =
        "http://api.agentport.example:8012/HouseApi/PropertyKey/GetPorpertyKeyOptions"

    /**
     * Last PropertyKey route, named for viewing a key secret. As with every constant here, the
     * value is only the address, and any parameters are supplied by the caller's request.
     */
    const val LookPropertyKeySecret =
        "http://api.agentport.example:8012/HouseApi/PropertyKey/LookPropertyKeySecret"


}
