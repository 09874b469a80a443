/*
 * Runs one screen that either enters a new customer-source (inquiry) record or edits an existing
 * one, then submits it through HttpSInquiry. The screen is a single RecyclerView: fifteen
 * KernelDemandBean rows built by getKernelDemands and addressed everywhere by fixed index 0–14,
 * framed by inflated header views (trade type, grade, contacts) and footer views (remark, first
 * payment, maintainer). initVariables runs the entry checks, builds the rows, calls initHeadView
 * and then requests the option data; editAction and callJumpAddData prefill rows, and the
 * bottom-sheet pickers write valueId/valueName back into them. RightAction validates the rows and
 * copies them, together with shared fields such as countH/countW/countT, areaList, shangquanList
 * and buildList, into addCustomerSourceBean before submitting. The top-level
 * newEditCustomerSourceActivity functions start the screen only after a permission flag check.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.adapter.CustomerInfoAdapter
import com.quatalio.agentport.customer.adapter.IntentionBuildAdapter
import com.quatalio.agentport.customer.adapter.IntentionDistrictAdapter
import com.quatalio.agentport.customer.adapter.KernelDemandAdapter
import com.quatalio.agentport.customer.adapter.OptionsAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.AddCustomerSourceBean
import com.quatalio.agentport.customer.bean.AddCustomerSucceedBean
import com.quatalio.agentport.customer.bean.CustomerInfoBean
import com.quatalio.agentport.customer.bean.EditCustomerInfoBean
import com.quatalio.agentport.customer.bean.InquiryContactWay
import com.quatalio.agentport.customer.bean.KernelDemandBean
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.customer.bean.SearchBuildingBean
import com.quatalio.agentport.customer.fragment.IntentionbuildDialogFragment
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.ldt.view.hideMobile
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryOption
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.personal.activity.StartActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndPhoneUtils
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import kotlinx.android.synthetic.main.activity_edit_customer.*
import kotlinx.android.synthetic.main.add_customer_dialog.view.*
import kotlinx.android.synthetic.main.dailog_view.view.*
import kotlinx.android.synthetic.main.foot_edit_customer.view.*
import kotlinx.android.synthetic.main.foot_edit_customer_first_price.view.*
import kotlinx.android.synthetic.main.foot_edit_customer_role.view.*
import kotlinx.android.synthetic.main.head_edit_customer_grade.view.*
import kotlinx.android.synthetic.main.head_edit_customer_info.view.*
import kotlinx.android.synthetic.main.head_edit_customer_type.view.*
import com.quatalio.baselibrary.base.BaseFragment

/**
 * Screen for entering or editing a customer source; it handles taps on demand rows itself
 * (OnItemClickListener) and receives swipe-delete events from the contact list (SwipDeleteClick).
 */
class EditCustomerSourceActivity: BaseAndActivity(), BaseQuickAdapter.OnItemClickListener, SwipDeleteClick {
    /**
     * Holds the fifteen demand rows in the order of keyNames in getKernelDemands; every method
     * below casts data[i] to KernelDemandBean and relies on that fixed order (5 price, 6 area, 14
     * payment, and so on), so inserting or reordering rows shifts every index.
     */
    lateinit var kernelAdapter: KernelDemandAdapter
    /**
     * Read from the "isEdit" extra; it switches titles, skips the login/permission gates and the
     * placeholder contact, and routes submission to httpEditInquiry instead of httpAddInquiry.
     */
    var isEdit = false
    /**
     * Read from the "isLDT" extra; when true, callJumpAddData prefills the dialled contact and
     * RightAction sends each contact's raw ldtPhoneNum instead of the displayed, masked number.
     */
    var isLDT = false //是否拨打电话
    lateinit var customerType: View //客户类型
    lateinit var customerGrade: View //客户等级
    lateinit var customerInfo: View //联系人信息
    lateinit var footRemark: View //备注
    lateinit var footRole: View //维护人
    lateinit var footFirstPrice: View //首付价格
    /**
     * Filled from the "RelationId" extra in callJumpAddData and sent as a string on submit; it
     * stays 0 when the screen was not opened after a call.
     */
    private var relationId = 0  ///客源打电话成功后的id


    /**
     * Set by getKernelDemands from the config entry whose code is "Remark" (need == 1);
     * initHeadView reads it afterwards to show or hide the required marker on the remark footer.
     */
    var remarkIsNeed = false///备注是否必填

    /**
     * Contact list; when creating, it may start with one placeholder entry (isCustom = true) that
     * is removed as soon as a real contact is added and is skipped when contacts are serialised.
     */
    var customerInfoAdapter = CustomerInfoAdapter()
     /**
      * Option tree for the pickers; methods read data.options by fixed index (1, 2, 3, 4, 6, 7,
      * 11, 12, 13), by value key ("CountF", "CountT", "CountW") and data.trade[0]/[1] for payment
      * methods, so those reads need a filled instance.
      */
     var inquiryOption = InquiryOption()
    /**
     * Relation choices shown by the contact dialog's relation picker; showBottomDialog is called
     * with postion -1 for it so choices go to the dialog, not to a demand row.
     */
    var relationAdapter = OptionsAdapter()
    /**
     * Selected districts; rebuilt by the area dialog's OK button or taken from server data in
     * editAction, and sent as JSON in areaStr.
     */
    var areaList = mutableListOf<ParameterBean>() //意向区域
    /**
     * Selected sub-areas under the chosen districts; rebuilt together with areaList and sent as
     * JSON in shangQuanStr.
     */
    var shangquanList = mutableListOf<ParameterBean>()   //意向商圈
    /**
     * Selected buildings; replaced by the building dialog callback or by editAction, and sent as
     * JSON in buildingStr.
     */
    var buildList = mutableListOf<ParameterBean>()  //意向小区
    var whrData = WHRSelecteBean()
     /**
      * One request bean reused for the whole screen: RightAction overwrites its fields, and the
      * request-code-0 branch of onActivityResult adds audit employee fields to the same instance
      * and sends it again.
      */
     var addCustomerSourceBean = AddCustomerSourceBean()
    /**
     * Config entries loaded in initVariables before getKernelDemands runs; their text/need pairs
     * decide which optional rows become required, and the "Remark" code sets remarkIsNeed.
     */
    private var dynamicNeedOptionList: List<SystemTagConfigCameraSolid> = ArrayList()  //动态读取意向里要选的

    /**
     * Carries the building picker's selection between openings: editAction seeds it with the saved
     * buildings marked selected, the dialog callback replaces it, and it is passed back to show()
     * next time.
     */
    var historySelecteAadapter = IntentionBuildAdapter()
    /**
     * Created on first use so the same callback and progress dialog serve both the first add
     * request and the resubmission after an audit employee is chosen.
     */
    private val addCustomerCallBack by lazy {
        AddCustomerCallBack(this, BaseIProgressDialog(this))
    }
    /**
     * Called by CustomerInfoAdapter through swipDeleteClick (wired in initHeadView); removes that
     * contact and redraws the whole list.
     */
    override fun DeleteClic(postion: Int) {
        customerInfoAdapter.remove(postion)
        customerInfoAdapter.notifyDataSetChanged()
    }

    /*
    * 返回到首页
    * */
    fun ToMainActivity(){
        // Goes back through AndCommonUtils.launchLastActivityBackThis with this activity.
        AndCommonUtils.launchLastActivityBackThis(this)
    }

