/*
 * Runs one form screen in one of three modes, chosen by the JumpType extra: 0 moves a customer to
 * the public pool, 1 sets or cancels a property focus, and 2 refers a customer to a colleague.
 * initVariables reads the customer or property bean from the intent, wires the pickers and then
 * calls initData, which sets the title, labels and visible rows for that mode. RightAction checks
 * the required fields through inputTextIsNull and then starts the matching HTTP request. After a
 * successful response, each request sets RESULT_OK and finishes. The two top-level launch
 * functions pack the extras that initVariables reads back.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.AddInquiryRefer
import com.quatalio.agentport.network.sinquiry.resultbean.CheckInquiryApplyStatus
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams
import java.util.Calendar
import java.util.Date
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class TranslatePubCustomerActivity : BaseAndActivity() {
    private var jumpType = 0 // 0:转公  1:房源聚焦     2:客户转介
    private var dialogTitle = "";
    /**
     * Assigned only when jumpType is 2. It is read only by the status-field click branch taken
     * when jumpType is neither 0 nor 1.
     */
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment

    /**
     * Holds the last parsed status-options response. httpCheckInquiryApplyStatus replaces it on
     * each success.
     */
    var checkInquiryApplyStatus = CheckInquiryApplyStatus()

    /**
     * The status value sent with the transfer request. It starts as the customer's current status,
     * and the bottom-sheet picker overwrites it with the chosen option's value.
     */
    var statu: String = "";

    /**
     * Only the initial value shown in the end-date picker. The focus request sends the formatted
     * text of customerstatu, not this field.
     */
    private var selectDate: Date = Date()

    /**
     * Default instances keep both beans non-null in the mode that does not load them. For example,
     * in mode 1 statu is still read from this empty customer bean.
     */
    private var customerDataBean: CustomerDetailBean.DataBean = CustomerDetailBean.DataBean()
    private var propertyDetailBean: PropertyDetailResultBean.Data = PropertyDetailResultBean.Data()

    /**
     * Holds the status options for the bottom sheet. Its position marks the entry that shows as
     * selected.
     */
    val baseAdapter=BaseAreaAdapter()


    /**
     * Filled only by the referral picker's submit callback. The code and emp values go into
     * AddInquiryRefer, and the names are only displayed.
     */
    private var personDeptCode = "" //人员部门code
    private var personDeptName = "" //人员部门
    private var personEmpName = "" //人员姓名
    private var personEmpCode = "" //人员id

    override fun initVariables(savedInstanceState: Bundle?) {
        // A missing extra falls back to mode 0, so the customer bean is expected.
        jumpType = intent.getIntExtra("JumpType", 0)
        when (jumpType) {
            0, 2 -> {
                customerDataBean =
                    intent.getSerializableExtra("DetailCustomer") as CustomerDetailBean.DataBean
                if (jumpType == 2) {
                    // The colleague picker is built once, from the customer's cityID, systemTag
                    // and whEmpCode, and reused on every tap of the recipient field.
                    deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
                        null, customerDataBean.cityID, customerDataBean.systemTag, 0, 0, true,customerDataBean.whEmpCode
                    )
                    deptEmployeeListFragment.setOnSubmitListener(object :
                        DeptEmployeeListFragment.DialogSubmitListener {
                        override fun onSubmit(baseOptionBean: BaseOptionBean) {
                            personDeptCode = baseOptionBean.value
                            personDeptName = baseOptionBean.text
                            // The department comes from the chosen option itself and the employee
                            // from its first subParam entry. Picking department "A" and employee
                            // "B" displays "A-B".
                            personEmpCode = baseOptionBean.subParam[0].value
                            personEmpName = baseOptionBean.subParam[0].text
                            findViewById<TextView>(R.id.customerstatu).setText(personDeptName + "-" + personEmpName)
                        }
                    })
                    val mEditText = findViewById<EditText>(R.id.percent_et)
                    // This watcher is added only in mode 2. The BaseTextWatcher added in initData
                    // also sits on percent_et, so both run on every edit.
                    mEditText.addTextChangedListener(
                        MoneyTextWatcher(findViewById<EditText>(R.id.percent_et))
                            .setNum(3)
                            .setDigits(0)
                    )
                }
            }
            else -> {
                propertyDetailBean =
                    intent.getSerializableExtra("DetailHouse") as PropertyDetailResultBean.Data
            }
        }
        // In modes 1 and 2 this is the default or unused status. Only the mode 0 transfer request
        // sends statu.
        statu = customerDataBean.status.toString()

        // Must run after the beans and jumpType are set, because initData reads all three to fill
        // the form.
        initData()
        val et_content = findViewById<EditText>(R.id.editText)
        // The reason/remark field cannot be typed into directly. Its text is set only by the edit
        // dialog, which caps input at 200 characters.
        et_content.isFocusable = false
        et_content.isCursorVisible = false
        val et_wordnum = findViewById<View>(R.id.percent_et_wordnum)
        et_content.setOnClickListener {
            EditDialogFragment(this@TranslatePubCustomerActivity as FragmentActivity).setTextLength(200)
                .setTitle(dialogTitle)
                .setToastMsg("最多输入200字")
                .setContent(et_content.text.toString())
                .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                        // The dialog hands back both the text and its word count, and the count is
                        // mirrored into the counter view.
                        et_content.setText(content)
                        (et_wordnum as TextView).text = wordNum.toString()
                        dialog.dismiss()
                    }
                })
                .show()
        }

        // The same row means a different thing per mode: the customer status in mode 0, the focus
        // end date in mode 1 and the referral recipient otherwise.
        findViewById<TextView>(R.id.customerstatu).setOnClickListener {
            if (jumpType == 0) {
                //选择状态
                val list = baseAdapter.data
                val size = list.size
                if (size > 0) {
                    // Preselects the entry whose value equals the current statusName and stops at
                    // the first match. Since i has already been incremented, a match at list[2]
                    // leaves i at 3, and position becomes 2.
                    var i = 0
                    do {
                        val next = list[i++]
                        if (customerDataBean.statusName == next.value) {
                            baseAdapter.position = i - 1
                            break
                        }
                    } while (i < size)
                }
                // The row shows the option's text, while statu keeps its value for the request.
                DialogUtils.showBottomDailog(this@TranslatePubCustomerActivity,"客源状态",baseAdapter){
                    findViewById<TextView>(R.id.customerstatu).text=it.text
                    statu = it.value
                }
            } else if (jumpType == 1) {
                //选择聚焦结束时间
                if (propertyDetailBean.focusType == "0") {
                    // The range runs from now to getDateAfter(now, 7), which is six days ahead.
                    // The picker opens on the last chosen selectDate.
                    AndTimeUtils.showTimePickerDialog(
                        this@TranslatePubCustomerActivity,
                        booleanArrayOf(true, true, true, false, false, false),
                        selectDate,
                        Date(),
                        getDateAfter(Date(),7),
                        "聚焦结束时间",object: TimePickerCallBack{
                            override fun onSelected(date: Date) {
                                selectDate = date
                                findViewById<TextView>(R.id.customerstatu).text =
                                    AndTimeUtils.getFormatTime(date, "yyyy-MM-dd")
                            }

                        })
                }
            } else {
                //客户转介
                deptEmployeeListFragment.showDialog("选择合作对象",supportFragmentManager)
            }
        }
    }

    fun initData() {
        // 焦点状态
        val focusType = propertyDetailBean.focusType

        setRightTextGone(true)
        // Mode 1 picks between the two focus titles by focusType: "0" gives the set-focus title
        // and anything else the cancel title.
        setTittile(
            if (jumpType == 0) "转公" else if (jumpType == 1) {
                if (propertyDetailBean.focusType == "0") "房源聚焦" else "取消聚焦"
            } else {
                "客户转介"
            }
        )
        setLeftImageGone(false)
        setLeftTextGone(true)
        setTitleGone(true)
        setLeftText("取消")
        setRightText("确定")

        // Mode 0 fills name, number and current status, then fetches the statuses the customer may
        // move to.
        if (jumpType == 0) {
            dialogTitle = "转公原因"
            findViewById<TextView>(R.id.customerName).setText(customerDataBean.name)
            findViewById<TextView>(R.id.customerNum).setText(customerDataBean.inquiryNo)
            findViewById<TextView>(R.id.customerstatu).setText(customerDataBean.statusName)

            httpCheckInquiryApplyStatus{
                // Loads the fetched options and marks the one whose text equals statusName. The
                // loop has no break, so if several entries match, the last one is marked.
                baseAdapter.setNewData(it?.data?.inquiryStatusList!!)
                val list = baseAdapter.data
                val size = list.size
                if (size <= 0) return@httpCheckInquiryApplyStatus
                var i = 0
                do {
                    val next = list[i++]
                    if (next.text == customerDataBean.statusName) {
                        baseAdapter.position = i - 1
                    }
                } while (i < size)
            }
        } else if (jumpType == 1) {
            findViewById<TextView>(R.id.left_key_one).setText("楼盘名称")
            findViewById<TextView>(R.id.left_key_two).setText("房源编号")
            // When focusType is "1", the remark row gets the red required marker. This matches
            // inputTextIsNull, which rejects an empty remark only in that case.
            if (focusType == "1") {
                findViewById<LinearLayout>(R.id.ll_modify).visibility = View.GONE
                findViewById<TextView>(R.id.red_point).visibility = View.VISIBLE
                findViewById<TextView>(R.id.remark).setText("取消备注")
                dialogTitle = "取消备注"
                findViewById<View>(R.id.view_line4).visibility = View.VISIBLE
                findViewById<View>(R.id.bold_line).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.remark).setText("备注信息")
                dialogTitle = "备注信息"
                findViewById<TextView>(R.id.red_point).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_line4).visibility = View.GONE
                findViewById<View>(R.id.bold_line).visibility = View.VISIBLE

            }
            findViewById<TextView>(R.id.left_key_three).setText("聚焦结束时间")
            findViewById<LinearLayout>(R.id.ll_maintainer).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line3).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line5).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            findViewById<View>(R.id.view_line5).layoutParams.height = SizeUtils.dp2px(0.5f)


            findViewById<View>(R.id.view_line5).visibility = View.GONE
            findViewById<View>(R.id.small_line1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.customerName).setText(propertyDetailBean.buildingName)
            findViewById<TextView>(R.id.customerNum).setText(propertyDetailBean.propertyNo)
            // The maintainer row shows "department-employee", built from the property's maintainer
            // fields.
            findViewById<TextView>(R.id.maintainer).setText(propertyDetailBean.whDepartName + "-" + propertyDetailBean.whEmpName)
            findViewById<TextView>(R.id.customerstatu).hint = "请选择"
        } else {
            // Mode 2 reuses the rows for the recipient and the referrer and shows the percentage
            // input. The referrer row starts at "(100%)".
            findViewById<TextView>(R.id.left_key_three).setText("接收人")
            findViewById<TextView>(R.id.left_key_two).setText("推荐人")
            findViewById<TextView>(R.id.customerName).setText(customerDataBean.name)
            val dName = customerDataBean.whDepartName + "-" + customerDataBean.whEmpName
            findViewById<TextView>(R.id.customerNum).setText(dName + "(100%)")
            findViewById<Group>(R.id.group).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_cutomer_code).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line5).visibility = View.GONE
            findViewById<View>(R.id.small_line1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_persent).visibility = View.VISIBLE
            findViewById<TextView>(R.id.persent_red_flg).visibility = View.VISIBLE


            // Shows the referrer's remaining share as 100 minus the entered percentage. For
            // example, an input of 30 shows "(70%)", and an empty field or "0" shows "(100%)".
            findViewById<EditText>(R.id.percent_et).addTextChangedListener(object : BaseTextWatcher(){
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    val str = findViewById<EditText>(R.id.percent_et).text.toString()
                    if (str == "" || str == "0" || str.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.customerNum).setText(dName + "(100%)")
                    } else {
                        // A value above 100 is rewritten to "100". That rewrite fires this watcher
                        // again and computes 100 − 100 = 0, so the label stays "(0%)".
                        if ("${findViewById<EditText>(R.id.percent_et).text}".toIntNum() > 100
                        ) {
                            findViewById<EditText>(R.id.percent_et).setText("100")
                            findViewById<TextView>(R.id.customerNum).setText(dName + "(0%)")
                        } else {
                            val mValue = "${findViewById<EditText>(R.id.percent_et).text}".toIntNum()
                            findViewById<TextView>(R.id.customerNum).setText(dName + "(${100 - mValue}%)")
                        }
                    }

                }
            })
        }
    }

    /**
     * Validation shows its own toast. Modes 0 and 1 are handled in the when, and the mode 2 branch
     * is empty because the referral is sent after it.
     */
    override fun RightAction() {
        super.RightAction()

        // 必填输入框为空时，不处理转公和房源聚焦
        if (inputTextIsNull(jumpType)) {
        }
        else {
            when (jumpType) {
                0 ->   // 转公
                {
                    // A transfer needs a second confirmation. The request starts only from the
                    // dialog's OK button, which then dismisses the dialog.
                    TipTwoButtonDialogFragment(mContext as FragmentActivity)
                        .setTitle("温馨提示")
                        .setContent("是否确定将客户【" + customerDataBean.name + "】转为公客？")
                        .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                            override fun onClick(dialog: Dialog) {
                                httpInquiryTransferPublic()
                                dialog.dismiss()
                            }
                        }).show()
                }
                1 ->   // 房源聚焦
                {
                    // Sets focus when focusType is "0". Any other focusType sends the cancel
                    // request instead.
                    if (propertyDetailBean.focusType == "0") httpHouseFocus() else httpCancelPropertyFocus()
                }
                2 ->   // 客户转介
                {
                }
            }
        }

        // 客户转介的特殊情况
        if (!inputTextIsNull(jumpType) && jumpType == 2) {
            // The share percentage is required only for referral, and it is checked after the
            // recipient check in inputTextIsNull.
            if ("${findViewById<EditText>(R.id.percent_et).text}".length==0) {
                ToastUtils.showShort("请填写分成比例")
                return
            }
            AndCommonUtils.getEmpInfoBean()
            // Combines the customer's codes, the current maintainer's employee and department
            // codes, the picked recipient, the entered percentage and the Tel extra into one
            // request.
            val mAddInquiryRefer = AddInquiryRefer(
                customerDataBean.inquiryCode.toString(),
                customerDataBean.trade.toString(),
                customerDataBean.whEmpCode.toString(),
                customerDataBean.whDepartCode.toString(),
                personDeptCode,
                personEmpCode,
                findViewById<EditText>(R.id.percent_et).text.toString(),
                (intent.getStringExtra("Tel")).toStr())
            httpAddInquiryRefer(mAddInquiryRefer.toHttpParams())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.translate_pub_customer_activity
    }

    /**
     * Returns true, after showing a toast, when a required field is empty. The required field is
     * the reason in mode 0, the remark in mode 1 with focusType "1", the end date in mode 1 with
     * focusType "0", and the recipient in mode 2. Mode 1 with focusType "1" and a filled remark
     * returns false, even with no end date.
     */
    private fun inputTextIsNull(jumpType: Int): Boolean {
        val isEmpty = findViewById<EditText>(R.id.editText).text.toString().trim().isEmpty()
        if (((jumpType == 0 || (jumpType == 1) && (propertyDetailBean.focusType == "1")) && isEmpty)
        ) {
            if (jumpType == 0) ToastUtils.showShort("请填写转公原因") else ToastUtils.showShort("请填写取消备注")
            return true
        } else if (((jumpType == 1) || (jumpType == 2)) && (findViewById<TextView>(R.id.customerstatu).text.toString() == "")) {
            if (jumpType == 1) {
                if (propertyDetailBean.focusType == "0") {
                    ToastUtils.showShort("请填写聚焦结束时间")
                    return true
                }
            } else {
                ToastUtils.showShort("请填写转介对象")
                return true
            }
        }
        return false
    }


    //转公请求
    fun httpInquiryTransferPublic() {
        // Sends the inquiryCode, the chosen statu and the reason text. onSuccessTwo closes the
        // screen with RESULT_OK. onSuccessNotTwo only shows the server message in a tip dialog and
        // keeps the form open.
        HttpSInquiry.httpInquiryTransferPublic(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                AndTipDialogUtils.showTipDialogHandler(this@TranslatePubCustomerActivity,GsonUtils.toBean(result, BaseBean::class.java).msg,3,false,2000)
            }
        }, customerDataBean.inquiryCode, statu, findViewById<EditText>(R.id.editText).text.toString())
    }

    //房源聚焦
    private fun httpHouseFocus() {
        // The end date is sent as the "yyyy-MM-dd" text shown in customerstatu, along with the
        // propertyCode and the remark.
        HttpSProperty.httpSetPropertyFocus(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(bean.msg)
                // The screen closes with RESULT_OK only when the parsed code equals 2000.
                // Otherwise the message is toasted and the form stays open.
                if (bean.code == 2000) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }, propertyDetailBean.propertyCode.toString(),
            findViewById<TextView>(R.id.customerstatu).text.toString(),
            findViewById<EditText>(R.id.editText).text.toString()
        )
    }

    //取消聚焦
    private fun httpCancelPropertyFocus() {
        // Cancelling sends the property's trade value together with the propertyCode and the
        // remark. No end date is sent.
        HttpSProperty.httpCancelPropertyFocus(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(bean.msg)
                if (bean.code == 2000) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }, propertyDetailBean.propertyCode.toString(),
            propertyDetailBean.trade.toString(),
            findViewById<EditText>(R.id.editText).text.toString()
        )
    }

    //客户转介
    private fun httpAddInquiryRefer(httpParams: HttpParams) {
        // Uses the same 2000 check as the focus requests before returning RESULT_OK.
        HttpSInquiry.httpAddInquiryRefer(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(bean.msg)
                if (bean.code == 2000) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }, httpParams)
    }

    //查询转公可选的客源状态
    private fun httpCheckInquiryApplyStatus(onlistener: ((checkInquiryApplyStatus: CheckInquiryApplyStatus?) -> Unit)) {
        // The listener is invoked only from onSuccessTwo, so the status list is loaded only on
        // that outcome. It also stores the parsed result in checkInquiryApplyStatus before calling
        // back.
        HttpSInquiry.httpCheckInquiryApplyStatus(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                checkInquiryApplyStatus =
                    GsonUtils.toBean(result, CheckInquiryApplyStatus::class.java)
                onlistener.invoke(checkInquiryApplyStatus)
            }
        }, customerDataBean.inquiryCode)

    }



    /**
     * Adds day − 1 days, so the given date counts as the first day. With d on the 10th and day 7,
     * the result is the 16th. Calendar carries an overflow into the next month.
     */
    private fun getDateAfter(d: Date?, day: Int): Date {
        val now = Calendar.getInstance()
        now.time = d
        now[Calendar.DATE] = now[Calendar.DATE] + (day - 1)
        return now.time
    }
}

