/*
 * Builds URL strings for web pages in the workflow approval, new-house and marketing areas. Each
 * getter or function reads a configured domain through AndCommonUtils.getConfigValue on every call
 * and appends a fixed path plus query parameters, so the result follows whatever configuration is
 * loaded at that moment and nothing is cached. Some URLs also read the current employee's city ID
 * or employee code from AndCommonUtils when they are built. Query values are inserted into the
 * string exactly as they are passed.
 */
package com.quatalio.agentport.network.approval

import com.quatalio.agentport.network.approval.requestbean.ToNewHouseBean
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.GsonUtils

object SApproval {
    /**
     * Pairs each flow action with an integer code. getAddInstanceUrl takes a plain Int rather than
     * this enum, so an enum value's code (for example Delete.code = 10) is what would go into its
     * Code parameter.
     */
    enum class AddInstanceEnum(val code: Int) {
        //发起流程
        Start(2),
        //完善资料
        PerInfo(7),
        //修改资料
        ChangeState(8),
        //离职激活
        Activate(9),
        //删除
        Delete(10)
    }

    /**
     * Relative path appended directly to the WorkFlowDomain value by flowHome. The concatenation
     * adds no separator, so the configured domain must end with a slash.
     */
    const val FlowHome = "Flowapp/Home"

    //焦点图
    val bigDataPath: String
        get() = AndCommonUtils.getConfigValue(ConfigConsts.Config.BigDataDomain.key) + "Home/AuthorizeThrid"

    //学习库下载地址
    val kMDownloadPath: String
        get() = AndCommonUtils.getConfigValue(ConfigConsts.Config.KMDomain.key) + "down/download-page.html"

    //问答平台
    val qAPath: String
        get() = AndCommonUtils.getConfigValue(ConfigConsts.Config.MarketDomain.key) + "QAStatic/NewIndex?CityID=" +
            AndCommonUtils.getEmpInfoBean().oCityID

    //工作流首页
    val flowHome: String
        get() = AndCommonUtils.getConfigValue(ConfigConsts.Config.WorkFlowDomain.key) + FlowHome

    /**
     * Relative path used only by getAddInstanceUrl, appended to the WorkFlowDomain value with no
     * separator.
     */
    const val AddInstance = "FlowApp/FlowInstance/AddInstance"

    /**
     * Reads the city ID from the current employee info on every call. For example, code 2, city
     * "10" and data "x" give domain + "FlowApp/FlowInstance/AddInstance?Code=2&CityID=10&data=x".
     */
    fun getAddInstanceUrl(code: Int, data: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.WorkFlowDomain.key) + AddInstance +
            "?Code=$code&CityID=${AndCommonUtils.getEmpInfoBean().oCityID}&data=$data"

    //申请信息
    const val ApplyAduit = "FlowApp/FlowInstance/ApplyAduit"

    /**
     * Builds the ApplyAduit page for one flow instance. For example, InstanceID "abc" gives domain
     * + "FlowApp/FlowInstance/ApplyAduit?InstanceID=abc".
     */
    fun getFlowInstanceDetail(InstanceID: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.WorkFlowDomain.key) + ApplyAduit + "?InstanceID=$InstanceID"

    // 完善资料
    const val CompletePerInfo = "FlowApp/FlowInstance/CompletePerInfo"

    /**
     * Unlike getAddInstanceUrl, the city ID comes from the caller instead of the employee info.
     * FormType=1 is always appended after the encrypted employee number.
     */
    fun getCompletePerInfo(code: Int, cityID: String, EncryptEmpNo: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.WorkFlowDomain.key) + CompletePerInfo +
            "?Code=$code&CityID=$cityID&EncryptEmpNo=$EncryptEmpNo&FormType=1"

    // region 新房一期跳转
    /**
     * 审批页面 会员服务转介到新房
     */
    fun getToNewHouse(bean: ToNewHouseBean) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) +
            "index.html#/transferCus?relationArr=${GsonUtils.toJson(bean.relationArr)}" +
            "&customerId=${bean.customerId}&type=${bean.type}&trade=${bean.trade}&level=${bean.level}" +
            "&customerNo=${bean.customerNo}"

    /**
     * 根据手机号&公司列表
     */
    fun getNewHouseIndexList() =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) + "index.html#/index?type=2"

    /**
     * 根据手机号&公司列表-跳转客户详情
     */
    fun getNewHouseIndexDetail(customerId: String, No: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) +
            "index.html#/index?type=2&customerId=$customerId&cno=$No"

    /**
     * 根据手机号&公司列表-跳转客户详情
     */
    fun getNewHouseCustomerDetail(customerId: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) +
            "index.html#/customerInfo?type=2&c_id=$customerId"

    /**
     * 根据手机号&公司列表-跳转到楼盘
     */
    fun getNewHouseHouseDetail(customerId: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) +
            "index.html#/houseDetails?type=2&id=$customerId"

    /**
     * 根据业务机会名称跳转客户详情页面
     */
    fun getNewHouseIndexDetailMessage(UrlParams: String) =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) +
            "index.html#/customerInfo$UrlParams"

    /**
     * 根据手机号&公司列表-跳转楼盘列表
     */
    fun getNewHouseHouseList() =
        AndCommonUtils.getConfigValue(ConfigConsts.Config.NewHouseAppDomain.key) + "index.html#/house?type=2"

    /**
     * 营销海报-案场海报 首页
     */
    fun getMarkrtIndex() =
        GetEmpNavMenuListPresenter.YXURL + "?EmpCode=${AndCommonUtils.getEmployeeDetailBean().empCode}&Device=1"

    /**
     * 营销海报-定制新派海报
     */
    fun getMarkrtHouse(code: Int) =
        "http://poster.example/web/h5/marketing/SpeedPoster.html" +
            "?EmpCode=${AndCommonUtils.getEmployeeDetailBean().empCode}&PropertyCode=$code&Device=1"
    // endregion

}