    /**
     * The superclass call handles the normal back action first; only when creating a record is the
     * extra navigation through ToMainActivity run as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(!isEdit)
            ToMainActivity()

    }

    /**
     * 拨打电话后带入的客户数据
     */
    fun callJumpAddData() {
        // Prefills the screen after a phone call; it needs the demand rows and
        // inquiryOption.data.options[1] to exist, because it writes data[5] and reads the source
        // options.
        if (!isLDT)
            return
        val mobile = intent.getStringExtra("mobile")
        val mobileEncrypt = intent.getStringExtra("mobileEncrypt")
        val source = intent.getStringExtra("source")
        val intentionName = intent.getStringExtra("intentionName")
        val inquiryName = intent.getStringExtra("InquiryName")
        relationId = intent.getIntExtra("RelationId", 0)
        // "求购" and "租购" both select the sell radio with the 万 unit, "求租" selects rent with 元/月;
        // any other intention leaves the trade type as it is. Checking the radio fires the
        // listener from initHeadView, so updatePaymentMethod resets price and payment before the
        // unit is written here.
        when (intentionName) {
            "求购", "租购" -> {
                customerType.rgSellType.check(R.id.rbSell)
                (kernelAdapter.data[5] as KernelDemandBean).unit = "万"
                customerType.tvEditType.text = "求购"
            }
            "求租" -> {
                customerType.rgSellType.check(R.id.rbRent)
                (kernelAdapter.data[5] as KernelDemandBean).unit = "元/月"
                customerType.tvEditType.text = "求租"
            }
        }
        // Drops the placeholder contact first so the list ends up holding only the dialled contact
        // rather than placeholder plus real entry.
        if (customerInfoAdapter.data.size > 0 && customerInfoAdapter.data[0].isCustom)
            customerInfoAdapter.remove(0)
        val bean = CustomerInfoBean()
        // The visible number is masked with hideMobile, while the raw number is kept in
        // ldtPhoneNum because RightAction sends that one when isLDT is set.
        bean.customerPhoneNum = toStr(mobile).hideMobile()
        bean.ldtPhoneNum = toStr(mobile)
        bean.encryptTel = toStr(mobileEncrypt)
        bean.customerName = toStr(inquiryName)
        val relation = CustomerInfoBean.CustomerRelation()
        // The dialled contact gets a fixed default relation, "本人" with id 2, so the contact
        // dialog's required relation check already passes.
        relation.name = "本人"
        relation.id = 2
        bean.customerRelation.add(relation)
        customerInfoAdapter.addData(bean)
        // Looks up the source text in the same option list row 1 uses; if several texts match, the
        // last one wins, and if none matches sourceId stays 0.
        val optionSourceList: List<ParameterBean> = inquiryOption.data.options[1].subParam
        var sourceId = 0
        for (option in optionSourceList) {
            if (option.text == source) {
                sourceId = option.value
            }
        }
        // Only index 1 is acted on: the source name and id are written, the row is disabled so
        // onItemClick ignores taps on it, and the method returns immediately after that row.
        for (i in kernelAdapter.data.indices) {
            val keyNeedBean = kernelAdapter.data[i] as KernelDemandBean
            if (i == 1) { //客户来源
                keyNeedBean.valueName = source.toString()
                keyNeedBean.valueId = sourceId
                keyNeedBean.isEnable = false
                kernelAdapter.setData(i, keyNeedBean)
                return
            }
        }
    }