/**
 * 客户添加页面的页面的跳转
 */
const val DetailCustomer = "DetailCustomer"
/**
 * These keys equal the literal strings that initVariables reads. Changing a value on one side only
 * breaks the hand-off.
 */
const val DetailHouse = "DetailHouse"
const val Tel = "Tel"
const val JumpType = "JumpType"


/**
 * 带客户跳转
 */
fun JumpToTranslatePubCustomerActivity(activity: Activity, customerDataBean: CustomerDetailBean.DataBean, code: Int, jumpType: Int = 0, tel: String = "") {
    // jumpType defaults to 0, and tel defaults to "". The customer bean goes in as a Serializable,
    // which suits modes 0 and 2.
    val intent = Intent(activity, TranslatePubCustomerActivity::class.java)
    val mBundle = Bundle()
    mBundle.putSerializable(DetailCustomer, customerDataBean)
    intent.putExtras(mBundle)
    intent.putExtra(Tel, tel)
    intent.putExtra(JumpType, jumpType)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}


/**
 * 带房跳转
 */
fun JumpToHouserFocus(activity: Activity, detailHouseDataBean: PropertyDetailResultBean.Data, code: Int, jumpType: Int) {
    // Only DetailHouse is put in the intent. The activity reads that key for any jumpType other
    // than 0 and 2, so those two values would look for a customer bean that is not there.
    val intent = Intent(activity, TranslatePubCustomerActivity::class.java)
    val mBundle = Bundle()
    mBundle.putSerializable(DetailHouse, detailHouseDataBean)
    intent.putExtras(mBundle)
    intent.putExtra(JumpType, jumpType)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
