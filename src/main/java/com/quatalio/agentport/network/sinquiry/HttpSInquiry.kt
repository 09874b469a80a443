/*
 * Wraps the customer-source ("inquiry") HTTP API: listing and searching sources, editing them,
 * follow-ups, upcoming and completed viewings, footprint and referral queries, duplicate merging
 * and protection extension, all through HttpManager. Most methods take a caller-supplied callback
 * typed over String, pass it to execute unchanged, and return the Disposable so the caller can
 * cancel the request. The others build their own BaseCallBack or BaseProgressCallBack objects,
 * parse the JSON reply with Gson into beans, and report back through plain Kotlin lambdas. A
 * progress callback's dialog is attached to whichever activity is on top when the request starts.
 * One chain needs a fixed order: a confirmed prompt in httpExtentInquiry starts
 * httpPublicWXInquiry, and both routes can finish the top activity and send the same broadcast.
 */
package com.quatalio.agentport.network.sinquiry

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataBooleanBean
import com.quatalio.agentport.customer.bean.AddCustomerSourceBean
import com.quatalio.agentport.customer.bean.ExtentInquiryBean
import com.quatalio.agentport.customer.bean.InquiryRepeat
import com.quatalio.agentport.customer.bean.InquiryRepeatResponse
import com.quatalio.agentport.network.ldt.requestBean.AddCustomerSuccessRequest
import com.quatalio.agentport.network.scomm.requestbean.SearchCallRecordListRequestBean
import com.quatalio.agentport.network.sinquiry.requestbean.GetAboutToSeeListRequestBean
import com.quatalio.agentport.network.sinquiry.requestbean.GetBeltWatchList
import com.quatalio.agentport.network.sinquiry.requestbean.GetFollowListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.network.utils.HttpBaseHeader
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.ObjectToMapUtil
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.network.HttpManager
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * Declares no fields, so nothing is shared between calls and each request depends only on its
 * arguments.
 */
object HttpSInquiry {
        //获取客源查询选项
        fun <T : String?> httpGetInquiryQueryOption(callBack: BaseCallBack<T>) {
            // Nothing is returned, so the caller has no Disposable for this request and only hears
            // back through callBack.
            HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryQueryOption").execute(callBack)

        }

        /**
         * 变更维护人
         */
        fun <T : String?> httpChangeMaintainer(
            callBack: BaseProgressCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            // The caller fills httpParams; it is posted as given, with nothing added or checked
            // here.
            return HttpManager.post("http://api.example:8011/API/Inquiry/ChangeMaintainer").params(httpParams).execute(callBack)

        }

        /**
         *  查询客源信息
         */
        fun <T : String?> httpSearchInquiryInfo(callBack: BaseCallBack<T>, KeyWord: String, PageIndex: Int):
                Disposable {
            // PageSize is fixed at "10", so PageIndex is the only paging control; the Int page
            // number is sent as a string because these params calls take string values.
            return HttpManager.get("http://api.example:8011/API/Inquiry/SearchInquiryInfo").params("KeyWord", KeyWord)
                .params("PageIndex", PageIndex.toString()).params("PageSize", "10")
                .execute(callBack)

        }

        /**
         *  获取客源列表
         */
        fun <T : String?> httpGetInquiryList(
            callBack: BaseCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            // This overload hands the raw String reply to the caller's callback; the overload
            // below calls the same endpoint but parses the reply itself.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryList").params(httpParams)
                .execute(callBack)
        }