    /**
     * For a new record three gates run in order (logged in, no forced password change via the
     * "isUpDateFirstPwd" preference, permission flag); each returns before any row or header is
     * built, so kernelAdapter stays uninitialised on those paths.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        //判断是否为编辑客户来源
        isEdit = intent.getBooleanExtra("isEdit",false)
        isLDT = intent.getBooleanExtra("isLDT",false)
        customerInfoAdapter.isEidt = isEdit
        if(!isEdit){
            if (!AndCommonUtils.IsLogin()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("toActivity", 3)
                startActivity(intent)
                finish()
                return
            }
            if (SPUtils.getInstance().getBoolean("isUpDateFirstPwd", false)) {
                //修改默认密码
                val intent = Intent(this, StartActivity::class.java)
                intent.putExtra("toActivity", 3)
                startActivity(intent)
                finish()
                return
            }
            if (!PermissionConsts.isFlag("ky-inq-add")){
                // The permission dialog cannot be cancelled by back or outside touch, so its
                // single action is the only way out, and it both navigates back and finishes.
                val builder = QMUIDialog.MessageDialogBuilder(this)
                builder.setMessage("无权限操作,请联系管理员授权")
                builder.addAction("退出", object : QMUIDialogAction.ActionListener{
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        ToMainActivity()
                        finish()
                    }
                })
                val show = builder.create()
                show.setCancelable(false)
                show.setCanceledOnTouchOutside(false)
                show.show()
                return
            }
        }

        // Must be loaded before getKernelDemands below, since the required flags and remarkIsNeed
        // are computed from this list.
        dynamicNeedOptionList= AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CusAddBaseInfo.key) as List<SystemTagConfigCameraSolid> //动态读取意向里要选的
        if (isEdit){
            setTittile("编辑客源")
            setRightText("提交")
        }else{
            setTittile("录入客源")
            setRightText("确认录入")
        }
        setLeftText("取消")
        setLeftImageGone(false)
        setRightImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)

        // The adapter is attached and filled with the fifteen rows before initHeadView adds
        // headers and footers to it.
        kernelAdapter = KernelDemandAdapter()
        rvKernelDemand.layoutManager = LinearLayoutManager(this)
        rvKernelDemand.adapter = kernelAdapter
        kernelAdapter.bindToRecyclerView(rvKernelDemand)
        kernelAdapter.setOnItemClickListener(this)
        kernelAdapter.setNewData(getKernelDemands())
        initHeadView()
        // The option request goes out last, after all views and rows exist that a later response
        // may fill.
        getEditCustomerParameter()
    }

    /*
    * HeaderView
    * */
    private fun initHeadView() {
        // Views are inflated without a parent because they are handed to the adapter as header and
        // footer views.
        customerType = LayoutInflater.from(this)
            .inflate(R.layout.head_edit_customer_type, null)    //客户类型
        customerGrade = LayoutInflater.from(this)
            .inflate(R.layout.head_edit_customer_grade, null)    //客户等级
        customerInfo = LayoutInflater.from(this)
            .inflate(R.layout.head_edit_customer_info, null)    //客户信息
        footFirstPrice= LayoutInflater.from(this)
            .inflate(R.layout.foot_edit_customer_first_price, null)
        footRemark = LayoutInflater.from(this)
            .inflate(R.layout.foot_edit_customer, null)
        footRole= LayoutInflater.from(this)
            .inflate(R.layout.foot_edit_customer_role, null)
        // MoneyTextWatcher on the first-payment field; this footer is only shown for buy requests
        // with a non-one-time payment method.
        val etFirstPrice = footFirstPrice.findViewById<EditText>(R.id.etFirstPrice)
        val textWatcher = MoneyTextWatcher(footFirstPrice.findViewById<EditText>(R.id.etFirstPrice))
        etFirstPrice.addTextChangedListener(textWatcher)
        customerInfoAdapter.swipDeleteClick = this
        customerInfo.rvLinkman.layoutManager = LinearLayoutManager(this)
        customerInfo.rvLinkman.adapter = customerInfoAdapter
        customerInfo.llAddCustomer.setOnClickListener {//添加联系人
            showCustomerInfoDialog(null, -1)
        }

        // INVISIBLE keeps the marker's space in the layout when the remark is optional.
        if(remarkIsNeed){
            footRemark.tvNeedTag2.visibility = View.VISIBLE
        }else{
            footRemark.tvNeedTag2.visibility = View.INVISIBLE

        }

        // Only a new record gets the placeholder contact; in edit mode editAction fills the list
        // from server data.
        if (!isEdit) {
            getCustomerInfos()
        }

        // Header order on screen is trade type, grade, contacts; the remark footer goes first so
        // the first-payment footer can later be inserted above it at index 0.
        kernelAdapter.addHeaderView(customerType)
        kernelAdapter.addHeaderView(customerGrade)
        kernelAdapter.addHeaderView(customerInfo)
        kernelAdapter.addFooterView(footRemark)

        // The maintainer footer is added only for new records by agents with isLogic == 0;
        // RightAction checks the very same condition before requiring a maintainer name.
        if(!isEdit && AndCommonUtils.getEmpInfoBean().isLogic==0){ //非逻辑经纪人才能有维护人
            kernelAdapter.addFooterView(footRole)
        }

        // Fires on every change, including check() calls made by editAction and callJumpAddData,
        // so each switch resets price, payment method and first payment.
        customerType.rgSellType.setOnCheckedChangeListener { radioGroup, i -> updatePaymentMethod() }//切换租售模式

        // Passing the item and its index makes the dialog replace that entry instead of appending
        // a new one.
        customerInfoAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.tvEditCustomer){
                showCustomerInfoDialog(customerInfoAdapter.getItem(i),i)
            }
        }

        // Shows the remark length as "n/200" with the digits in green; for 15 characters the text
        // is "15/200" and the span covers indices 0–2.
        footRemark.etRemarkIfo.addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length
                val ssb = SpannableStringBuilder(length.toString() + "/200")
                val graceTipEndIndex = length.toString().length
                ssb.setSpan(ForegroundColorSpan(Color.GREEN), 0, graceTipEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                footRemark.tvRemarkInfoCont.text = ssb
            }
        })

        //选择维护人
        footRole.findViewById<ConstraintLayout>(R.id.clRolePerson).setOnClickListener {
            val houseSearchFlowDeptEmpBean: DefaultDeptEmpBean =
                whrData.run { DefaultDeptEmpBean(id, name, parameterBean.value, parameterBean.text) }
            val deptEmployeeListFragment =
                newDeptEmployeeListFragmentInstance(
                    houseSearchFlowDeptEmpBean,
                    0,
                    "0"
                )
            deptEmployeeListFragment.showDialog("维护人", supportFragmentManager)
            deptEmployeeListFragment.setOnSubmitListener(DeptEmployeeSubmitListener(this))
        }
    }
    /**
     * The position is used directly as an index into kernelAdapter.data: 3 opens the area picker,
     * 4 the building picker, 7 the house-type picker, 5 and 6 do nothing on tap, and every other
     * row opens a single-choice list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(position){
            3->{
                showAreaBottomDialog(position)
            }
            4 ->{
                IntentionbuildDialogFragment.create(supportFragmentManager).setCancelOutSide(true)
                    .setDialogFragmentCallBack(object : IntentionbuildDialogFragment.DialogFragmentClickLener {
                        override fun submitClick(
                            mutableList: MutableList<ParameterBean>,
                            historySelecteAadapter: IntentionBuildAdapter
                        ) {
                            // An empty selection clears the row text; otherwise the row shows the
                            // count, e.g. three buildings give "3个小区". In both cases the returned
                            // adapter and list replace the stored ones.
                            if (mutableList.size > 0) {
                                this@EditCustomerSourceActivity.historySelecteAadapter = historySelecteAadapter
                                (kernelAdapter.data[4] as KernelDemandBean).valueName =
                                    mutableList.size.toString() + "个小区"
                                kernelAdapter.notifyDataSetChanged()
                            } else {
                                this@EditCustomerSourceActivity.historySelecteAadapter = historySelecteAadapter
                                (kernelAdapter.data[4] as KernelDemandBean).valueName = ""
                                kernelAdapter.notifyDataSetChanged()
                            }
                            buildList = mutableList
                        }
                    }).show(historySelecteAadapter)
            }
            5,6->{
                //意向价格,面积
            }
            7->{
                showHouseTypeDialog(position)
            }
            else ->{
                // Rows disabled by callJumpAddData or editAction (the customer source) ignore taps
                // here.
                if (!(kernelAdapter.data[position] as KernelDemandBean).isEnable)
                    return
                // Works out which option to highlight; -1 means nothing is preselected. Each row
                // maps to its own option list, and row 14 uses paymentMethod, which
                // updatePaymentMethod swaps between the buy and rent lists.
                var postion = -1
                when(position){
                    0 -> {//房源用途
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[3].subParam, position
                        )
                    }
                    1 -> { //客户来源
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[1].subParam, position
                        )
                    }
                    2 -> { //购房目的
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[2].subParam, position
                        )
                    }
                    8 -> {//朝向要求
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[6].subParam, position
                        )
                    }
                    9 -> {//楼层要求
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[7].subParam, position
                        )
                    }
                    10 -> {//电梯要求
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[11].subParam, position
                        )
                    }
                    11 -> {//装修要求
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[4].subParam, position
                        )
                    }
                    12 -> {//名下房产
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[12].subParam, position
                        )
                    }
                    13 -> {//户口情况
                        postion =  idTransitionPostion(
                            inquiryOption.data.options[13].subParam, position
                        )
                    }
                    14 -> {//付款方式
                        postion = idTransitionPostion(paymentMethod, position)
                    }
                }
                //弹出选项列表
               showBottomDialog((kernelAdapter.data[position] as KernelDemandBean).keyName,
                   (kernelAdapter.data[position] as KernelDemandBean).optionsAdapter,position,postion)
            }
        }
    }

    /**
     * Finds the option matching the row's current value: by valueId when it is non-zero, otherwise
     * by valueName text; it returns the first match or -1. Example: valueId 3 against option
     * values [1, 3, 5] returns 1.
     */
    private fun idTransitionPostion(list:List<ParameterBean>,position: Int): Int {
        var postion = -1
        for (k in list.indices)
        {
            if ((kernelAdapter.data[position] as KernelDemandBean).valueId !=0){
                if ((kernelAdapter.data[position] as KernelDemandBean).valueId == list[k].value) {
                    postion=k
                    break
                }
            }else{
                if ((kernelAdapter.data[position] as KernelDemandBean).valueName ==(list[k].text)) {
                    postion = k
                    break
                }
            }
        }
        return postion
    }

    /**
     * Fills the screen from the server record; it needs the demand rows and header views from
     * initVariables to be in place.
     */
    fun editAction(editCustomerInfoBean: EditCustomerInfoBean) {
        val listData = editCustomerInfoBean.data
        // An approved record shows the trade type as plain text and hides both radio buttons, so
        // the trade type cannot be switched.
        if (listData.isApproval == 1){
            customerType.tvEditType.visibility = View.VISIBLE
            customerType.rbSell.visibility = View.GONE
            customerType.rbRent.visibility = View.GONE
        }
        customerType.cbIntention.isChecked = editCustomerInfoBean.data.isPsychoNewHouse==1
        // trade value 2 selects sell; any other value selects rent. Checking the radio triggers
        // updatePaymentMethod, which resets price and payment before the loop below refills them.
        if (listData.trade.value == 2) { //出售
            customerType.rgSellType.check(R.id.rbSell)
            (kernelAdapter.data[5] as KernelDemandBean).unit = "万"
        } else {         //出租
            customerType.rgSellType.check(R.id.rbRent)
            (kernelAdapter.data[5] as KernelDemandBean).unit = "元/月"
        }
        customerType.tvEditType.text = listData.trade.text //修改租售模式显示文字
        // Grade values 1–3 map to A, B and C; any other value leaves the group as it is.
        when (listData.grade.value) {
            1 -> {//A级
                customerGrade.rgGradle.check(R.id.rbA)
            }
            2 -> {//B级
                customerGrade.rgGradle.check(R.id.rbB)
            }
            3 -> {//C级
                customerGrade.rgGradle.check(R.id.rbC)
            }
        }

        // Each saved contact becomes one list entry carrying its masked tel, encrypted tel, WeChat
        // codes, decision-maker flag and a single relation built from relationName and relation.
        var listWay = listData.contactWayList
        for (i in listWay.indices) {
            var customerInfoBean = CustomerInfoBean()
            var list = listWay[i]
            customerInfoBean.customerPhoneNum = list.tel
            customerInfoBean.encryptTel = list.encryptTel
            customerInfoBean.customerName = list.name
            customerInfoBean.policymaker = list.isPolicymaker == 1
            customerInfoBean.contactWayCode = list.contactWayCode
            customerInfoBean.weChatCode = list.weChatCode
            customerInfoBean.encryptWeChatCode = list.encryptWeChatCode

            val relation = CustomerInfoBean.CustomerRelation()
            relation.name = list.relationName
            relation.id = list.relation
            customerInfoBean.customerRelation.add(relation)

            customerInfoAdapter.addData(customerInfoBean)
        }
        // Writes each row from the matching server field, keyed by the same fixed row index used
        // everywhere else.
        var lager = kernelAdapter.data.size   //意向 /电话等动态需求
        for (i in 0..  lager-1) {
            val keyNeedBean = (kernelAdapter.data[i] as KernelDemandBean)
            when (i) {
                0 ->{   //房源用途
                    keyNeedBean.valueId = listData.purpose.value
                    keyNeedBean.valueName = listData.purpose.text
                }
                1 ->{ //客户来源
                    keyNeedBean.valueId = listData.source.value
                    keyNeedBean.valueName = listData.source.text
                    // The source row becomes read-only when the saved source value, as a string,
                    // equals the code of an entry in the Inquirysource config list.
                    val systemTagConfigCameraSolids = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.Inquirysource.key) as List<SystemTagConfigCameraSolid>
                    systemTagConfigCameraSolids.forEach {
                        if (it.code == listData.source.value.toString()){
                            keyNeedBean.isEnable = false
                        }
                    }
                }
                2 ->{ //购房目的
                    keyNeedBean.valueId = listData.buyHousePurpose.value
                    keyNeedBean.valueName = listData.buyHousePurpose.text
                }
                3 ->{ //意向区域
                    keyNeedBean.valueName = listData.areaText
                    areaList = listData.areaList
                    shangquanList = listData.shangQuanList
                }
                // Saved buildings are also added to historySelecteAadapter as selected, so the
                // building picker opens with them ticked.
                4 ->{ //意向小区
                    if (listData.buildingList.size > 0)
                        keyNeedBean.valueName = listData.buildingList.size.toString() + "个小区"
                    buildList = listData.buildingList
                    for (j in 0..buildList.size - 1){
                        val searchBuildingBean = SearchBuildingBean.Data()
                        searchBuildingBean.buildingID = buildList[j].value
                        searchBuildingBean.buildingName = buildList[j].text
                        searchBuildingBean.isSelecte  = true
                        historySelecteAadapter.addData(searchBuildingBean)
                    }
                }
                5 ->{ //意向价格
                    keyNeedBean.minValue=listData.psychoMinPrice
                    keyNeedBean.maxValue=listData.psychoMaxPrice
                }
                6 ->{ //面积区间
                    keyNeedBean.minValue= listData.minMJ
                    keyNeedBean.maxValue = listData.maxMJ

                }
                // Rebuilds the house-type state: countH/countW get each value followed by a comma
                // and countT the hall value, while the text joins rooms with "|" and the parts
                // with "；". Example: rooms 2室(2), 3室(3), hall 2厅, bath 1卫(1) give "2室|3室；2厅；1卫"
                // and countH "2,3,".
                7 ->{ //意向户型
                    val house = StringBuffer()
                    for (j in 0..listData.countFList.size -1 ){
                        countH.append(listData.countFList[j].value).append(",")
                        house.append(listData.countFList[j].text)
                        if (listData.countFList.size-1 > j)
                            house.append("|")
                    }
                    countT = listData.countT.value
                    val text = listData.countT.text
                    if (!StringUtils.isTrimEmpty(text)){
                        house.append("；")
                        house.append(text)
                    }
                    if (listData.countWList.size > 0){
                        house.append("；")
                    }
                    for (j in 0..listData.countWList.size -1 ) {
                        countW.append(listData.countWList[j].value).append(",")
                        house.append(listData.countWList[j].text)
                        if (listData.countWList.size - 1 > j)
                            house.append("|")
                    }
                    keyNeedBean.valueName = house.toString()
                }

                8 ->{  //朝向要求
                    keyNeedBean.valueId = listData.direction.value
                    keyNeedBean.valueName = listData.direction.text
                }
                9 ->{ //楼层要求
                    keyNeedBean.valueId = listData.floorRequires.value
                    keyNeedBean.valueName = listData.floorRequires.text
                }
                10 ->{ //电梯要求
                    keyNeedBean.valueId = listData.elevatorRequires.value
                    keyNeedBean.valueName = listData.elevatorRequires.text
                }
                11->{ //装修要求
                    keyNeedBean.valueId = listData.decoration.value
                    keyNeedBean.valueName = listData.decoration.text
                }
                12->{ //名下房产
                    keyNeedBean.valueId = listData.housePropery.value
                    keyNeedBean.valueName =  listData.housePropery.text
                }
                13->{ //户口情况
                    keyNeedBean.valueId = listData.registeredType.value
                    keyNeedBean.valueName = listData.registeredType.text
                }
                14->{ //付款方式
                    keyNeedBean.valueId = listData.paymentWay.value
                    keyNeedBean.valueName = listData.paymentWay.text
                }
            }
            // The remark and first-payment footer are set inside the loop; the footer is removed
            // and re-added at index 0 only for "求购" records with a non-empty payment method other
            // than "一次性".
            kernelAdapter.setData(i, keyNeedBean)
            footRemark.etRemarkIfo.setText(listData.remark)
            if (listData.trade.text == "求购" && listData.paymentWay.text != "一次性"&& listData.paymentWay.text.isNotEmpty()) {
                kernelAdapter.removeFooterView(footFirstPrice)
                kernelAdapter.addFooterView(footFirstPrice, 0)
                footFirstPrice.etFirstPrice.setText(listData.initialPayment)
            }

        }

    }


    /**
     * Validates and submits. The loop only checks required picker rows (needOption, modelType 0,
     * not hidden, empty valueName) and skips row 2; once it reaches the last row it runs the
     * remaining checks, fills addCustomerSourceBean and submits, and any failed check returns with
     * a toast.
     */
    override fun RightAction() {
        for (i in 0 ..kernelAdapter.data.size - 1) {
            if (i != 2 && (kernelAdapter.data[i] as KernelDemandBean).run { needOption && modelType == 0 && !isGone }
                && StringUtils.isEmpty((kernelAdapter.data[i] as KernelDemandBean).valueName)) {
                toastCenter("请选择" + (kernelAdapter.data[i] as KernelDemandBean).keyName)
                return
            } else if (i == kernelAdapter.data.size - 1) {
                // Row 2 is checked separately because it is required only while the sell radio is
                // selected.
                if (StringUtils.isEmpty((kernelAdapter.data[2] as KernelDemandBean).valueName)
                    && customerType.rgSellType.checkedRadioButtonId == R.id.rbSell
                ) {
                    toastCenter("请输入购房目的")
                    return
                }
                //意向价格
                if (java.lang.Double.parseDouble((kernelAdapter.data[5] as KernelDemandBean).minValue) <= 0
                    && java.lang.Double.parseDouble((kernelAdapter.data[5] as KernelDemandBean).maxValue) <= 0
                ) {
                    toastCenter("请输入意向价格")
                    return
                } else if (java.lang.Double.parseDouble((kernelAdapter.data[5] as KernelDemandBean).minValue) > 0 && java.lang.Double.parseDouble(
                        (kernelAdapter.data[5] as KernelDemandBean).maxValue) > 0
                ) {
                    val minPrice: Double = java.lang.Double.parseDouble((kernelAdapter.data[5] as KernelDemandBean).minValue)
                    val maxPrice: Double = java.lang.Double.parseDouble((kernelAdapter.data[5] as KernelDemandBean).maxValue)

                    if (minPrice > maxPrice) {
                        toastCenter("最小价格不能大于最大价格")
                        return
                    }
                }

                //面积
                if (java.lang.Double.parseDouble((kernelAdapter.data[6] as KernelDemandBean).minValue) > 0 && java.lang.Double.parseDouble(
                        (kernelAdapter.data[6] as KernelDemandBean).maxValue) > 0
                ) {
                    val minArea: Double = java.lang.Double.parseDouble((kernelAdapter.data[6] as KernelDemandBean).minValue)
                    val maxArea: Double = java.lang.Double.parseDouble((kernelAdapter.data[6] as KernelDemandBean).maxValue)


                    if (minArea < 1){
                        toastCenter("面积输入范围为1-999999.99")
                        return
                    } else if (minArea > maxArea) {
                        toastCenter("最小面积不能大于最大面积")
                        return
                    }
                } else if (java.lang.Double.parseDouble((kernelAdapter.data[6] as KernelDemandBean).minValue) > 0 && java.lang.Double.parseDouble(
                        (kernelAdapter.data[6] as KernelDemandBean).minValue) < 1 || java.lang.Double.parseDouble(
                        (kernelAdapter.data[6] as KernelDemandBean).maxValue) > 0 && java.lang.Double.parseDouble(
                        (kernelAdapter.data[6] as KernelDemandBean).maxValue) < 1 ) {
                    toastCenter("面积输入范围为1-999999.99")
                    return
                }
                //维护人
                if (!isEdit && AndCommonUtils.getEmpInfoBean().isLogic==0){
                    val maintainName = footRole.tvMaintainName.text
                    if (maintainName.isEmpty()){
                        toastCenter("请选择维护人")
                        return
                    }
                }
                // Sell/rent maps to trade 2/3 and grades A/B/C to 1/2/3; with nothing checked the
                // bean keeps its previous value.
                when(customerType.rgSellType.checkedRadioButtonId){
                    R.id.rbRent -> { //求租
                        addCustomerSourceBean.trade = 3
                    }
                    R.id.rbSell -> {// 求购
                        addCustomerSourceBean.trade = 2
                    }
                }

                when(customerGrade.rgGradle.checkedRadioButtonId){
                    R.id.rbA -> {//A级客户
                        addCustomerSourceBean.grade = 1
                    }
                    R.id.rbB -> {//B级客户
                        addCustomerSourceBean.grade = 2
                    }
                    R.id.rbC ->{//C级客户
                        addCustomerSourceBean.grade = 3
                    }
                }
                // Converts contacts to InquiryContactWay, skipping the placeholder; only the first
                // relation is used, and the tel is the raw dialled number in call mode or the
                // displayed one otherwise.
                val listSize = customerInfoAdapter.data
                val contactWayList = mutableListOf<InquiryContactWay>()
                for (j in 0 until listSize.size) {
                    if (listSize[j].isCustom) continue
                    val contactWay = InquiryContactWay()
                    contactWay.isPolicymaker = (if (listSize[j].policymaker) 1 else 0)
                    contactWay.name = listSize[j].customerName
                    if (listSize[j].customerRelation.size > 0)
                    contactWay.relation = listSize[j].customerRelation[0].id
                    if (isLDT){  //拨打电话接口调用
                        contactWay.tel = listSize[j].ldtPhoneNum
                    }else{
                        contactWay.tel = listSize[j].customerPhoneNum
                    }
                    contactWay.encryptTel = listSize[j].encryptTel
                    contactWay.contactWayCode = listSize[j].contactWayCode
                    contactWay.encryptWeChatCode = listSize[j].encryptWeChatCode
                    contactWay.weChatCode = listSize[j].weChatCode

                    contactWayList.add(contactWay)
                }
                val toJson = GsonUtils.toJson(contactWayList)
                addCustomerSourceBean.inquiryContactWayStr = (toJson)
                addCustomerSourceBean.isPsychoNewHouse = if (customerType.cbIntention.isChecked) 1 else 0

                addCustomerSourceBean.purpose = (kernelAdapter.data[0] as KernelDemandBean).valueId
                addCustomerSourceBean.source = (kernelAdapter.data[1] as KernelDemandBean).valueId
                addCustomerSourceBean.buyHousePurpose = (kernelAdapter.data[2] as KernelDemandBean).valueId

                val areaListStr = GsonUtils.toJson(areaList)
                addCustomerSourceBean.areaStr = (areaListStr)
                val shangquanListStr = GsonUtils.toJson(shangquanList)
                addCustomerSourceBean.shangQuanStr = (shangquanListStr)
                val buildingListStr = GsonUtils.toJson(buildList)
                addCustomerSourceBean.buildingStr = (buildingListStr)
                addCustomerSourceBean.psychoMinPrice = (kernelAdapter.data[5] as KernelDemandBean).minValue
                addCustomerSourceBean.psychoMaxPrice = (kernelAdapter.data[5] as KernelDemandBean).maxValue
                addCustomerSourceBean.minMJ = (kernelAdapter.data[6] as KernelDemandBean).minValue
                addCustomerSourceBean.maxMJ = (kernelAdapter.data[6] as KernelDemandBean).maxValue
                // Drops the trailing comma from the stored room values: "2,3," becomes "2,3"
                // before being sent as countFStr; the bath values are handled the same way below.
                if (countH.length >0){
                    var substring = countH.substring(0, countH.length - 1)
                    addCustomerSourceBean.countFStr = (substring).replace("|",",")
                }
                addCustomerSourceBean.countT = countT
                if (countW.length >0){
                    var substringW = countW.substring(0, countW.length - 1)
                    addCustomerSourceBean.countWStr = (substringW).replace("|",",")
                }
                addCustomerSourceBean.direction = (kernelAdapter.data[8] as KernelDemandBean).valueId
                addCustomerSourceBean.floorRequires = (kernelAdapter.data[9] as KernelDemandBean).valueId
                addCustomerSourceBean.elevatorRequires = (kernelAdapter.data[10] as KernelDemandBean).valueId
                addCustomerSourceBean.decoration = (kernelAdapter.data[11] as KernelDemandBean).valueId
                addCustomerSourceBean.housePropery = (kernelAdapter.data[12] as KernelDemandBean).valueId
                addCustomerSourceBean.registeredType = (kernelAdapter.data[13] as KernelDemandBean).valueId
                addCustomerSourceBean.paymentWay = (kernelAdapter.data[14] as KernelDemandBean).valueId
                // The first payment is sent only when the field is not blank and the payment
                // method text is not "一次性"; otherwise the bean keeps whatever it held before.
                val firstPrice = footFirstPrice.findViewById<EditText>(R.id.etFirstPrice).text.toString()
                if (!StringUtils.isTrimEmpty(firstPrice) && (kernelAdapter.data[14] as KernelDemandBean).valueName !="一次性"){
                    addCustomerSourceBean.initialPayment = firstPrice.toDouble()
                }

                addCustomerSourceBean.remark = footRemark.etRemarkIfo.text.toString()
                //维护人
                addCustomerSourceBean.wHDepartCode = whrData.id
                addCustomerSourceBean.wHDepartName = (whrData.name)
                addCustomerSourceBean.wHEmpCode = whrData.parameterBean.value.toString()
                addCustomerSourceBean.wHEmpName = (whrData.parameterBean.text)
                addCustomerSourceBean.relationId = "$relationId"

                submitCustomerHttp(addCustomerSourceBean)
                return
            }
        }

    }


    /**
     * Edit mode sends the "code" extra as an integer (0 if it does not parse) with a fresh
     * callback; adding uses the shared lazy callback.
     */
    private fun submitCustomerHttp(addCustomerSourceBean: AddCustomerSourceBean) {
        if (isEdit) {
            addCustomerSourceBean.inquiryCode = toStr(intent.getStringExtra("code")).toIntNum(0)
            HttpSInquiry.httpEditInquiry(
                SubmitCustomerCallBack(
                    this,
                    BaseIProgressDialog(this)
                ), addCustomerSourceBean
            )
        } else { //录入客源
            HttpSInquiry.httpAddInquiry(addCustomerCallBack, addCustomerSourceBean)
        }

    }

    /**
     * Shows the message returned by an add attempt; OK runs ActivateApplyAction only if the
     * permission flag check passes.
     */
    fun showActivateDialog(baseBean: AddCustomerSucceedBean) {
        TipTwoButtonDialogFragment(this)
            .setTitle("提示")
            .setContent(baseBean.msg)
            .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                override fun onClick(dialog: Dialog) {
                    PermissionConsts.isFlagNextToast(
                        "ky-inq-activateapply",
                        ActivateApplyAction(this@EditCustomerSourceActivity, baseBean)
                    )
                }
            })
            .show()
    }





    /**
     * 读取编辑的客户信息
     */
    fun getEditCustomerInfo(){
        // Loads the saved record for editing using the "code" extra; it does nothing when
        // creating.
        if (!isEdit)
            return
        HttpSInquiry.httpGetInquiryEditInfo(
            EditCustomerInfoCallBack(
                this,
                BaseIProgressDialog(this)
            ), toStr(intent.getStringExtra("code"))
        )
    }
    /**
     * JSON text of the district tree, parsed again each time the area picker opens; it is empty
     * until setAreaStr is called.
     */
    private var areaStr = ""
    fun getAreaStr(): String {
        return areaStr
    }

    fun setAreaStr(areaStr: String) {
        this.areaStr = areaStr
    }


    /**
     * 获取类型参数
     */
    private fun getEditCustomerParameter() {
        HttpSInquiry.httpGetInquiryOption(
            EditCustomerParameterCallBack(
                this,
                BaseIProgressDialog(this)
            )
        )
    }
    /**
     * Payment options for row 14, used to find which entry to preselect; updatePaymentMethod
     * replaces it whenever the trade type changes.
     */
    private var paymentMethod =  mutableListOf<ParameterBean>() //付款方式

    fun getPaymentMethod(): MutableList<ParameterBean> {
        return paymentMethod
    }

    fun setPaymentMethod(paymentMethod: MutableList<ParameterBean>) {
        this.paymentMethod = paymentMethod
    }
    /**
     * Resets everything tied to the trade type: price back to "0"/"0", payment method emptied,
     * first-payment footer removed and cleared. It then loads payment options from trade[1] (rent)
     * or trade[0] (sell), sets the price unit, and hides the area row for rent so RightAction does
     * not require it.
     */
    fun updatePaymentMethod() {
        (kernelAdapter.data[5] as KernelDemandBean).minValue = "0"
        (kernelAdapter.data[5] as KernelDemandBean).maxValue = "0"
        kernelAdapter.notifyItemChanged(5)
        (kernelAdapter.data[14] as KernelDemandBean).valueName = ""
        (kernelAdapter.data[14] as KernelDemandBean).valueId = 0
        kernelAdapter.notifyItemChanged(14)
        kernelAdapter.removeFooterView(footFirstPrice)
        footFirstPrice.etFirstPrice.setText("")
        when (customerType.rgSellType.checkedRadioButtonId) {
            R.id.rbRent ->{ //求租
                paymentMethod =
                    inquiryOption.data.trade[1].subParam[0].subParam
                (kernelAdapter.data[14] as KernelDemandBean).optionsAdapter.setNewData(
                    inquiryOption.data.trade[1].subParam[0].subParam
                )
                (kernelAdapter.data[5] as KernelDemandBean).unit = "元/月"
                (kernelAdapter.data[3] as KernelDemandBean).isGone = true
            }
            R.id.rbSell ->{ //求购
                paymentMethod = inquiryOption.data.trade[0].subParam[0].subParam
                (kernelAdapter.data[14] as KernelDemandBean).optionsAdapter.setNewData(
                    inquiryOption.data.trade[0].subParam[0].subParam
                )
                (kernelAdapter.data[5] as KernelDemandBean).unit = "万"
                (kernelAdapter.data[3] as KernelDemandBean).isGone = false
            }
        }
        kernelAdapter.notifyDataSetChanged()
    }



    /**
     * One field shared by all bottom sheets; each getBottomDialogView call replaces it, and the
     * listeners dismiss whichever dialog is current.
     */
    lateinit var dialog: Dialog
    /**
     * Builds a bottom-anchored sheet as wide as the screen and 5/12 of its height, e.g. 1000 px on
     * a 2400 px tall screen.
     */
    private fun getBottomDialogView(): View{
        dialog = Dialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dailog_view, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        // 以下这两句是为了保证按钮可以水平满屏
        window.setGravity(Gravity.BOTTOM)
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        attributes.width = ScreenUtils.getScreenWidth()
        // 设置显示的view的高度
        attributes.height = ScreenUtils.getScreenHeight() * 5 / 12
        window.setAttributes(attributes)
        view.tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        return view
    }
    /**
     * Single-choice sheet. With postion -1 the pick goes into the returned relation object and the
     * contact dialog's tvRelation; otherwise it goes into that demand row. The object is returned
     * before any pick, and the click listener fills it later, so the caller's reference ends up
     * holding the chosen id and name.
     */
    private fun showBottomDialog(title:String,optionsAdapter: OptionsAdapter,postion:Int,selectePostion:Int): CustomerInfoBean.CustomerRelation{
        var view = getBottomDialogView()
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_ok).visibility = View.GONE
        var data = CustomerInfoBean.CustomerRelation()
        view.rvParameterLeft.layoutManager = LinearLayoutManager(this)
        view.rvParameterLeft.setHasFixedSize(true)
        view.rvParameterLeft.adapter = optionsAdapter
        if (selectePostion>= 0){
            optionsAdapter.setIndex(selectePostion)
            optionsAdapter.notifyDataSetChanged()
        }
        optionsAdapter.setOnItemClickListener { _, _, corr ->
            optionsAdapter.setIndex(corr)
            optionsAdapter.notifyDataSetChanged()
            if (postion == -1){
                data.id = optionsAdapter.data[corr].value
                data.name = optionsAdapter.data[corr].text
                if(customerInfoView.findViewById<TextView>(R.id.tvRelation) != null)
                customerInfoView.findViewById<TextView>(R.id.tvRelation).text = data.name
            }else{
                (kernelAdapter.data[postion] as KernelDemandBean).valueId = optionsAdapter.data[corr].value
                (kernelAdapter.data[postion] as KernelDemandBean).valueName = optionsAdapter.data[corr].text
                // For the payment row the first-payment footer is removed and re-added at index 0
                // only when sell is selected and the picked index is not 0, which the code comment
                // treats as the one-time option.
                if (StringUtils.equals(title,"付款方式")) {
                    kernelAdapter.removeFooterView(footFirstPrice)
                    if (customerType.rgSellType.checkedRadioButtonId == R.id.rbSell){
                        if (corr!=0){//一次性
                            kernelAdapter.addFooterView(footFirstPrice,0)
                        }
                    }
                }
                kernelAdapter.notifyDataSetChanged()
            }
            dialog.dismiss()
        }
        dialog.show()
        return data
    }
    /**
     * 意向户型
     */
    var countT = 0
     /**
      * House-type state: countH and countW hold selected room and bath values each followed by a
      * comma (e.g. "2,3,"), countT the single hall value; RightAction sends them and
      * showHouseTypeDialog restores the selection from them.
      */
     var countH = StringBuffer()
    var countW = StringBuffer()
    /**
     * Three-column picker with room, hall and bath lists found by option value "CountF", "CountT"
     * and "CountW". Splitting "2,3," gives ["2","3",""], so the items with values 2 and 3 start
     * selected.
     */
    private fun showHouseTypeDialog(postion:Int){
        var view = getBottomDialogView()
        view.tv_title.text = "意向户型"
        view.rvParameterLeft.layoutManager = LinearLayoutManager(this)
        view.rvParameterRight.layoutManager = LinearLayoutManager(this)
        view.rvParameterWei.layoutManager = LinearLayoutManager(this)
        view.rvParameterRight.setBackgroundResource(R.color.white)
        val pickSixAdapter = IntentionDistrictAdapter()
        val pickHuAdapter = IntentionDistrictAdapter(true)
        val pickWeiAdapter = IntentionDistrictAdapter()
        view.rvParameterLeft.adapter = pickSixAdapter
        view.rvParameterRight.adapter = pickHuAdapter
        view.rvParameterWei.adapter = pickWeiAdapter

        view.rvParameterRight.visibility = View.VISIBLE
        view.rvParameterWei.visibility = View.VISIBLE

        val countF = countH.split(",")
        val countT = this.countT
        val countW = countW.split(",")
        inquiryOption.data.options.forEach {
            if (StringUtils.equals("CountF",it.value)){
                pickSixAdapter.setNewData(it.subParam)
            }
            if (StringUtils.equals("CountT",it.value)){
                pickHuAdapter.setNewData(it.subParam)
            }
            if (StringUtils.equals("CountW",it.value)){
                pickWeiAdapter.setNewData(it.subParam)
            }
        }
        //编辑时需要设置选中状态
        for (i in pickSixAdapter.data.indices){//判断室
            pickSixAdapter.data[i].isSelecte = countF.contains(pickSixAdapter.data[i].value.toString())
        }
        pickSixAdapter.notifyDataSetChanged()
        for (i in pickHuAdapter.data.indices){//判断厅
            pickHuAdapter.data[i].isSelecte = countT == pickHuAdapter.data[i].value
        }
        pickHuAdapter.notifyDataSetChanged()
        for (i in pickWeiAdapter.data.indices){//判断卫
            pickWeiAdapter.data[i].isSelecte = countW.contains(pickWeiAdapter.data[i].value.toString())
        }
        pickWeiAdapter.notifyDataSetChanged()

        // Rooms allow at most three selections; with three already picked, a tap can only deselect
        // an item.
        pickSixAdapter.setOnItemClickListener { _, _, i ->
            if (selectCount(pickSixAdapter) < 3){//少于3个可以选
                pickSixAdapter.data[i].isSelecte = !pickSixAdapter.data[i].isSelecte
                pickSixAdapter.notifyItemChanged(i)
            }else{//已满3个
                if(pickSixAdapter.data[i].isSelecte){//已经选中只能取消
                    pickSixAdapter.data[i].isSelecte = false
                    pickSixAdapter.notifyItemChanged(i)
                }else{//提示超过3个不能选
                    toastCenter("最多选择三个")
                }
            }

        }
        // Halls are single choice: the tapped item is selected and all others are cleared.
        pickHuAdapter.setOnItemClickListener { _, _, i ->
            pickHuAdapter.data.forEachIndexed { index, data ->
                data.isSelecte = index == i
            }
            pickHuAdapter.notifyDataSetChanged()
        }
        pickWeiAdapter.setOnItemClickListener { _, _, i ->
            if (selectCount(pickWeiAdapter) < 3){//少于3个可以选
                pickWeiAdapter.data[i].isSelecte = !pickWeiAdapter.data[i].isSelecte
                pickWeiAdapter.notifyItemChanged(i)
            }else{//已满3个
                if(pickWeiAdapter.data[i].isSelecte){//已经选中只能取消
                    pickWeiAdapter.data[i].isSelecte = false
                    pickWeiAdapter.notifyItemChanged(i)
                }else{//提示超过3个不能选
                    toastCenter("最多选择三个")
                }
            }
        }
        // Rebuilds the state from the ticks. "2室|3室|；2厅；1卫|" becomes "2室|3室；2厅；1卫" after the
        // replace and trimming the last character; with a hall but no bath, "2室|；2厅；" becomes
        // "2室；2厅". countT keeps its previous value when no hall is selected.
        view.tv_ok.setOnClickListener {
            if (selectCount(pickSixAdapter) == 0){
                ToastUtils.showShort("请完善意向户型【室】")
                return@setOnClickListener
            }
            val stringBuffer = StringBuffer()
            countH = StringBuffer()
            this.countW = StringBuffer()
            //组装字符串
            for (six in pickSixAdapter.data){
                if (six.isSelecte){
                    stringBuffer.append(six.text)
                    stringBuffer.append("|")
                    countH.append(six.value).append(",")
                }
            }
            for (hu in pickHuAdapter.data){
                if (hu.isSelecte){
                    stringBuffer.append("；")
                    stringBuffer.append(hu.text)
                    stringBuffer.append("；")
                    this.countT = hu.value
                    break
                }
            }
            for (wei in pickWeiAdapter.data){
                if (wei.isSelecte){
                    stringBuffer.append(wei.text)
                    stringBuffer.append("|")
                    this.countW.append(wei.value).append(",")
                }
            }
            val countHstring = countH.toString()
            if (countHstring.length == 0){
                ToastUtils.showShort("请完善意向户型【室】")
                return@setOnClickListener
            }
            val text = stringBuffer.toString().replace("|；","；")
            (kernelAdapter.data[postion] as KernelDemandBean).valueName = text.substring(0,text.length-1)
            kernelAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Counts selected items; used for the three-item limits and the room requirement.
     */
    private fun selectCount(intentionDistrictAdapter: IntentionDistrictAdapter): Int {
        var count = 0
        for (i in intentionDistrictAdapter.data.indices){
            if (intentionDistrictAdapter.data[i].isSelecte){
                count++
            }
        }
        return count
    }
    /**
     * 意向商圈
     */
    private fun showAreaBottomDialog(postion:Int){
        var view = getBottomDialogView()
        view.tv_title.text = "意向区域"
        view.rvParameterRight.visibility = View.VISIBLE
        view.rvParameterLeft.layoutManager = LinearLayoutManager(this)
        view.rvParameterRight.layoutManager = LinearLayoutManager(this)
        val pickQuadapter = IntentionDistrictAdapter()
        val pickSuadapter = IntentionDistrictAdapter()
        val list = GsonUtils.parseJsonArrayWithGson(getAreaStr(),Array<InquiryOption.DataBean.AreaBean>::class.java)
        view.rvParameterLeft.adapter = pickQuadapter
        view.rvParameterRight.adapter = pickSuadapter
        /**
         * 显示已经选中的
         */
        if (this.areaList.isNotEmpty()){
            for (area in areaList){
                for (j in list.indices){
                    if (list[j].value == area.value){//找到已经选中的区菜单
                        list[j].isSelecte = true
                        if (shangquanList.isNotEmpty()){
                            for (shangquan in shangquanList){
                                for (h in list[j].subParam.indices){
                                    if (list[j].subParam[h].value == shangquan.value){//找到已经选中的商圈
                                        list[j].subParam[h].isSelecte = true
                                        break
                                    }
                                }
                            }
                        }
                        pickSuadapter.addData(list[j].subParam)
                        break
                    }
                }
            }
        }
        pickQuadapter.setNewData(list as List<ParameterBean>)

        pickQuadapter.setOnItemClickListener { _, _, i ->
            var count = 0
            for (area in pickQuadapter.data.indices){
                if (pickQuadapter.data[area].isSelecte){
                    count++
                }
            }
            // At most two districts. Ticking one adds its sub-areas to the right list; unticking
            // clears their ticks and removes them from the right list.
            if (count < 2){//少于2个可以选
                pickQuadapter.data[i].isSelecte = !pickQuadapter.data[i].isSelecte
                pickQuadapter.notifyItemChanged(i)
                if(pickQuadapter.data[i].isSelecte){
                    view.rvParameterRight.visibility = View.VISIBLE
                    pickSuadapter.addData(list[i].subParam)
                }else{
                    for (area in list[i].subParam.indices ){
                        list[i].subParam[area].isSelecte = false
                    }
                    pickSuadapter.data.removeAll(list[i].subParam)
                }
                pickSuadapter.notifyDataSetChanged()
            }else{//超过2个判断是否取消选中
                if(pickQuadapter.data[i].isSelecte){//已经选中只能取消
                    pickQuadapter.data[i].isSelecte = false
                    pickQuadapter.notifyItemChanged(i)
                    view.rvParameterRight.visibility = View.VISIBLE
                    pickSuadapter.data.removeAll(list[i].subParam)
                    pickSuadapter.notifyDataSetChanged()
                    for (area in list[i].subParam.indices ){
                        list[i].subParam[area].isSelecte = false
                    }
                }else{//提示超过2个不能选
                    toastCenter("最多选择两个区域")
                }
            }

        }

        pickSuadapter.setOnItemClickListener { _, _, i ->
            pickSuadapter.data[i].isSelecte = !pickSuadapter.data[i].isSelecte
            pickSuadapter.notifyDataSetChanged()
        }

        // Rebuilds areaList and shangquanList from the ticks and builds the row text. District A
        // with a1, a2 and district B with none gives "，A-、a1、a2，B-", which the replaces and
        // trimming turn into "A-a1、a2，B".
        view.tv_ok.setOnClickListener {
            val stringBuffer = StringBuffer()
            areaList.clear()
            shangquanList.clear()
            list.forEach {
                if (it.isSelecte) {
                    stringBuffer.append("，")                 //这里是去区域里拼接区域
                    stringBuffer.append(it.text)
                    stringBuffer.append("-")
                    areaList.add(
                        ParameterBean().setText(it.text).setValue(it.value)
                    )
                    it.subParam.forEach { subPar ->           //这里是去商圈里装入商圈数据
                        if (subPar.isSelecte) {
                            stringBuffer.append("、")
                            stringBuffer.append(subPar.text)
                            shangquanList.add(
                                ParameterBean().setText(subPar.text).setValue(subPar.value)
                            )
                        }
                    }
                }
            }
            if (stringBuffer.isNotEmpty()){
                var str = stringBuffer.toString().replace("-，","，").replace("-、","-")
                str = str.substring(1)
                if (str[str.length-1].toString() == "-"){
                    str=str.substring(0,str.length-1)
                }
                (kernelAdapter.data[postion] as KernelDemandBean).valueName = str
            } else{
                (kernelAdapter.data[postion] as KernelDemandBean).valueName = ""
            }
            kernelAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }


    /** 联系人 */

    /**
     * 客户的信息
     */
    lateinit var customerInfoView:View

    /**
     * Contact editor. custInfoBean null means a new contact; postion -1 appends, otherwise the
     * entry at postion is replaced on submit. The view is kept in customerInfoView so the
     * phone-book result and relation picker can write into it.
     */
    private fun showCustomerInfoDialog(custInfoBean: CustomerInfoBean?,postion:Int) {
        val addDialog = Dialog(this, R.style.DialogStyle)
        customerInfoView = LayoutInflater.from(this).inflate(R.layout.add_customer_dialog, null)
        customerInfoView.findViewById<ConstraintLayout>(R.id.clWx).visibility = View.VISIBLE
        addDialog.setContentView(customerInfoView)
        addDialog.setCanceledOnTouchOutside(true)
        val window = addDialog.window!!
        // 以下这两句是为了保证按钮可以水平满屏
        window.setGravity(Gravity.BOTTOM)
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        attributes.width = ScreenUtils.getScreenWidth()
        window.setAttributes(attributes)
        var data = CustomerInfoBean.CustomerRelation()
        // The 11-character limit applies only to new contacts or those without an encrypted tel;
        // existing encrypted numbers stay unrestricted.
        if (custInfoBean == null || custInfoBean.encryptTel.isEmpty()){
            customerInfoView.etPhoneNun.filters = arrayOf(
                InputFilter.LengthFilter(11)
            )
        }
        if(custInfoBean != null){
            // A contact whose number is the one from the "mobile" extra in call mode cannot have
            // its phone changed or replaced from the phone book.
            if (isLDT && !custInfoBean.ldtPhoneNum.isNullOrBlank() && custInfoBean.ldtPhoneNum == toStr(intent.getStringExtra("mobile"))){
                customerInfoView.etPhoneNun.isEnabled = false
                customerInfoView.ivPhoneBook.visibility = View.GONE
            }else{
                customerInfoView.ivPhoneBook.visibility = View.VISIBLE
            }
            // Contacts with a positive contactWayCode get phone and WeChat fields locked, and no
            // relation picker listener is attached.
            if (custInfoBean.contactWayCode > 0){//解密类型
                customerInfoView.ivPhoneBook.visibility = View.GONE
                customerInfoView.etPhoneNun.isEnabled = false
                customerInfoView.etWx.isEnabled = false
                customerInfoView.etWx.hint = ""
            }else{
                customerInfoView.tvRelation.setOnClickListener {
                    for (rDialog in relationAdapter.data.indices){
                        if (customerInfoView.tvRelation.text == relationAdapter.data[rDialog].text){
                            data = showBottomDialog("关系",relationAdapter,-1,rDialog)
                            return@setOnClickListener
                        }
                    }
                    data = showBottomDialog("关系",relationAdapter,-1,-1)
                }
            }
            // For a real contact the fields are prefilled and data starts as its first relation,
            // so submitting without reopening the picker keeps that relation.
            if (!custInfoBean.isCustom){
                val customerRelation = custInfoBean.customerRelation
                customerInfoView.etName.setText(custInfoBean.customerName)
                customerInfoView.etPhoneNun.setText(custInfoBean.customerPhoneNum)
                customerInfoView.etWx.setText(custInfoBean.encryptWeChatCode)
                customerInfoView.tvRelation.text = if (customerRelation.size > 0) customerRelation[0].name else ""
                customerInfoView.switchPolicymaker.isChecked = custInfoBean.policymaker
                data = if (customerRelation.size > 0) customerRelation[0] else CustomerInfoBean.CustomerRelation()
            }
        }else{
            relationAdapter.setIndex(-1)
            relationAdapter.notifyDataSetChanged()
            customerInfoView.tvRelation.setOnClickListener {
                data = showBottomDialog("关系",relationAdapter,-1,-1)
            }
        }
        customerInfoView.ivPhoneBook.setOnClickListener {
            selectContact()
        }

        customerInfoView.tvCancel.setOnClickListener {
            addDialog.dismiss()
        }
        customerInfoView.tvSubmit.setOnClickListener {
            val bean = CustomerInfoBean()
            bean.customerName = customerInfoView.etName.text.toString().trim()
            bean.customerPhoneNum = customerInfoView.etPhoneNun.text.toString().trim()
            bean.encryptTel=custInfoBean?.encryptTel ?: ""
            // A locked phone field keeps the original ldtPhoneNum; an editable one takes the typed
            // number.
            bean.ldtPhoneNum = if (customerInfoView.etPhoneNun.isEnabled) bean.customerPhoneNum else custInfoBean?.ldtPhoneNum ?: ""
            bean.customerRelation.add(data)
            bean.contactWayCode = if (custInfoBean == null)  0 else custInfoBean.contactWayCode
            bean.policymaker = customerInfoView.switchPolicymaker.isChecked
            bean.weChatCode = customerInfoView.etWx.text.toString().trim()
            bean.encryptWeChatCode = custInfoBean?.encryptWeChatCode ?: ""
                // Checks run in order and stop at the first failure: Chinese-only name, non-empty
                // name (no message), non-empty phone, phone format (skipped for masked numbers
                // containing "*"), relation chosen. The landline notice does not block saving.
                if (!RegularUtil.isAllChinese(bean.customerName)) {
                    "姓名只能输入中文".showTipDialog(this@EditCustomerSourceActivity)
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(bean.customerName)) {
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(bean.customerPhoneNum)) {
                    "请输入联系人电话".showTipDialog(this@EditCustomerSourceActivity)
                    return@setOnClickListener
                }
                if (!bean.customerPhoneNum.contains("*")){
                    if (!RegularUtil.isMobileOrTel(bean.customerPhoneNum)) {
                        "电话号码格式不正确".showTipDialog(this@EditCustomerSourceActivity)
                        return@setOnClickListener
                    }
                }
                if (StringUtils.isEmpty(customerInfoView.tvRelation.text)) {
                    "请选择联系人关系".showTipDialog(this@EditCustomerSourceActivity)
                    return@setOnClickListener
                }
                if (RegularUtil.isTel(bean.customerPhoneNum))
                    "当号码为座机时,无法接收系统短信通知".showTipDialog(this@EditCustomerSourceActivity)
                // A new contact first removes the placeholder so the list holds only real entries.
                if (postion < 0) {
                    if(customerInfoAdapter.data.size > 0 && customerInfoAdapter.data[0].isCustom)
                        customerInfoAdapter.remove(0)
                    bean.isCustom = false
                    customerInfoAdapter.addData(bean)
                }else{
                    bean.isCustom = false
                    customerInfoAdapter.setData(postion,bean)
                }
                addDialog.dismiss()

        }
        addDialog.show()
    }
    //调用选择电话
    private fun selectContact(){
        ApplyForPermission(
            object : BaseAndActivity.OnNextBase {
                override fun OnNextBase(aBoolean: Boolean) {
                    if (aBoolean) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        //检查是否有可用的intent
                        if (intent.resolveActivity(this@EditCustomerSourceActivity.packageManager) != null) {
                            startActivityForResult(intent, 1000)
                        }
                    }
                }
            },
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
    }
    //选择客源归属人及联系人返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                0 ->{
                    val etEmpBean = (if (data != null) data.getSerializableExtra("HouseSearchFlowDeptEmp")
                    else null) as DefaultDeptEmpBean?
                    etEmpBean?.let {
                        addCustomerSourceBean.setAuditEmpCode = it.EmpCode
                        addCustomerSourceBean.setAuditEmpName = it.DepartName+"-"+ it.EmpName
                        HttpSInquiry.httpAddInquiry(addCustomerCallBack, addCustomerSourceBean)
                    }
                }
                1000 ->{
                    customerInfoView.findViewById<EditText>(R.id.etName).setText(AndPhoneUtils.getContacts(data?.data)[0].replace(" ",""))
                    customerInfoView.findViewById<EditText>(R.id.etPhoneNun).setText(AndPhoneUtils.getContacts(data?.data)[1].replace(" ",""))
                }
            }
        }
    }

    /**
     * Adds the grey placeholder contact ("客户姓名", "电话", "关系") only when the list is empty.
     */
    private fun getCustomerInfos(){
        if (customerInfoAdapter.data.size == 0){
            var bean = CustomerInfoBean()
            bean.customerName = "客户姓名"
            bean.customerPhoneNum = "电话"
            bean.isCustom = true
            val relation = CustomerInfoBean.CustomerRelation()
            relation.name = "关系"
            bean.customerRelation = arrayListOf(relation)
            customerInfoAdapter.addData(bean)
        }
    }

    /**
     * 需求
     */
    private fun getKernelDemands(): MutableList<KernelDemandBean> {
        val keyNames = arrayOf("房源用途","客户来源", "购房目的","意向区域", "意向小区", "意向价格", "面积区间", "意向户型", "朝向要求", "楼层要求", "电梯要求", "装修要求", "名下房产", "户口情况","付款方式")
        val models = arrayOf(0,0, 0,0,0, 1, 2, 0, 0, 0, 0, 0, 0, 0,0)
        val isNeeds = arrayOf(false,false, false,false, false, false, false, false, false, false, false, false, false, false,false)

        val listNeed = mutableListOf<Boolean>()
         // Config entries are keyed by display text, so with duplicate texts the last entry's need
         // value wins.
         val needMap = HashMap<String,Int>()
        for (needOption in dynamicNeedOptionList){
             needMap[needOption.text] = needOption.need
            if ( needOption.code  == "Remark" ){ //需要填写必填字段服务备注
                remarkIsNeed =(needOption.need == 1)

            }

         }
        for (j in keyNames) {
            //动态选择必填/可选内容
            when(j){
                "客户来源","意向价格","意向区域","房源用途","购房目的"->{
                    listNeed.add(true);continue
                }
            }
            listNeed.add(needMap[j] == 1)
        }
        val mutableListData = mutableListOf<KernelDemandBean>()

        for (l in keyNames.indices) {
            val kernelDemandBean = KernelDemandBean()
            kernelDemandBean.jumpOtherPage = isNeeds[l]
            kernelDemandBean.keyName = keyNames[l]
            kernelDemandBean.modelType = models[l]
            kernelDemandBean.needOption  = listNeed[l]
            mutableListData.add(kernelDemandBean)
        }
        return mutableListData
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_customer
    }
}

