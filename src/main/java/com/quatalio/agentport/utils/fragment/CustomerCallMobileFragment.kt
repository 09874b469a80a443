/*
 * Shows a centred dialog listing one customer's phone numbers, where each row can be called,
 * revealed or marked valid or invalid. A tap on a row's child view passes through a debounce, a
 * review-status gate and a permission check. It then goes through httpGetForceWriteFollow and
 * callOrLookTel before the call, decrypt or mark request is sent. Results leave the dialog only
 * through the CallPhone, SeePhone and DoNext listeners that the host sets. The host must call
 * setBean before any row is tapped, because every request reads the lateinit customerBean.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.customer.adapter.CustomerCallMobileAdapter
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.presenter.CallVerificatPresenter
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.AddInquiryTelRecordRequestBean
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.scomm.resultbean.DecryptionTelResultBean
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.CallVerificatRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.BaseDataInt
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Row data and each row's reveal state live in the adapter's data list, which the click handlers
 * read and change by position.
 */
class CustomerCallMobileFragment() : DialogFragment() {
    /**
     * Replaced by the secondary constructor when the fragment is built through
     * newCustomerCallMobileFragmentInstance.
     */
    private var customerCallMobileAdapter: CustomerCallMobileAdapter = CustomerCallMobileAdapter()
    private var callPhone: CallPhone? = null
    private var seePhone: SeePhone? = null
    private var doNext: DoNext? = null
    /**
     * Reading this before setBean throws UninitializedPropertyAccessException, so every click path
     * depends on the host calling setBean first.
     */
    private lateinit var customerBean: CustomerDetailBean.DataBean
    fun setBean(customerBean: CustomerDetailBean.DataBean) {
        this.customerBean = customerBean
    }

    fun setCallPhone(callPhone: CallPhone?) {
        this.callPhone = callPhone
    }

    fun setSeePhone(seePhone: SeePhone?) {
        this.seePhone = seePhone
    }

    fun setDoNext(doNext: DoNext?) {
        this.doNext = doNext
    }

    /**
     * Lets the caller supply an adapter that already holds the contact rows, so the dialog shows
     * them without loading anything itself.
     */
    constructor(customerCallMobileAdapter: CustomerCallMobileAdapter) : this() {
        this.customerCallMobileAdapter = customerCallMobileAdapter
    }

    private lateinit var iv_cancel: ImageView

    private lateinit var recycleView: RecyclerView