        /**
         * The parameter order is swapped from the generic overload, so Kotlin picks this one
         * whenever a lambda is passed as the last argument.
         */
        fun httpGetInquiryList(
            httpParams: HttpParams,
            callBack: (List<InquiryListResultBean.Data>?) -> Unit
        ): Disposable {
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryList").params(httpParams)
                .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                    override fun onSuccessTwo(result: String) {
                        // The fully qualified name selects the baselibrary GsonUtils with its
                        // toBean method, because the GsonUtils imported at the top of the file is
                        // the blankj one.
                        val inquiryListResultBean =
                            com.quatalio.baselibrary.utils.GsonUtils.toBean(result, InquiryListResultBean::class.java)
                        val data = inquiryListResultBean.data
                        // A reply without data shows the server's msg in a tip dialog, but
                        // execution continues to the next step.
                        if(data == null){
                            inquiryListResultBean.msg.showTipDialog()
                        }
                        // callBack runs in both cases, so callers must accept null: for a null
                        // data field they get null after the tip dialog, otherwise they get the
                        // list.
                        callBack(data)
                    }
                })
        }


        /**
         * 新增客户页面批量添加联系电话
         */
        fun httpMergeInquiryContactWayList(
            httpParams: HttpParams,
            callBack: () -> Unit
        ) {
            // Posts the batch of contact numbers from the add-customer screen; the reply is
            // handled by the two overrides below and is not passed to callBack.
            HttpManager.post("http://api.example:8011/Api/Inquiry/InserInquiryContactWayList")
                .params(httpParams)
                .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                    // On this success path the reply body is ignored and callBack only signals
                    // completion.
                    override fun onSuccessTwo(result: String) {
                        callBack()
                    }

                    // On the other success path the reply is parsed as BaseBean and its msg is
                    // toasted; callBack is not run, so the caller stays where it is.
                    override fun onSuccessNotTwo(result: String) {
                        val gson = GsonUtils.fromJson(result, BaseBean::class.java)
                        gson.msg.toastCenter()
                    }
                })
        }

        /**
         *  客源（沟通记录）日志记录类型
         */
        fun <T : String?> httpGetLogType(callBack: BaseProgressCallBack<T>): Disposable {
            // Takes no parameters; the caller's progress callback gets the raw list of log types
            // used for communication records.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetLogType").execute(callBack)

        }

        /**
         *  获取客源跟进时间表
         */
        fun <T : String?> httpGetInquirySched(
            callBack: BaseCallBack<T>,
            InquiryCode: String
        ): Disposable {
            // InquiryCode selects one source; the schedule reply goes unparsed to the caller.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquirySched").params("InquiryCode", InquiryCode)
                .execute(callBack)

        }

        /**
         * 标记客源联系方式无效
         */
        fun <T : String?> httpMarkInvalidContactWay(
            callBack: BaseProgressCallBack<T>,
            ContactWayCode: String,
            InquiryCode: String,
            IsValid: Int
        ): Disposable {
            // IsValid is sent as the decimal string of the Int, and both codes pass through
            // unchanged.
            return HttpManager.post("http://api.example:8011/API/Inquiry/MarkInvalidContactWay")
                .params("ContactWayCode", ContactWayCode).params("InquiryCode", InquiryCode)
                .params("IsValid", IsValid.toString()).execute(callBack)

        }

        /**
         *（CO二次获取）查询合作房源库可分享的房源
         */
        fun <T : String?> httpGetRoomShareList(
            callBack: BaseCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            // Filters come entirely from the caller's httpParams; nothing is added here.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetRoomShareList")
                .params(httpParams).execute(callBack)

        }

        /**
         *查询通话记录列表
         */
        fun <T : String?> httpSearchCallRecordList(
            callBack: BaseCallBack<T>,
            bean: SearchCallRecordListRequestBean
        ): Disposable {
            // The request bean turns itself into parameters with toHttpParams, so any field it
            // leaves out is never sent.
            return HttpManager.get("http://api.example:8011/API/Inquiry/SearchCallRecordList").params(bean.toHttpParams())
                .execute(callBack)

        }

        /**
         *   客源详情-沟通记录-查询沟通记录列表
         */
        fun <T : String?> httpGetInquiryLogList(
            callBack: BaseCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryLogList")
                .params(httpParams).execute(callBack)

        }

        /**
         *  跟进客源-新增客源接口
         */
        fun <T : String?> httpAddInquiry(
            callBack: BaseProgressCallBack<T>,
            addCustomerSourceBean: AddCustomerSourceBean
        ): Disposable {
            // ObjectToMapUtil.setConditionMap turns the bean into a parameter map, and the result
            // is posted as the form body.
            return HttpManager.post("http://api.example:8011/API/Inquiry/AddInquiry")
                .params(ObjectToMapUtil.setConditionMap(addCustomerSourceBean)).execute(callBack)

        }

        /**
         *  跟进客源-新增客源接口(编辑)
         */
        fun <T : String?> httpEditInquiry(
            callBack: BaseProgressCallBack<T>,
            addCustomerSourceBean: AddCustomerSourceBean
        ): Disposable {
            // Uses the same bean type and the same conversion as httpAddInquiry; only the endpoint
            // differs, so one filled bean serves both add and edit.
            return HttpManager.post("http://api.example:8011/API/Inquiry/EditInquiry")
                .params(ObjectToMapUtil.setConditionMap(addCustomerSourceBean)).execute(callBack)

        }

        /**
         * 获取下客源新增项
         */
        fun <T : String?> httpGetInquiryOption(callBack: BaseProgressCallBack<T>): Disposable {
            // Loads the options for the add form; the reply goes raw to the progress callback.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetAddInquiryOption").execute(callBack)
        }
        /**
         * 获取编辑时填充数据接口
         */
        fun <T : String?> httpGetInquiryEditInfo(callBack: BaseProgressCallBack<T>, code: String) : Disposable {
            // The parameter is named code here but is sent under the key InquiryCode, which is the
            // key the other single-source calls use.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryEditInfo").params("InquiryCode",code).execute(callBack)
        }

        /**
         *获取下客源详情-核实房源-列表
         */
        fun <T : String?> httpCallVerificat(
            callBack: BaseProgressCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            // Sent as a GET with the caller's params; the progress callback shows a dialog while
            // the verification list loads.
            return HttpManager.get("http://api.example:8011/API/Inquiry/CallVerificat")
                .params(httpParams).execute(callBack)

        }

        /**
         * 检查是否需要发起变更维护人申请
         */
        fun <T : String?> httpCheckChangeMaintainer(
            callBack: BaseProgressCallBack<T>,
            InquiryCode: String
        ): Disposable {
            // Posts one source code; the caller's callback interprets the reply to decide whether
            // a change request is needed before httpChangeMaintainer.
            return HttpManager.post("http://api.example:8011/API/Inquiry/CheckChangeMaintainer")
                .params("InquiryCode", InquiryCode).execute(callBack)

        }

        /**
         * 变更客源状态
         */
        fun <T : String?> httpModifyStatus(
            callBack: BaseProgressCallBack<T>,
            code: String
        ): Disposable {
            // Only the source code is sent; the new status is not a parameter of this call.
            return HttpManager.post("http://api.example:8011/API/Inquiry/ModifyStatus")
                .params("InquiryCode", code).execute(callBack)

        }

        /**
         * 转公海/释放
         */
        fun <T : String?> httpInitiateApply(
            callBack: BaseProgressCallBack<T>,
            code: String,
            ApplyType: Int
        ): Disposable {
            // Goes to the InquiryApply controller instead of Inquiry; ApplyType is sent as the
            // decimal string of the Int, and the caller picks which kind of application it is.
            return HttpManager.post("http://api.example:8011/API/InquiryApply/InitiateApply").params("InquiryCode", code)
                .params("ApplyType", ApplyType.toString()).execute(callBack)

        }

        /**
         *获取客源详情
         */
        fun <T : String?> httpGetCusomerDetail(callBack: BaseCallBack<T>, code: String): Disposable {
            // Details are fetched by InquiryCode alone; the caller's plain callback gets the raw
            // JSON.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryInfo").params("InquiryCode", code)
                .execute(callBack)
        }

        /**
         *客源跟进-选项
         */
        fun <T : String?> httpGetAddFollowType(callBack: BaseCallBack<T>): Disposable {
            // Returns the follow-up type options without any parameters.
            return HttpManager.get("http://api.example:8011/API/InquiryFollow/GetAddFollowType")
                .execute(callBack)
        }

        /**
         *客源跟进-新增
         */
        fun <T : String?> httpGetAddFollow(
            callBack: BaseProgressCallBack<T>,
            httpParams: HttpParams
        ): Disposable {
            // The method name starts with Get but this posts a new follow-up built from the
            // caller's httpParams.
            return HttpManager.post("http://api.example:8011/API/InquiryFollow/AddFollow")
                .params(httpParams).execute(callBack)

        }

        /**
         *客源跟进 搜查询条件
         */
        fun <T : String?> httpGetFollowSeach(callBack: BaseProgressCallBack<T>): Disposable {
            // A POST with no body; it only loads the search conditions for the follow-up list.
            return HttpManager.post("http://api.example:8011/API/InquiryFollow/GetFollowSeach")
                .execute(callBack)

        }

        /**
         *客源跟进-客源跟进列表查询
         */
        fun <T : String?> httpGetFollowList(
            callBack: BaseCallBack<T>,
            followListRequestBean: GetFollowListRequestBean
        ): Disposable {
            // LinkedHashMap keeps insertion order, so PageIndex always comes before PageSize in
            // the string that ToGetParam builds.
            val map = LinkedHashMap<String,Any?>()
            map["PageIndex"] = followListRequestBean.PageIndex
            // PageSize is fixed at 10 here whatever the bean holds; for example PageIndex 3 gives
            // the map {PageIndex=3, PageSize=10}.
            map["PageSize"] = 10
            // The paging pair goes on the URL through ToGetParam, while the bean's toHttpParams
            // fields go in the POST body, so one request carries values in both places.
            return HttpManager.post("http://api.example:8011/API/InquiryFollow/GetFollowList"+HttpBaseHeader.ToGetParam(map))
                .params(followListRequestBean.toHttpParams())
                .execute(callBack)

        }

        /**
         *获取带看附件
         */
        fun <T : String?> httpGetInqueryFollowFile(
            callBack: BaseCallBack<T>,
            inquiryFollowCode: String
        ): Disposable {
            // Looks up attachments by InquiryFollowCode, the follow-up's code rather than the
            // source's code.
            return HttpManager.get("http://api.example:8011/API/InquiryFollow/GetInqueryFollowFile").params("InquiryFollowCode", inquiryFollowCode)
                .execute(callBack)

        }

        /**
         * 即将带看列表
         */
        fun <T : String?> httpGetAboutToSeeList(callBack: BaseCallBack<T>,aboutToSeeListRequestBean: GetAboutToSeeListRequestBean) :Disposable{
            // Paging follows the same pattern as httpGetFollowList, but PageSize is read from the
            // bean instead of fixed at 10.
            val map = LinkedHashMap<String,Any?>()
            map["PageIndex"] = aboutToSeeListRequestBean.PageIndex
            map["PageSize"] = aboutToSeeListRequestBean.PageSize
            // Paging is appended to the URL and the bean's other params go in the POST body.
            return HttpManager.post("http://api.example:8011/API/InquiryAboutToSee/GetAboutToSeeList" + HttpBaseHeader.ToGetParam(map))
                .params(aboutToSeeListRequestBean.toHttpParams())
                .execute(callBack)

        }

        /**
         * 获取带看记录
         */
        fun <T : String?> httpGetBeltWatchList(callBack: BaseCallBack<T>,getBeltWatchList:GetBeltWatchList) :Disposable{
            // Builds the same URL paging pair from the bean's PageIndex and PageSize, in the same
            // order, before posting the rest of the bean as the body.
            val map = LinkedHashMap<String,Any?>()
            map["PageIndex"] = getBeltWatchList.PageIndex
            map["PageSize"] = getBeltWatchList.PageSize
            return HttpManager.post("http://api.example:8011/API/InquiryBeltWatch/GetBeltWatchList" + HttpBaseHeader.ToGetParam(map))
                .params(getBeltWatchList.toHttpParams())
                .execute(callBack)

        }

        /**
         * 获取即将带看详情
         */
        fun <T : String?> httpGetAboutToSeeInfo(callBack: BaseProgressCallBack<T>,AboutToSeeCode:String):Disposable{
            // Fetches one upcoming viewing by AboutToSeeCode; it is sent as a POST even though it
            // only reads.
            return HttpManager.post("http://api.example:8011/API/InquiryAboutToSee/GetAboutToSeeInfo").params("AboutToSeeCode",AboutToSeeCode)
                .execute(callBack)

        }

        /**
         * 编辑即将带看
         */
        fun <T : String?> httpEditAboutToSee(callBack: BaseProgressCallBack<T>,httpParams: HttpParams):Disposable{
            // Edit, cancel and mark-done below all post caller-built httpParams to the same
            // controller; they differ only by endpoint.
            return HttpManager.post("http://api.example:8011/API/InquiryAboutToSee/EditAboutToSee").params(httpParams)
                .execute(callBack)
        }

        /**
         * 即将带看取消即将带看
         */
        fun <T : String?> httpCanceledAboutToSee(callBack: BaseProgressCallBack<T>,httpParams: HttpParams):Disposable{
            // The cancel reason options the caller shows come from httpGetCancelReason.
            return HttpManager.post("http://api.example:8011/API/InquiryAboutToSee/CanceledAboutToSee").params(httpParams)
                .execute(callBack)
        }

        /**
         * 即将带看标记已带看
         */
        fun <T : String?> httpAddAboutToSee(callBack: BaseProgressCallBack<T>,httpParams: HttpParams):Disposable{
            // Named Add, but per its own doc comment this marks an upcoming viewing as done.
            return HttpManager.post("http://api.example:8011/API/InquiryAboutToSee/AddAboutToSee").params(httpParams)
                .execute(callBack)
        }

        /**
         * 即将带看获取取消原因
         */
        fun <T : String?> httpGetCancelReason(callBack: BaseCallBack<T>):Disposable{
            // Loads the cancel reasons the caller offers before httpCanceledAboutToSee.
            return HttpManager.get("http://api.example:8011/API/InquiryAboutToSee/GetCancelReason")
                .execute(callBack)
        }

        /**
         * 带看提交带看记录
         */
        fun <T : String?> httpAddBeltWatch(callBack: BaseProgressCallBack<T>,httpParams: HttpParams):Disposable{
            // Submits a completed viewing record from the caller's httpParams under the progress
            // dialog.
            return HttpManager.post("http://api.example:8011/API/InquiryBeltWatch/AddBeltWatch").params(httpParams)
                .execute(callBack)
        }

        /**
         * 带看编辑带看-获取编辑页面带看详情
         */
        fun <T : String?> httpGetBeltWatchInfo(callBack: BaseCallBack<T>,BeltWatchCode:String):Disposable{
            // Loads one viewing record by BeltWatchCode for the edit page; the same record is then
            // submitted through httpEditBeltWatch.
            return HttpManager.post("http://api.example:8011/API/InquiryBeltWatch/GetBeltWatchInfo").params("BeltWatchCode",BeltWatchCode)
                .execute(callBack)
        }

        /**
         * 带看编辑带看-提交编辑带看
         */
        fun <T : String?> httpEditBeltWatch(callBack: BaseProgressCallBack<T>,httpParams: HttpParams):Disposable{
            // Posts the edited viewing record; the caller fills httpParams, including whichever
            // code identifies the record.
            return HttpManager.post("http://api.example:8011/API/InquiryBeltWatch/EditBeltWatch").params(httpParams)
                .execute(callBack)
        }

        /**
         * 获即将带看-获取打印看房确认书相关数据
         */
        fun <T : String?> httpGetBeltConfirmBook(callBack: BaseCallBack<T>):Disposable{
            // Takes no parameters; the reply holds the data for printing the viewing confirmation
            // form.
            return HttpManager.get("http://api.example:8011/API/InquiryBeltWatch/GetBeltConfirmBook")
                .execute(callBack)
        }

        /**
         * 快速转公海
         */
        fun <T : String?> httpInquiryTransferPublic(callBack: BaseCallBack<T>,InquiryCode:Int,Status:String,Remark:String):Disposable{
            // InquiryCode is an Int here, unlike the String codes used elsewhere, and is sent as
            // its decimal string together with Status and Remark.
            return HttpManager.post("http://api.example:8011/API/Inquiry/InquiryTransferPublic")
                .params("InquiryCode",InquiryCode.toString())
                .params("Status",Status)
                .params("Remark",Remark)
                .execute(callBack)
        }

        /**
         * 检查转公海申请状态
         */
        fun <T : String?> httpCheckInquiryApplyStatus(callBack: BaseCallBack<T>,InquiryCode: Int):Disposable{
            // Takes the same Int code as httpInquiryTransferPublic, sent as a string, and reports
            // the status of the transfer application.
            return HttpManager.get("http://api.example:8011/API/Inquiry/CheckInquiryApplyStatus")
                .params("InquiryCode",InquiryCode.toString())
                .execute(callBack)
        }

        /**
         * C端足迹总条数
         */
        fun <T : String?> httpGetInquiryFootPrintCountByTrade(callBack: BaseCallBack<T>,Trade:Int,Tel:String):Disposable{
            // Trade and Tel together pick the customer whose footprint total is counted.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryFootPrintCountByTrade")
                .params("Trade",Trade.toString())
                .params("Tel",Tel)
                .execute(callBack)
        }

        /**
         * C端足迹浏览排行
         */
        fun <T : String?> httpGetInquiryFootPrintBrowseRankByTrade(callBack: BaseCallBack<T>,Trade:Int,Tel:String):Disposable{
            // Same Trade and Tel pair as the count call, here returning the browse ranking.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetInquiryFootPrintBrowseRankByTrade")
                .params("Trade",Trade.toString())
                .params("Tel",Tel)
                .execute(callBack)
        }

        /**
         * C端足迹记录列表，IsFollow 为 0 查全部、为 1 只查收藏
         */
        fun <T : String?> httpGetFootPrintRecordListByTrade(callBack: BaseCallBack<T>,Trade:Int,Tel:String,IsFollow:Int,PageIndex:Int):Disposable{
            // PageSize is fixed at "10"; Trade, IsFollow and PageIndex are Ints sent as their
            // decimal strings.
            return HttpManager.get("http://api.example:8011/API/Inquiry/GetFootPrintRecordListByTrade")
                .params("Trade",Trade.toString())
                .params("Tel",Tel)
                .params("IsFollow",IsFollow.toString())
                .params("PageIndex",PageIndex.toString())
                .params("PageSize","10")
                .execute(callBack)
        }

        /**
         * 新增客源推荐
         */
        fun <T : String?> httpAddInquiryRefer(callBack: BaseCallBack<T>,httpParams: HttpParams):Disposable{
            // Posts the caller's httpParams unchanged with the caller's plain callback, so no
            // progress dialog is shown.
            return HttpManager.post("http://api.example:8011/API/InquiryRefer/AddInquiryRefer").params(httpParams)
                .execute(callBack)
        }
        //查询推荐记录列表
        fun <T : String?> httpGetInquiryReferList(callBack: BaseCallBack<T>,trade:Int,inquiryNo:String,pageIndex:Int):Disposable{
            // Status "-1" and InquiryReferType "0" are fixed, so only trade, inquiryNo and
            // pageIndex vary, with 10 records per page.
            return HttpManager.get("http://api.example:8011/API/InquiryRefer/GetInquiryReferList")
                .params("Trade",trade.toString())
                .params("Status","-1")
                .params("InquiryNo",inquiryNo)
                .params("InquiryReferType","0")
                .params("PageIndex",pageIndex.toString())
                .params("PageSize","10")
                .execute(callBack)
        }

        /**
         * 客源拨打（查看）电话
         */
        fun <T : String?> httpCallOrLookInquiryTel(callBack: BaseCallBack<T>,inquiryCode:String,operationType:Int):Disposable{
            // operationType is sent as the decimal string of the Int; the caller chooses between
            // dialling and viewing the number.
            return HttpManager.get("http://api.example:8011/API/Inquiry/CallOrLookInquiryTel")
                .params("InquiryCode",inquiryCode)
                .params("OperationType",operationType.toString())
                .execute(callBack)
        }

        /**
         * 公客进入私客
         * @param request AddCustomerSuccessRequest
         * @param successOk Function0<Unit>
         */
        @Suppress("DEPRECATION")
        @Deprecated("3.6.5废弃")
        fun httpSetInquiryEntry(request: AddCustomerSuccessRequest, successOk: () -> Unit) {
            // Each request field is turned into a string with toString, so the callback only needs
            // the three values the request object holds.
            HttpManager.post("http://api.example:8011/api/Inquiry/MarketingFroWuBaCall")
                .params("InquiryRelationId", request.relationId.toString())
                .params("MarketingInquiryCode", request.userCode.toString())
                .params("InquiryCode", request.inquiryCode.toString())
                .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                    // Only this success path runs successOk; on other outcomes the caller's lambda
                    // is not called.
                    override fun onSuccessTwo(result: String) {
                        successOk()
                    }
                })
        }

        /**
         * 延长保护
         * @param mobileNum String
         * @param relationId String
         * @param callBack Function0<Unit>
         */
        fun httpExtentInquiry(mobileNum: String, relationId: String, callBack: () -> Unit) {
            // Sends the phone number and relation id, then handles the reply itself by its numeric
            // code instead of splitting it into two success hooks.
            HttpManager.post("http://api.example:8011/API/Inquiry/ExtentInquiry")
                .params("Tel", mobileNum)
                .params("RelationID", relationId)
                .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                    // super.onSuccess runs before the branching, so the base callback's own
                    // handling always happens first.
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val resultGson =
                            GsonUtils.fromJson(result, ExtentInquiryBean::class.java)
                        // The code field chooses the branch: 2000 runs callBack, 2003 asks for
                        // confirmation, 2002 closes the screen, and any other value only toasts
                        // msg.
                        when (resultGson.code) {
                                2000 -> {
                                    callBack.invoke()
                                }
                                2003 -> {
                                    // Two-button dialog: cancel only dismisses, while confirm
                                    // dismisses and then starts httpPublicWXInquiry, so the second
                                    // request starts only after the user agrees.
                                    DialogUtils.showNormalDialog(
                                        ActivityUtils.getTopActivity(),
                                        "提示",
                                        resultGson.msg,
                                        "取消",
                                        "确定",
                                        { _, dialog -> dialog.dismiss() },
                                        { _, dialog ->
                                            dialog.dismiss()
                                            // Uses the inquiryCode from the reply's data with a
                                            // fallback when data is null, and reuses the
                                            // relationId passed to this method.
                                            httpPublicWXInquiry(
                                                resultGson.data?.inquiryCode ?: "",
                                                relationId
                                            )
                                        })
                                }
                                2002 -> {
                                    // One-button dialog showing the server's msg; its only action
                                    // is the lambda that follows.
                                    DialogUtils.showNormalDialog(
                                        ActivityUtils.getTopActivity(),
                                        "提示",
                                        resultGson.msg,
                                        "关闭"
                                    ) { _, dialog ->
                                        dialog.dismiss()
                                        // The top activity is finished first and the broadcast is
                                        // sent afterwards; callBack is not called on this path.
                                        ActivityUtils.getTopActivity().finish()
                                        // An implicit broadcast reaches only receivers registered
                                        // for this exact action string, so the text must stay
                                        // identical in every place that sends or receives it.
                                        ActivityUtils.getTopActivity()
                                            .sendBroadcast(Intent("新增客户成功"))
                                    }
                                }
                                else -> {
                                    // Codes other than the three handled above only toast msg, and
                                    // callBack is not called.
                                    resultGson.msg.toastCenter()
                                }
                        }
                    }
                })
        }

        /**
         * 延长保护/获取公客客源信息/无冲突客源
         * @param inquiryCode String
         * @param relationId String
         */
        fun httpPublicWXInquiry(inquiryCode: String, relationId: String) {
            // Reached from the 2003 confirmation in httpExtentInquiry; it takes the code from that
            // reply and the same relationId.
            HttpManager.post("http://api.example:8011/API/Inquiry/PubilcWXInquiry")
                .params("InquiryCode", inquiryCode)
                .params("RelationID", relationId)
                .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                    // On success it ends the screen the same way as the 2002 branch above: finish
                    // the top activity, then send the same action string.
                    override fun onSuccessTwo(result: String) {
                        ActivityUtils.getTopActivity().finish()
                        ActivityUtils.getTopActivity()
                            .sendBroadcast(Intent("新增客户成功"))
                    }
                })
        }

        /**
         * 新增客源成功后上传带看视频
         */
        fun httpPostInquiryBeltWatchUploadVideo(
            uploadKey: String,
            videoUrl: String,
            fileId: String,
            shootDate: String,
            address: String,
            device: String,
            callBack: () -> Unit
        ) {
            // All six values are sent as strings, and BaseCallBack here shows no progress dialog.
            HttpManager.post("http://api.example:8011/api/InquiryBeltWatch/PostInquiryBeltWatchUploadVideo")
                .params("UploadKey", uploadKey)
                .params("VideoUrl", videoUrl)
                .params("ShootDate", shootDate)
                .params("Address", address)
                .params("Device", device)
                .params("FileId", fileId)
                .execute(object : BaseCallBack<String>() {
                    // callBack is run after super.onSuccess, and onError also runs it, so the
                    // caller moves on whether or not the upload call succeeds.
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        callBack.invoke()
                    }

                    override fun onSuccessTwo(result: String) {
                        val bean =
                            GsonUtils.fromJson(result, BaseDataBooleanBean::class.java)
                        // data true shows the fixed success text; false shows the server's msg
                        // instead.
                        if (bean.data) {
                            "带看视频上传成功".showTipDialog()
                        }else{
                            bean.msg.showTipDialog()
                        }
                    }

                    // This outcome is parsed into the same BaseDataBooleanBean, but only its msg
                    // is shown.
                    override fun onSuccessNotTwo(result: String) {
                        val bean =
                            GsonUtils.fromJson(result, BaseDataBooleanBean::class.java)
                        bean.msg.showTipDialog()
                    }

                    // super.onError runs before callBack, so the base error handling comes first.
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        callBack.invoke()
                    }
                })
        }

        /**
         * 查询重复客源列表
         * @param inquiryCode String
         */
        fun httpGetInquiryRepeatList(inquiryCode: String,callBack: (List<InquiryRepeat>)->Unit) {
            // Builds the GET with the source code and starts it straight away; nothing is
            // returned, so the caller cannot cancel it.
            val getRequest = HttpManager.get("http://api.example:8011/api/Inquiry/GetInqueryRepeatList")
                .params("InquiryCode", inquiryCode)
            getRequest.execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())){
                override fun onSuccessTwo(result: String) {
                    val inquiryRepeatResponse = GsonUtils.fromJson(result, InquiryRepeatResponse::class.java)
                    // data is asserted non-null, so a reply without data throws here and callBack
                    // is never called.
                    callBack.invoke(inquiryRepeatResponse.data!!)
                }
            })
        }

        /**
         * 合并重复客源
         */
        fun httpPostInquiryMerge(inquiryCode: String, mergeInquiryCode: String, mergeInquiryNo: String,callBack: ()->Unit) {
            // Sends both the surviving source's code and the merged source's code and number.
            val getRequest = HttpManager.post("http://api.example:8011/api/Inquiry/PostInqueryMerge")
                .params("InquiryCode", inquiryCode)
                .params("MergeInquiryCode", mergeInquiryCode)
                .params("MergeInquiryNo", mergeInquiryNo)
            getRequest.execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())){
                override fun onSuccessTwo(result: String) {
                    val fromJson = GsonUtils.fromJson(result, BaseDataBooleanBean::class.java)
                    // The server's msg is toasted on every reply that reaches this method, while
                    // callBack runs only when data is true, so a refused merge leaves the caller
                    // unchanged.
                    fromJson.msg.toastCenter()
                    if (fromJson.data){
                        callBack.invoke()
                    }
                }
            })
        }

}