/**
 * Opens the create screen from a fragment once the add permission flag check passes.
 */
fun newEditCustomerSourceActivity(baseFragment: BaseFragment) {
    PermissionConsts.isFlagNextToast("ky-inq-add") {
        baseFragment.JumpActivity(EditCustomerSourceActivity::class.java)
    }
}

/**
 * Opens the create screen from the current top activity with the given extras, after the same add
 * permission check.
 */
fun newEditCustomerSourceActivity(bundle: Bundle) {
    PermissionConsts.apply {
        isFlagNextToast("ky-inq-add") {
            ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), EditCustomerSourceActivity::class.java)
        }
    }


}

/**
 * Opens the edit screen after the edit permission check, passing isEdit = true and the record
 * code; the result comes back under requestCode.
 */
fun newEditCustomerSourceActivity(
    activity: BaseAndActivity,
    code: String,
    requestCode: Int
) {
    PermissionConsts.apply {
        isFlagNextToast("ky-inq-edit") {
            activity.startActivityForResult(
                Intent(activity, EditCustomerSourceActivity::class.java)
                    .let { it.putExtra(isCustomerEdit, true);it.putExtra(customerCode, code);it },
                requestCode
            )
        }
    }
}

/**
 * Uses requestCode -1, for which Android delivers no result to the caller.
 */
fun newEditCustomerSourceActivity(
    activity: BaseAndActivity,
    code: String
) {
    newEditCustomerSourceActivity(
        activity,
        code,-1
    )
}

/**
 * Same value as the literal request code used by selectContact and onActivityResult.
 */
internal const val REQUEST_SELECT_PHONE_NUMBER = 1000

/**
 * Extra keys that match the "isEdit" and "code" strings read in initVariables, submitCustomerHttp
 * and getEditCustomerInfo.
 */
const val isCustomerEdit = "isEdit"
const val customerCode = "code"

const val TRADE = "trade"

/**
 * Same value as the request code handled by the audit-employee branch of onActivityResult.
 */
const val AddCustomerCode = 0