    var flagPrivate = 0
    var toPrivateEmp = 0
    /**
     * When processStatus is 1 and toPrivateEmp is 0, calling and revealing are refused with a
     * toast, while marking a number is not gated; the host sets both fields.
     */
    var processStatus = 0
    private var mRootView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the layout's root size is not applied; onResume sizes
        // the window instead.
        mRootView = inflater.inflate(R.layout.dialog_call_phone, null)
        // The non-null assertions throw if the layout lacks these ids.
        recycleView = mRootView?.findViewById(R.id.recycleView)!!
        iv_cancel = mRootView?.findViewById(R.id.iv_cancel)!!
        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = LinearLayoutManager(lifecycleActivity)
        // The divider is a 1dp line drawn between rows and also above the first row.
        val divider = DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f))
        divider.setDrawFirstDividerTop(true)
        recycleView.addItemDecoration(divider)
        // 设置adapter
        recycleView.adapter = customerCallMobileAdapter
        iv_cancel.setOnClickListener {
            dismiss()
        }
        // One listener serves all rows and dispatches on the id of the tapped child view; position
        // is the row index in the adapter data.
        customerCallMobileAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //拨打电话
                R.id.imageCall -> {
                    //防止重复点击
                    if (!BaseAndUtils.clickItem()) {
                        return@setOnItemChildClickListener
                    }
                    // This is the same review gate that the reveal branch checks.
                    if (processStatus == 1 && toPrivateEmp == 0) {
                        ToastUtils.showShort("客户转私在审状态中，申请人及上级外其他人无打电话权限")
                        return@setOnItemChildClickListener
                    }
                    // The remaining steps run only inside this lambda, so a missing permission
                    // stops the call flow here.
                    PermissionConsts.isFlagNextToast("ky-inq-calltel") {
                        //获取强制写跟进
                        httpGetForceWriteFollow(0) {
                            // The force-follow check above uses type 0 for calls, and the reveal
                            // branch passes type 1.
                            val operation = EnumPhone.CallPhone.operationType
                            //请求拨打电话接口
                            callOrLookTel(operation, customerBean.inquiryCode.toString()) {
                                // After the server accepts the call or look request, the call is
                                // verified with Type.Call, and only then is a number requested
                                // from CallUpPresenter.
                                CallVerificatPresenter().httpCallVerificat(
                                    lifecycleActivity!!,
                                    CallVerificatRequestBean(
                                        customerBean.inquiryCode.toString(),
                                        CallVerificatPresenter.Type.Call.type,
                                        customerBean.flagPrivate.toString(),
                                        customerBean.systemTag
                                    ).toHttpParams()
                                ) { callVerificatResultBean ->
                                    val callUpRequestBean = CallUpRequestBean(
                                        AndCommonUtils.getEmpInfoBean().mobile,
                                        customerCallMobileAdapter.data[position].encryptTel,
                                        2,
                                        1,
                                        0,
                                        //客户编号
                                        customerBean.inquiryCode.toString(),
                                        customerBean.flagPrivate,
                                        customerBean.inquiryCode.toString(),
                                        customerBean.trade,
                                        customerCallMobileAdapter.data[position].name
                                    )
                                    //调取中间号
                                    CallUpPresenter().httpCallUp(
                                        lifecycleActivity!!,
                                        callUpRequestBean.toHttpParams()
                                    ) { phoneNum, resultCode ->
                                        when (resultCode) {
                                            // Result codes 1 and 3 forward a non-empty number to
                                            // the host; code 2 sends "-1" instead; any other code
                                            // does nothing.
                                            1, 3 -> {
                                                if (!StringUtils.isEmpty(phoneNum)) {
                                                    callPhone?.onCall(phoneNum)
                                                }
                                            }

                                            2 -> {
                                                callPhone?.onCall("-1")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //标记有效/无效
                R.id.imageMark -> {
                    // A row with isValid 0 needs the cancelsigntel permission and is offered as
                    // "有效", and a row with 1 needs tagtel and is offered as "无效". Any other
                    // isValid value does nothing.
                    var text = ""
                    if (customerCallMobileAdapter.data[position].isValid == 0) {
                        PermissionConsts.isFlagNextToast("ky-inq-cancelsigntel") {
                            text = "有效"
                            httpMarkInvalidContactWay(position, text)
                        }
                    } else if (customerCallMobileAdapter.data[position].isValid == 1) {
                        PermissionConsts.isFlagNextToast("ky-inq-tagtel") {
                            text = "无效"
                            httpMarkInvalidContactWay(position, text)
                        }
                    }
                }
                //密文展示
                R.id.imageShow -> {
                    if (processStatus == 1 && toPrivateEmp == 0) {
                        ToastUtils.showShort("客户转私在审状态中，申请人及上级外其他人无看电话权限")
                        return@setOnItemChildClickListener
                    }
                    PermissionConsts.isFlagNextToast("ky-inq-looktel") {
                        httpGetForceWriteFollow(1) {
                            val operation = EnumPhone.SeePhone.operationType
                            callOrLookTel(operation, customerBean.inquiryCode.toString()) {
                                // The button is a toggle. A hidden number that was never decrypted
                                // is fetched from the server, a hidden number already decrypted is
                                // shown from the cached mobile, and a shown number is hidden.
                                if (!customerCallMobileAdapter.data[position].isShowMobile) {
                                    if (!customerCallMobileAdapter.data[position].isFlag) {
                                        //解析
                                        httpDecryptionTel(position)
                                    } else {
                                        // isFlag marks that mobile already holds the decrypted
                                        // number, so no server call is needed.
                                        customerCallMobileAdapter.data[position].isShowMobile = true
                                        customerCallMobileAdapter.notifyItemChanged(position)
                                        seePhone?.onSee(
                                            true,
                                            customerCallMobileAdapter.data[position].mobile
                                        )
                                    }
                                } else {
                                    // Hiding does not notify seePhone, so the host only hears
                                    // about reveals.
                                    customerCallMobileAdapter.data[position].isShowMobile = false
                                    customerCallMobileAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

            }
        }
        return mRootView
    }

    /**
     *获取强制写跟进记录
     */
    internal fun httpGetForceWriteFollow(type: Int, nextCallBack: () -> Unit) {
        // The query is made for the customer's inquiryCode and systemTag with the given type, and
        // the result arrives in the lambda.
        PropertyExplorationPresenter().httpGetForceWriteFollow(
            ActivityUtils.getTopActivity(),
            2,
            customerBean.inquiryCode,
            type,
            customerBean.systemTag
        ) { bean: ForceWriteFollowBean? ->
            if (bean == null) {
                // A null result stops silently, and nextCallBack never runs, so the call or reveal
                // does not happen.
                return@httpGetForceWriteFollow
            }
            // Only an empty or missing list lets the original action continue.
            if (bean.data == null || bean.data.size == 0) {
                nextCallBack()
                return@httpGetForceWriteFollow
            }
            // Pending follow-ups are opened from the last item down to the first, and nextCallBack
            // is not invoked, so the user must start the action again. With three items, i=2 opens
            // after 8 ms, i=1 and i=0 after 400 ms each, and only i=0 passes true.
            var delayMillis = 8
            for (i in bean.data.size - 1 downTo 0) {
                newCustomerCoerceAddFollowInstance(
                    ActivityUtils.getTopActivity(),
                    if (bean.data[i].businessType == 1) 1 else 0,
                    bean.data[i].objCode.toString(),
                    delayMillis, null, bean.data[i].followPurpose,
                    bean.data[i].forceCode,
                    bean.data[i].type.followType(),
                    bean.data[i].getCallFollowCode(),
                    bean.data[i].createDate,
                    i == 0, bean.data[i].type.followModify()
                )
                delayMillis = 400
            }
        }
    }

    /**
     * 请求拨打或查看电话接口
     */
    fun callOrLookTel(operationType: Int, inquerycode: String, onListener: () -> Unit) {
        // The server records the call or look for this inquiry code, and only its success path
        // continues the flow.
        HttpSInquiry.httpCallOrLookInquiryTel(object : BaseCallBack<String>() {
            override fun onSuccessTwo(resultCode: String) {
                super.onSuccessTwo(resultCode)
                onListener()
            }

            // On the other outcome the body is parsed as BaseDataInt and its msg is toasted, and
            // onListener is not called, so the action stops.
            override fun onSuccessNotTwo(resultCode: String) {
                super.onSuccessNotTwo(resultCode)
                val baseDataInt = GsonUtils.toBean<BaseDataInt>(
                    resultCode,
                    BaseDataInt::class.java
                )
                ToastUtils.showShort(baseDataInt.msg)

            }
        }, inquerycode, operationType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a dialog style without a title bar before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle_Center)
    }

    /**
     * Returns the default dialog, which picks up the style set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    interface DoNext {
        fun onChange()
    }

    interface SeePhone {
        fun onSee(see: Boolean, phoneNum: String)
    }

    interface CallPhone {
        /**
         * The type parameter defaults to 0, and this class only ever passes the number.
         */
        fun onCall(mobile: String, type: Int = 0)
    }

    override fun onResume() {
        super.onResume()
        // The size is set on every resume. With a 1080 px wide screen the window becomes 810 px
        // wide, and its height wraps the list.
        val window = dialog!!.window!!
        window.setGravity(Gravity.CENTER)
        val layoutParams = window.attributes
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    /**
     * 标记联系方式有效/无效
     */
    fun httpMarkInvalidContactWay(position: Int, text: String) {
        // Nothing is sent until the user confirms, and the prompt names the row and the target
        // state.
        DialogUtils.showNormalBackDialog(
            lifecycleActivity,
            "是否标记$text",
            "是否将【${customerCallMobileAdapter.data[position].name}】" +
                    "标记为$text" + "联系方式",
            "取消",
            "确定",
            null
        ) { view, dialog ->
            HttpSInquiry.httpMarkInvalidContactWay(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(lifecycleActivity)) {
                // On success the server message is toasted and the confirmation closes. The row's
                // isValid is not changed here, so updating the list is left to the DoNext
                // listener.
                override fun onSuccessTwo(resultCode: String) {
                    super.onSuccessTwo(resultCode)
                    ToastUtils.showShort(GsonUtils.toBean(resultCode, BaseBean::class.java).msg)
                    dialog.dismiss()
                    if (doNext != null) {
                        doNext?.onChange()
                    }
                }

                // On failure only the message is toasted, and the confirmation dialog stays open.
                override fun onSuccessNotTwo(resultCode: String) {
                    super.onSuccessNotTwo(resultCode)
                    ToastUtils.showShort(GsonUtils.toBean(resultCode, BaseBean::class.java).msg)
                }
            },
                customerCallMobileAdapter.data[position].contactWayCode.toString(),
                customerBean.inquiryCode.toString(),
                customerCallMobileAdapter.data[position].isValid
            )
        }
    }

    /**
     * 解析电话号码
     */
    fun httpDecryptionTel(position: Int) {
        // Asks the server to decrypt the row's encryptTel behind a progress dialog, and only the
        // success path updates anything.
        HttpSComm.httpDecryptionTel(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(lifecycleActivity)) {
                override fun onSuccessTwo(resultCode: String) {
                    super.onSuccessTwo(resultCode)
                    val decryptionTelResultBean =
                        GsonUtils.toBean(resultCode, DecryptionTelResultBean::class.java)
                    // Setting both flags makes later taps toggle the row locally without another
                    // decrypt request.
                    customerCallMobileAdapter.data[position].isShowMobile = true
                    customerCallMobileAdapter.data[position].isFlag = true
                    customerCallMobileAdapter.data[position].mobile =
                        decryptionTelResultBean.data
                    customerCallMobileAdapter.notifyItemChanged(position)
                    // The host gets the decrypted number through seePhone once the row has been
                    // redrawn.
                    seePhone?.onSee(true, decryptionTelResultBean.data)
                }
            },
            AddInquiryTelRecordRequestBean(
                customerBean.inquiryCode,
                customerBean.flagPrivate,
                customerCallMobileAdapter.data[position].encryptTel,
                2,
                1
            ).toHttpParams()
        )
    }

    /**
     * Closes the secondary type-picker fragment if one is held, then closes this dialog.
     */
    fun dismissFragmentAll() {
        customerCallMobileTypeFragment?.dismiss()
        dismiss()
    }

    /**
     * Stays null unless it is assigned, in which case dismissFragmentAll only closes this dialog.
     */
    private var customerCallMobileTypeFragment: CustomerCallMobileTypeFragment? = null
}

/**
 * 客户跟进底部电话选择
 */
fun newCustomerCallMobileFragmentInstance(customerCallMobileAdapter: CustomerCallMobileAdapter) = CustomerCallMobileFragment(customerCallMobileAdapter)
