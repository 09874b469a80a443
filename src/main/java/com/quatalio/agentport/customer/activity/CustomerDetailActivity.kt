/*
 * Shows the detail screen for one customer inquiry, identified by an integer code taken from the
 * intent extra or from a deep-link URI. initVariables resolves the code, builds the header view
 * and the popup menu, wires the click listeners and the call-number dialog fragment, then
 * httpGetCusomerDetail loads the record into detaibean. On success it fills the header through
 * setText, requests the footprint statistics and reloads page 1 of matching properties, filtered
 * by the selected intention chips. Most actions check detaibean.isInitialized because it stays
 * unset until the first successful load. Child screens started with the request codes declared
 * here trigger a reload in onActivityResult.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentItemAdapter
import com.quatalio.agentport.customer.adapter.CustomerCallMobileAdapter
import com.quatalio.agentport.customer.adapter.CustomerIntentionAdapter
import com.quatalio.agentport.customer.bean.CustomerModifyMaintenanceJumpBean
import com.quatalio.agentport.customer.bean.FootPrintCountBean
import com.quatalio.agentport.customer.bean.InquiryRepeat
import com.quatalio.agentport.customer.bean.IntentionConditionBean
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.approval.requestbean.ToNewHouseBean
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.InitiateApplyPresenter
import com.quatalio.agentport.network.presenter.ModifyStatusPresenter
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.onlinestore.fragment.FindHouseTrackFragment
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.AnimationUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.CustomerCallMobileFragment
import com.quatalio.agentport.utils.fragment.newCustomerCallMobileFragmentInstance
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.tagflowlayout.FlowLayout
import com.quatalio.baselibrary.view.tagflowlayout.TagAdapter
import com.quatalio.baselibrary.view.tagflowlayout.TagFlowLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_customer_detail.*
import kotlinx.android.synthetic.main.activity_customer_detail_head.view.*

import java.util.ArrayList
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Implements View.OnClickListener itself, so every header, footer and popup-menu view registers
 * this activity, and onClick dispatches on the view id.
 */
class CustomerDetailActivity : BaseAndActivity(), View.OnClickListener {
    /**
     * Holds the last successfully parsed detail response. It is assigned only in the success
     * callback of httpGetCusomerDetail, so any code that may run before that guards with
     * this::detaibean.isInitialized.
     */
    lateinit var detaibean: CustomerDetailBean
    lateinit var intentionAdapter: CustomerIntentionAdapter
    /**
     * Kept as a String because the network calls take it that way. The int extra is stringified,
     * so a missing extra gives "-100"; a non-empty deep-link query parameter replaces it.
     */
    lateinit var inquiryCode: String
    /**
     * Request codes passed to child screens so that onActivityResult can tell which one returned.
     * Codes 1 to 8 each select a branch there, and 1001 and 1002 are handled as literals.
     */
    internal var EditFollowCode = 0
    internal val EditFollowCodeF = 8
    private val AddAboutSeeCode = 1
    private val AddBeltSeeCode = 2
    private val JumpModifyCode = 3
    private val JumpAboutBeltCode = 4
    private val JumpEditCode = 5
    internal val JumpWebCode = 6
    private val JumpTransGCode = 7

    /**
     * Comma-joined encryptTel values of all contacts, rebuilt by footPrintHttp after each load and
     * again by the referral menu item. The footprint-analysis link only opens while it is
     * non-empty.
     */
    private var telStr = ""
    /**
     * The same adapter instance is handed to the call-number fragment. setText reads its current
     * rows so that reveal state survives a reload.
     */
    private var customerCallMobileAdapter = CustomerCallMobileAdapter()
    var houseAdapter = CustomerAboutFragmentItemAdapter()
    /**
     * Page number for the matching-property list. changeDataFromPostion resets it to 1, and
     * setProData increments it after every response, so it always names the next page to request.
     */
    var PageIndex = 1
    /**
     * Measured heights of the two collapsible header sections, captured 500 ms after setup and
     * used by AnimationUtils as the expanded height; they stay 0 until then.
     */
    var mHeight = 0
    var mHeightRoll = 0
    var findHouseTrackFragment: FindHouseTrackFragment? = null
    /**
     * Acts only on RESULT_OK. When this screen was opened with FromCoerce true, several branches
     * pass RESULT_OK back to the caller and finish instead of reloading. Example: with FromCoerce
     * true, a child returning OK on 1001 closes this screen; with FromCoerce false the same result
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (intent.getBooleanExtra("FromCoerce", false)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else if (requestCode == JumpAboutBeltCode) {
                if (intent.getBooleanExtra("FromCoerce", false)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    httpGetCusomerDetail(onlistener = CustomerDetailEmptyStateUpdater(this))
                }


            } else if (requestCode == EditFollowCodeF) {
                httpGetCusomerDetail(onlistener = CustomerDetailEmptyStateUpdater(this))
                if (intent.getBooleanExtra("FromCoerce", false)) {
                    CustomerCoerceAddFollowActivity.allEdit()
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            } else if (requestCode == EditFollowCode) {
                httpGetCusomerDetail(onlistener = CustomerDetailEmptyStateUpdater(this))

            } else if (requestCode == AddAboutSeeCode || requestCode == AddBeltSeeCode || requestCode == JumpModifyCode
                || requestCode == JumpEditCode || requestCode == JumpWebCode || requestCode == JumpTransGCode
            ) {
                httpGetCusomerDetail(onlistener = CustomerDetailEmptyStateUpdater(this))
            } else if (requestCode == 1002) {
                httpGetInquiryRepeatList()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_detail
    }

    /**
     * Handles the title-bar edit text. It does nothing before the detail has loaded, and otherwise
     * opens the edit screen under the "ky-inq-edit" permission with JumpEditCode, so a successful
     * edit reloads this page.
     */
    override fun RightAction() {
        if (this::detaibean.isInitialized) {
            PermissionConsts.isFlagNextToast("ky-inq-edit") {
                newEditCustomerSourceActivity(this, inquiryCode, JumpEditCode)
            }
        }
    }

    /**
     * Inflates the header without a parent and stores it in headerView. Every later headerView
     * lookup depends on this, so initView, which calls it, must run before initAdapter, inipop and
     * any other header access in initVariables.
     */
    fun getHeaderView(): View {
        headerView =
            LayoutInflater.from(this).inflate(
                R.layout.activity_customer_detail_head, null, false
            )

        // Copies inquiryNo to the clipboard and shows a centered toast. It does nothing before the
        // detail has loaded.
        headerView.findViewById<TextView>(R.id.copyCustomerNum).setOnClickListener{

            if (this::detaibean.isInitialized) {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("复制客源编号", detaibean.data.inquiryNo)
                cmb.setPrimaryClip(clipData)
                "客源编号已复制".toastCenter()
            }
        }
        return headerView
    }

    /**
     * The property getter would be named getHeaderView on the JVM and clash with the function
     * above, so the getter gets a different JVM name.
     */
    @get:JvmName("headerViewField")
    lateinit var headerView: View
    /**
     * Order matters here. The code is resolved first; a deep link while logged out redirects to
     * login and returns before any view exists. initView then builds headerView, and the
     * request-code listeners, the call fragment, initAdapter and inipop are all set up before the
     * first detail request, because its success path touches all of them.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        inquiryCode =
            intent.getIntExtra("InquiryCode", -100)
                .toString()
        // A URI only matters when it contains the customer-detail landing URL. Its InquiryCode
        // query parameter wins over the int extra only when non-empty.
        val uri = intent.data
        if (uri != null) {
            val url = uri.toString()
            if (url.contains(MessageToLandPageUtil.customerDetailUrl)) {
                val inquiryCodeStr = uri.getQueryParameter("InquiryCode")

                if (inquiryCodeStr != null && !StringUtils.isEmpty(inquiryCodeStr)) {
                    inquiryCode = inquiryCodeStr.toString()

                }
                // Not logged in: LoginActivity gets destination 9 and the resolved code as an int,
                // so it can reopen this screen after login, and this instance finishes
                // immediately.
                if (!AndCommonUtils.IsLogin()) {
                    val intent =
                        Intent(
                            this@CustomerDetailActivity,
                            LoginActivity::class.java
                        )
                    intent.putExtra("toActivity", 9)
                    intent.putExtra("InquiryCode", inquiryCode.toInt())
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }


        initView()
        setTittile("客源详情")
        setRightTextGone(false)
        setRightText("编辑")
        // Measuring is deferred by 500 ms so that layout has run. Read synchronously, both
        // measuredHeight values would still be 0 and the collapse animations would have no height
        // to expand to.
        headerView.findViewById<LinearLayout>(R.id.ll_demand_data).postDelayed({
            mHeight =
                headerView.findViewById<LinearLayout>(R.id.ll_demand_data).measuredHeight
            mHeightRoll =
                headerView.findViewById<LinearLayout>(R.id.layoutRollParent).measuredHeight
        }, 500)


        setRightTextColor(R.color.color_text_green)
        headerView
            .findViewById<TextView>(R.id.tv_current_rate)
            .setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_fllowup).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_aboutsee).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_commission).setOnClickListener(this)

        headerView.findViewById<LinearLayout>(R.id.ll_edit_demand)
            .setOnClickListener(this)
        headerView.findViewById<LinearLayout>(R.id.ll_role).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_beltwatch).setOnClickListener(this)
        headerView.findViewById<ConstraintLayout>(R.id.layoutFollowRecord).setOnClickListener(this)
        headerView.findViewById<ConstraintLayout>(R.id.layoutAboutBeltSee)
            .setOnClickListener(
                this
            )
        headerView.findViewById<ConstraintLayout>(R.id.layoutCallRecord).setOnClickListener(this)
        headerView.findViewById<ConstraintLayout>(R.id.layoutOperateRecord)
            .setOnClickListener(
                this
            )
        headerView.findViewById<ConstraintLayout>(R.id.layoutCustomerProperty)
            .setOnClickListener(
                this
            )
        headerView.findViewById<ConstraintLayout>(R.id.layoutCGintroduce)
            .setOnClickListener(this
            )
        findViewById<View>(R.id.layoutCall).setOnClickListener(this)
        headerView.findViewById<ConstraintLayout>(R.id.layoutTjEmpName)
            .setOnClickListener(
                this
            )
        headerView.findViewById<ConstraintLayout>(R.id.layoutAddMan).setOnClickListener(this)
        headerView.findViewById<ConstraintLayout>(R.id.layoutMaintainceMan)
            .setOnClickListener(this)
        headerView.findViewById<TextView>(R.id.tv_new_customer).setOnClickListener(this)
        headerView.findViewById<TextView>(R.id.footPrintAnalysisTv).setOnClickListener(this)

        // The customer-property row is shown only to users holding "fy-pro-owerassets".
        if (PermissionConsts.isFlag("fy-pro-owerassets")) {
            headerView.findViewById<ConstraintLayout>(R.id.layoutCustomerProperty)
                .visibility = View.VISIBLE
        } else {
            headerView.findViewById<ConstraintLayout>(R.id.layoutCustomerProperty)
                .visibility = View.GONE
        }
        // The fragment lists the contact numbers through the shared adapter. When its data changes
        // it reloads the detail with the default loading dialog and an empty completion listener.
        customerCallMobileFragment = newCustomerCallMobileFragmentInstance(customerCallMobileAdapter)
        customerCallMobileFragment.setDoNext(object : CustomerCallMobileFragment.DoNext {
            override fun onChange() {

                httpGetCusomerDetail { }
            }

        })

        customerCallMobileFragment.setSeePhone(object :
            CustomerCallMobileFragment.SeePhone {
            override fun onSee(
                isSee: Boolean,
                encryptTel: String
            ) {
                // With "ky-inq-forcedwritefollow" the local permission check decides. Without it,
                // the server is asked through httpGetForceWriteFollow, and the forced follow forms
                // open from that callback. The fourth argument is 1 here, 0 for calls and 3 for the
                // follow-up button.
                if (PermissionConsts.isFlag("ky-inq-forcedwritefollow")) {
                    PermissionConsts.isFlagNext(
                        "ky-inq-writefollow",
                        CustomerDetailSeeCallFollowAction(this@CustomerDetailActivity, encryptTel)
                    )
                } else {
                    PropertyExplorationPresenter().httpGetForceWriteFollow(
                        this@CustomerDetailActivity,
                        2,
                        detaibean.data.inquiryCode,
                        1,
                        detaibean.data.systemTag,
                        CustomerDetailCoerceFollowAction(this@CustomerDetailActivity, encryptTel)
                    )
                }
            }

        })
        customerCallMobileFragment.setCallPhone(object : CustomerCallMobileFragment.CallPhone {
            override fun onCall(
                encryptTel: String,
                position: Int
            ) {

                // Calls follow the same permission split as viewing a number. In this branch the
                // permission callback opens the follow form, and the call is placed separately
                // below.
                if (PermissionConsts.isFlag("ky-inq-forcedwritefollow")) {

                    PermissionConsts.isFlagNext(
                        "ky-inq-writefollow",
                        CustomerDetailCallFollowAction(this@CustomerDetailActivity, encryptTel, 1)
                    )
                    // The CALL_PHONE request is made only for a real number. An empty encryptTel
                    // or the sentinel "-1" skips dialing, while the follow form is still opened by
                    // the permission callback above.
                    if (encryptTel.isNotEmpty() && encryptTel != "-1") {
                        ApplyForPermission(
                            CustomerDetailPhoneCallPermission(encryptTel),
                            Manifest.permission.CALL_PHONE
                        )
                    }
                } else {
                    // Here the forced follow forms open from the callback of the server follow
                    // check, and the call is placed after them once CALL_PHONE is granted.
                    PropertyExplorationPresenter().httpGetForceWriteFollow(
                        this@CustomerDetailActivity,
                        2,
                        detaibean.data.inquiryCode,
                        0,
                        detaibean.data.systemTag,
                        CustomerDetailCallCoerceAction(this@CustomerDetailActivity, encryptTel)
                    )
                }


            }

        })


        // initAdapter must precede the first load, because the success path builds the property
        // request from intentionAdapter. inipop must precede it too, because setText toggles
        // entries in popview.
        initAdapter()
        inipop()
        // Without "ky-inquiry" no request is sent and the empty frame shows the no-permission
        // view. Otherwise the first load shows a loading view instead of a dialog, because show is
        // false.
        if (PermissionConsts.isFlag("ky-inquiry")) {
            emptyFrameLayout.addView(EmptyViewUtils.getLoadingView(this))
            httpGetCusomerDetail(false, onlistener = CustomerDetailEmptyStateUpdater(this))
        } else {
            emptyFrameLayout.removeAllViews()
            emptyFrameLayout.visibility = View.VISIBLE
            emptyFrameLayout.addView(EmptyViewUtils.getNoPermissionView(this))

        }
    }

    lateinit var customerCallMobileFragment: CustomerCallMobileFragment
    /**
     * Fetches the detail for inquiryCode. show decides whether a blocking tip dialog covers the
     * request. onlistener gets true only after setText, the footprint request and the property
     * reload have been started, and gets false on a non-success response, so callers such as the
     * empty-state updater can switch views.
     */
    fun httpGetCusomerDetail(
        show: Boolean = true,
        onlistener: (Success: Boolean) -> Unit
    ) {

        var qmuiTipDialog: QMUITipDialog?
        qmuiTipDialog = if (show) {
            AndTipDialogUtils.showTipDialog(this, "加载中", QMUITipDialog.Builder.ICON_TYPE_LOADING, false)
        } else {
            null
        }

        //获取客户详情
        baseDisposable = HttpSInquiry.httpGetCusomerDetail(
            object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    qmuiTipDialog?.dismiss()
                    // detaibean is assigned before setText because setText, footPrintHttp and
                    // getHouseRequestBean read the field rather than the passed bean.
                    detaibean = GsonUtils.toBean(result, CustomerDetailBean::class.java)
                    setText(detaibean)
                    footPrintHttp()
                    changeDataFromPostion()
                    onlistener(true)
                }

                override fun onSuccessNotTwo(result: String) {
                    qmuiTipDialog?.dismiss()
                    onlistener(false)
                }
            },
            inquiryCode
        )
    }


    lateinit var popupWindow: QMUIPopup
    lateinit var popview: View
    /**
     * Popup-menu visibility is decided by successive blocks, and later blocks override earlier
     * ones. Example: with flagPrivate 1, isReferInquiry 0 and both "ky-inq-public" and
     * "ky-inq-referral", the tv_menu6, tv_menu1 and tv_menu_chang_pu entries end up visible while
     * tv_menu3 ends up hidden. tv_menu4 and tv_menu5 keep their layout state unless the referral
     * block hides them.
     */
    fun setText(bean: CustomerDetailBean) {
        if (detaibean.data.flagPrivate == 1) {
            if (PermissionConsts.isFlag("ky-inq-public")) {
                popview.findViewById<TextView>(R.id.tv_menu6).visibility = View.VISIBLE
            }
            popview.findViewById<TextView>(R.id.tv_menu1).visibility = View.VISIBLE
            popview.findViewById<View>(R.id.view1).visibility = View.VISIBLE
        } else {
            popview.findViewById<TextView>(R.id.tv_menu6).visibility = View.GONE
            popview.findViewById<TextView>(R.id.tv_menu1).visibility = View.GONE
            popview.findViewById<View>(R.id.view1).visibility = View.GONE
        }
        // A referred inquiry hides most menu entries, and the referrer row appears only when
        // tjEmpName is non-empty.
        if (detaibean.data.isReferInquiry == 1) {
            popview.findViewById<TextView>(R.id.tv_menu3).visibility = View.GONE
            popview.findViewById<TextView>(R.id.tv_menu4).visibility = View.GONE
            popview.findViewById<TextView>(R.id.tv_menu5).visibility = View.GONE
            popview.findViewById<TextView>(R.id.tv_menu6).visibility = View.GONE
            popview.findViewById<TextView>(R.id.tv_menu_chang_pu).visibility = View.GONE

            popview.findViewById<View>(R.id.view3).visibility = View.GONE
            popview.findViewById<View>(R.id.view4).visibility = View.GONE
            popview.findViewById<View>(R.id.view5).visibility = View.GONE
            popview.findViewById<View>(R.id.view6).visibility = View.GONE
            if (detaibean.data.tjEmpName.isNotEmpty()) {
                findViewById<ConstraintLayout>(R.id.layoutTjEmpName).visibility =
                    View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.layoutTjEmpName).visibility =
                    View.GONE
            }

        } else {
            popview.findViewById<TextView>(R.id.tv_menu_chang_pu).visibility = View.VISIBLE

        }

        // Referral stays available only for flagPrivate 1 with the referral permission. This
        // overrides the VISIBLE set just above.
        if (detaibean.data.flagPrivate != 1 || !PermissionConsts.isFlag("ky-inq-referral")) {
            popview.findViewById<TextView>(R.id.tv_menu_chang_pu).visibility = View.GONE
            popview.findViewById<View>(R.id.view3).visibility = View.GONE
        }
        if (detaibean.data.flagPrivate == 1) {
            popview.findViewById<TextView>(R.id.tv_menu3).visibility = View.GONE
            popview.findViewById<View>(R.id.view4).visibility = View.GONE
        }

        // The status-change entry follows isChangeState: 0 hides it and any other value shows it.
        if (detaibean.data.isChangeState == 0) {
            popview.findViewById<TextView>(R.id.tv_menu2).visibility = View.GONE
            popview.findViewById<View>(R.id.view2).visibility = View.GONE
        } else {
            popview.findViewById<TextView>(R.id.tv_menu2).visibility = View.VISIBLE
            popview.findViewById<View>(R.id.view2).visibility = View.VISIBLE
        }

        // For each incoming contact, the first adapter row with the same contactWayCode supplies
        // isShowMobile, isFlag and mobile. A number revealed before the reload therefore stays
        // revealed, while contacts new to the response keep their server values.
        customerCallMobileAdapter.telBtnShowStatus = bean.data.telBtnShowStatus
        val customerSeeRecordList = ArrayList<CustomerDetailBean.DataBean.ContactWayListBean>()
        customerSeeRecordList.addAll(bean.data.contactWayList)
        if (customerCallMobileAdapter.data.size > 0) {
            for (i in 0 until customerSeeRecordList.size) {
                for (j in 0 until customerCallMobileAdapter.data.size) {
                    if (customerSeeRecordList[i].contactWayCode == customerCallMobileAdapter.data[j].contactWayCode) {
                        customerSeeRecordList[i].isShowMobile =
                            customerCallMobileAdapter.data[j].isShowMobile
                        customerSeeRecordList[i].isFlag = customerCallMobileAdapter.data[j].isFlag
                        customerSeeRecordList[i].mobile = customerCallMobileAdapter.data[j].mobile
                        break
                    }
                }

            }
        }

        customerCallMobileAdapter.setNewData(customerSeeRecordList)
        customerCallMobileFragment.setBean(bean.data)
        findViewById<TextView>(R.id.tv_CustName).text = bean.data.name
        findViewById<TextView>(R.id.tv_customer_code).text =
            "[" + bean.data.inquiryNo + "]"
        findViewById<QMUIRoundButton>(R.id.tv_trade_type).text =
            bean.data.tradeName + bean.data.purposeName
        findViewById<QMUIRoundButton>(R.id.textStatus).text = bean.data.statusName
        findViewById<QMUIRoundButton>(R.id.textGrade).text = bean.data.gradeName
        findViewById<QMUIRoundButton>(R.id.textPrivate).text = bean.data.flagPrivateName

        if (bean.data.isPsychoNewHouse == 1) {

            findViewById<QMUIRoundButton>(R.id.textNewHouse).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.textNewHouse).text = "有新房意向"
        } else {
            findViewById<QMUIRoundButton>(R.id.textNewHouse).visibility = View.GONE
        }

        //标签
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter =
            object : TagAdapter<String>(bean.data.getLabelNameArray()) {
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    val tv: TextView =
                        LayoutInflater.from(this@CustomerDetailActivity.mContext)
                            .inflate(
                                R.layout.item_label, findViewById<TagFlowLayout>(
                                    R.id.tagFlowLayout
                                ), false
                            ) as TextView
                    tv.text = t
                    return tv
                }
            }

        // The new-house block is shown only when newHouseID is positive.
        if (bean.data.newHouseID > 0) {
            findViewById<LinearLayout>(R.id.layoutNewHouse).visibility =
                View.VISIBLE

        } else {
            findViewById<LinearLayout>(R.id.layoutNewHouse).visibility = View.GONE

        }




        findViewById<TextView>(R.id.tv_entrust_time).text = bean.data.trustDate
        findViewById<TextView>(R.id.tv_ModDate).text = bean.data.followDate
        findViewById<TextView>(R.id.tv_follow_day).text = bean.data.lastFollowText

        findViewById<TextView>(R.id.tv_current_rate).text = bean.data.inquiryScheduleText

        // Builds "area-sub1、sub2" per area, swaps each area's trailing separator for ",", and
        // finally drops the last comma. Example: area A with subs X and Y, then area B with none,
        // goes "A-X、Y、" to "A-X、Y," to "A-X、Y,B-" to "A-X、Y,B," and ends as "A-X、Y,B".
        val shangQuanBuilder = StringBuilder()

        if (bean.data.infoText.areaShangQuanList != null) {
            for (i in bean.data.infoText.areaShangQuanList.indices) {
                shangQuanBuilder.append(bean.data.infoText.areaShangQuanList[i].text + "-")
                if (bean.data.infoText.areaShangQuanList[i].sub != null) {
                    for (j in bean.data.infoText.areaShangQuanList[i].sub.indices) {
                        shangQuanBuilder.append(bean.data.infoText.areaShangQuanList[i].sub[j] + "、")
                    }
                }
                if (shangQuanBuilder.length > 1) {
                    shangQuanBuilder.delete(shangQuanBuilder.length - 1, shangQuanBuilder.length)
                    shangQuanBuilder.append(",")
                }
            }
        }
        if (shangQuanBuilder.length > 1) {
            shangQuanBuilder.delete(shangQuanBuilder.length - 1, shangQuanBuilder.length)
        }
        findViewById<TextView>(R.id.tv_AreaName).text = shangQuanBuilder.toString()

        // Estate names are joined by ";" and the trailing ";" is removed. An empty or null list
        // leaves the text empty, which is later shown as "-".
        val buildBuilder = StringBuilder()
        if (bean.data.infoText.build != null) {
            for (i in bean.data.infoText.build.indices) {
                buildBuilder.append(bean.data.infoText.build[i] + ";")
            }
        }
        if (buildBuilder.length > 1) {
            buildBuilder.delete(buildBuilder.length - 1, buildBuilder.length)
        }
        findViewById<TextView>(R.id.tv_Position).text = buildBuilder.toString()

        // Room counts are joined by "|" with their unit, then ";", then countT with its unit and
        // ";", then the countW values joined by "|", and the last character is removed. Example:
        // countF [2.0, 3.0], empty countT and countW [1.0] with units u and w give "2u|3u;1w".
        val houseBuilder = StringBuilder()
        if (bean.data.infoText.countF != null) {
            for (i in bean.data.infoText.countF.indices) {
                houseBuilder.append(bean.data.infoText.countF[i].toInt().toString() + bean.data.countFUnit + "|")
            }
        }
        if (houseBuilder.length > 1) {
            houseBuilder.delete(houseBuilder.length - 1, houseBuilder.length)
            houseBuilder.append(";")
        }
        if (!StringUtils.isEmpty(bean.data.infoText.countT)) {
            houseBuilder.append(bean.data.infoText.countT + bean.data.countTUnit + ";")
        }
        if (bean.data.infoText.countW != null) {
            for (i in bean.data.infoText.countW.indices) {
                houseBuilder.append(bean.data.infoText.countW[i].toInt().toString() + bean.data.countWUnit + "|")
            }
        }
        if (houseBuilder.length > 1) {
            houseBuilder.delete(houseBuilder.length - 1, houseBuilder.length)
        }
        findViewById<TextView>(R.id.tv_CountF)
            .text = houseBuilder.toString()
        findViewById<TextView>(R.id.tv_price).text =
            AndUtils.getTwoFieldCompare(
                bean.data.psychoMinPrice,
                bean.data.psychoMaxPrice,
                bean.data.priceUnit
            )
        findViewById<TextView>(R.id.tv_Square).text =
            AndUtils.getTwoFieldCompare(bean.data.minMJ, bean.data.maxMJ, bean.data.mjUnit)
        findViewById<TextView>(R.id.tv_PropertyDirection)
            .text = bean.data.directionName
        findViewById<TextView>(R.id.tv_Property_floor)
            .text = bean.data.floorRequiresName
        findViewById<TextView>(R.id.tv_PropertyDecoration).text = bean.data.decorationName
        findViewById<TextView>(R.id.tv_Property_elevtor)
            .text = bean.data.elevatorRequiresName
        findViewById<TextView>(R.id.tv_Property_source).text = bean.data.sourceName
        findViewById<TextView>(R.id.tv_Property_purpose)
            .text = bean.data.buyHousePurposeName
        findViewById<TextView>(R.id.tv_Property_estate)
            .text = bean.data.houseProperyName
        findViewById<TextView>(R.id.tv_Property_residence)
            .text = bean.data.registeredTypeName
        findViewById<TextView>(R.id.tv_Property_pay).text = bean.data.getPaymentWayName()
        // Only trade 2 shows the payment group, and paymentWay 1 hides the first-payment row.
        // Other trades relabel the rows and move the property and registration values up one row,
        // blanking the third with a single space.
        if (bean.data.trade == 2) {
            findViewById<RelativeLayout>(R.id.layoutPayGroup).visibility = View.VISIBLE

            if (bean.data.paymentWay == 1) {
                findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.textPurpose).text = "房产："
            findViewById<TextView>(R.id.textHouse).text = "户口："
            findViewById<TextView>(R.id.textRoom).text = " "
            findViewById<TextView>(R.id.tv_Property_purpose)
                .text = bean.data.houseProperyName
            findViewById<TextView>(R.id.tv_Property_estate)
                .text = bean.data.registeredTypeName
            findViewById<TextView>(R.id.tv_Property_residence).text = " "
            findViewById<RelativeLayout>(R.id.layoutPayGroup).visibility = View.GONE
        }

        // An initial payment of "0" is left blank here, so the placeholder pass below shows "-"
        // instead of a zero amount.
        if (bean.data.initialPayment == "0") {
            findViewById<TextView>(R.id.tv_Property_firstpay).text = ""
        } else {
            findViewById<TextView>(R.id.tv_Property_firstpay)
                .text = bean.data.initialPayment + bean.data.initialUnit
        }
        findViewById<TextView>(R.id.tv_PropertyRemark).text = bean.data.remark


        // The placeholder pass runs after both trade branches, so it covers whatever they wrote.
        // StringUtils.isEmpty only tests for null or zero length, so the single-space values set
        // for non-sale trades are kept and do not become "-".
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_entrust_time)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_entrust_time).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_ModDate)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_ModDate).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_current_rate)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_current_rate).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_AreaName)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_AreaName).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Position)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Position).text = "-"
        }

        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_CountF)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_CountF).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_price)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_price).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Square)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Square).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_PropertyDirection)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_PropertyDirection).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_floor)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_floor).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_PropertyDecoration)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_PropertyDecoration).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_elevtor)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_elevtor).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_source)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_source).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_purpose)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_purpose).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_estate)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_estate).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_residence)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_residence).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_pay)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_pay).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_PropertyRemark)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_PropertyRemark).text = "-"
        }
        if (StringUtils.isEmpty(
                findViewById<TextView>(R.id.tv_Property_firstpay)
                    .text
            )
        ) {
            findViewById<TextView>(R.id.tv_Property_firstpay).text = "-"
        }


        findViewById<TextView>(R.id.textFollow).text = bean.data.followDate
        // The next-visit line shows a prefix plus aboutToSeeDate, and is cleared when that date is
        // empty.
        if (!StringUtils.isEmpty(bean.data.aboutToSeeDate)) {
            findViewById<TextView>(R.id.textAboutBeltSee).text = "下次带看："+bean.data.aboutToSeeDate
        } else {
            findViewById<TextView>(R.id.textAboutBeltSee).text = ""
        }


        findViewById<TextView>(R.id.textCall).text = bean.data.callDate

        // Referrer, creator and maintainer rows are shown as "department-name". Their click
        // handlers dial the matching employee mobile.
        findViewById<TextView>(R.id.textTjMan).text =
            bean.data.tjDepartName + "-" + bean.data.tjEmpName
        findViewById<TextView>(R.id.textAddMan).text =
            bean.data.creatorDepartName + "-" + bean.data.creatorEmpName
        findViewById<TextView>(R.id.textMaintainceMan).text =
            bean.data.whDepartName + "-" + bean.data.whEmpName

        // processStatus 0 passes true to setRightTextGone, and any other status passes false,
        // which toggles the edit text set up in initVariables.
        if (bean.data.processStatus == 0) {
            setRightTextGone(true)
        } else {
            setRightTextGone(false)
        }
        // The creator row is shown only when creatorShowStatus is 1.
        if (bean.data.creatorShowStatus == 1) {
            findViewById<ConstraintLayout>(R.id.layoutAddMan).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.layoutAddMan).visibility = View.GONE
        }

    }

    /**
     * Cancels any in-flight property request held in baseDisposableTwo, so a stale page cannot
     * land after a filter change, then requests page PageIndex. A null result is treated as an
     * empty list, and refresh is chosen by whether this was page 1.
     */
    fun httpGetPropertyList() {
        EasyHttp.cancelSubscription(baseDisposableTwo)
        baseDisposableTwo =
            GetPropertyListPresenter().httpGetPropertyList(
                getHouseRequestBean()
            ) { bean, isJumpMatch ->

                if (bean != null) {
                    val listbean =
                        ArrayList<AboutBeltListHouseResultBean>()
                    listbean.addAll(bean)
                    setProData(PageIndex == 1, listbean)
                } else {
                    setProData(PageIndex == 1, ArrayList())
                }

            }
    }

    /**
     * PageIndex advances on every response, including empty ones. A refresh replaces the rows. An
     * append adds them and then signals loadMoreComplete for a non-empty page or loadMoreEnd for
     * an empty one. Example: after a chip change page 1 loads and PageIndex becomes 2; scrolling
     * to the bottom then requests page 2 as an append.
     */
    fun setProData(refresh: Boolean, list: List<AboutBeltListHouseResultBean>?) {
        houseAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
        val size = list?.size ?: 0
        PageIndex++
        if (refresh) {
            houseAdapter.setNewData(list)
            houseAdapter.notifyDataSetChanged()
        } else {
            if (list != null) {
                houseAdapter.addData(list)
            }
            if (size > 0) {
                houseAdapter.loadMoreComplete()
            } else {
                houseAdapter.loadMoreEnd()
            }
            houseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps the selected intention chips by position to request fields: 0 estate, 1 business area,
     * 2 district, 3 price range and 4 room count. Unselected chips leave "" or 0. Example: with
     * only the default chip 0 selected, only buildingCode filters the match. Pages are 5 items
     * long.
     */
    fun getHouseRequestBean(): PropertyListRequestBean {


        val tranSactionType =
            detaibean.data.getTrade()
        var count = 0
        var style = ""
        var shanQuanName = ""
        var areaName = ""
        var price1 = ""
        var price2 = ""

        if (intentionAdapter.data.size > 0) {
            for (i in 0 until intentionAdapter.data.size) {
                if (intentionAdapter.data[i].isSelect) {
                    when (i) {
                        0 -> {
                            style = detaibean.data.buildingCode
                        }
                        1 -> {
                        shanQuanName = detaibean.data.shangQuanID
                    }
                        2 -> {
                        areaName = detaibean.data.areaID
                    }
                        3 -> {
                        price1 = detaibean.data.psychoMinPrice
                        price2 = detaibean.data.psychoMaxPrice
                    }
                        4 -> {
                        count = detaibean.data.countF
                    }
                    }
                }
            }

        }

        return PropertyListRequestBean(
            PropertyListRequestBean.Type.MatchProperty.type,
            tranSactionType.toString(),
            areaName,
            shanQuanName,
            style,
            "0", "0", "", "0", "0", "0", "",
            count.toString(),
            "0", "0", "0",
            price1,
            price2,
            "", "0", "0", "0", "0", "", "", "0", "0", "", "", "0", "", "", "0", "", "", "0", "0", "",
            detaibean.data.purpose.toString(),
            "", "", "", "", "", "0", "0", "0", "0", "", "0", "0", "0", "0",
            PageIndex,
            5
        )
    }

    /**
     * The header, which holds all the detail content, is added as the header view of an otherwise
     * empty area adapter. The same-phone banner and the house-track timeline need only
     * inquiryCode, so they are requested here before the detail has loaded.
     */
    fun initView() {
        recycleViewHeadParent.setHasFixedSize(true)
        recycleViewHeadParent.layoutManager =
            LinearLayoutManager(this)
        val baseAreaAdapter = BaseAreaAdapter()
        recycleViewHeadParent.adapter = baseAreaAdapter
        baseAreaAdapter.addHeaderView(getHeaderView())

        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

                // The next page loads when the scroll position reaches the content height minus
                // the viewport height, meaning the view is scrolled to the bottom. It is ignored
                // before the detail has loaded, because the request reads detaibean.
                if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (this@CustomerDetailActivity::detaibean.isInitialized) {

                        httpGetPropertyList()
                    }
                }
            }
        })
        
        httpGetInquiryRepeatList()
        llTipsCustomer?.setOnClickListener {
            startRepeatCustomerActivity(inquiryCode)
        }

        // The house-track fragment comes from the activity layout and is looked up once. Its data
        // arrives through the callback passed in httpFindHouseTrack.
        findHouseTrackFragment = (supportFragmentManager.findFragmentById(R.id.findHouseTrackFragment) as FindHouseTrackFragment)
        httpFindHouseTrack()

        headerView.footprintDetailLayout.setOnClickListener{
            startCustomerTrackActivity(inquiryCode)
        }
    }


    /**
     * A null or empty list hides the same-phone banner. Otherwise the banner shows how many other
     * inquiries share a number.
     */
    private fun httpGetInquiryRepeatList() {
        HttpSInquiry.httpGetInquiryRepeatList(inquiryCode) { inquiryRepeatList: List<InquiryRepeat?>? ->
            if (inquiryRepeatList.isNullOrEmpty()) {
                llTipsCustomer?.visibility = View.GONE
            } else {
                // 设置同手机号客源
                llTipsCustomer?.visibility = View.VISIBLE
                val tvSamePhoneNum: TextView? = findViewById(R.id.tvSamePhoneNum)
                tvSamePhoneNum?.text = inquiryRepeatList.size.toString()
            }
        }
    }

    /**
     * The popup content is inflated once and reused. setText toggles its entries after each load,
     * and the shadow overlay that ll_commission shows is hidden again whenever the popup is
     * dismissed.
     */
    private fun inipop() {
        popview =
            layoutInflater.inflate(
                R.layout.customer_detail_popview,
                null
            )

        popupWindow = QMUIPopup(this, 0)

        popupWindow.setContentView(popview)
        popupWindow.setOnDismissListener {
            findViewById<View>(R.id.view_customer_shadow)
                .visibility = View.GONE
        }
        popupWindow.setBackgroundDrawable(ColorDrawable())

        popview.findViewById<TextView>(R.id.tv_menu1).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu2).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu3).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu4).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu5).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu6).setOnClickListener(this)
        popview.findViewById<TextView>(R.id.tv_menu_chang_pu).setOnClickListener(this)
    }


    /**
     * AndUtils.singleClick(500) debounces taps, and a rejected tap returns before any branch runs.
     */
    override fun onClick(v: View?) {
        if (!AndUtils.singleClick(500)) {
            return
        }

        when (v?.id) {
            //转公
            R.id.tv_menu6 -> {
                if (this::detaibean.isInitialized) {
                    popupWindow.dismiss()
                    // Inquiries being deleted (processStatus 2) cannot be made public. Otherwise
                    // the server apply-status check must succeed before the transfer screen opens
                    // with JumpTransGCode; a failure shows the server message.
                    if (detaibean.data.processStatus == 2) {
                        ToastUtils.showShort("客源${detaibean.data.name}删除中，无法转公")
                        return
                    }
                    HttpSInquiry.httpCheckInquiryApplyStatus(object :
                        BaseCallBack<String>() {
                        override fun onSuccessTwo(result: String) {
                            JumpToTranslatePubCustomerActivity(
                                this@CustomerDetailActivity,
                                detaibean.data,
                                JumpTransGCode
                            )
                        }

                        override fun onSuccessNotTwo(result: String) {
                            ToastUtils.showShort(
                                GsonUtils.toBean(
                                    result,
                                    BaseBean::class.java
                                ).msg
                            )
                        }

                    }, detaibean.data.inquiryCode)
                }
            }
            //状态变更
            R.id.tv_menu2 -> {
                PermissionConsts.isFlagNextToast("ky-inq-changestatus") {
                    if (this::detaibean.isInitialized) {
                        popupWindow.dismiss()
                        ModifyStatusPresenter().httpModifyStatus(
                            mContext,
                            detaibean.data.inquiryCode.toString(),
                            CustomerDetailChangeStateAction(this)
                        )
                    }
                }
            }
            //转新房
            R.id.tv_menu1 -> {
                if (this::detaibean.isInitialized) {
                    PermissionConsts.isFlagNextToast("ky-inq-transfernewhouse") {
                        popupWindow.dismiss()


                        // Collects at most three contacts whose isValid is 1, in list order.
                        // Example: five contacts, of which the 2nd, 3rd, 4th and 5th are valid,
                        // send the 2nd, 3rd and 4th. With none valid, a toast replaces the web
                        // page that would be built from SApproval.getToNewHouse.
                        val modifyMobileLists = ArrayList<ToNewHouseBean.Person>()

                        if (detaibean.data.contactWayList.size > 0) {
                            for (i in 0 until detaibean.data.contactWayList.size) {
                                if (modifyMobileLists.size < 3 && detaibean.data.contactWayList[i].isValid == 1) {
                                    modifyMobileLists.add(
                                        ToNewHouseBean.Person(
                                            detaibean.data.contactWayList[i].name,
                                            detaibean.data.contactWayList[i].encryptTel,
                                            detaibean.data.contactWayList[i].relationName
                                        )
                                    )
                                }
                            }
                        }
                        if (modifyMobileLists.size > 0) {
                            val bean =
                                ToNewHouseBean(
                                    modifyMobileLists,
                                    detaibean.data.inquiryCode.toString(),
                                    2,
                                    detaibean.data.trade,
                                    detaibean.data.grade,
                                    detaibean.data.inquiryNo
                                )

                            newWebViewNoTitleInstance(this, SApproval.getToNewHouse(bean))
                        } else {
                            ToastUtils.showShort("不能转无效联系人")
                        }
                    }
                }
            }
            //转介
            R.id.tv_menu_chang_pu -> {
                PermissionConsts.isFlagNextToast("ky-inq-referral") {
                    if (this::detaibean.isInitialized) {
                        popupWindow.dismiss()
                        if (detaibean.data.processStatus == 2) {
                            ToastUtils.showShort("该客源删除中，无法发起转介！")
                            // Returns only from the permission lambda, leaving onClick after the
                            // toast.
                            return@isFlagNextToast
                        }

                        val mobileList = ArrayList<CustomerDetailBean.DataBean.ContactWayListBean>()

                        mobileList.addAll(detaibean.data.contactWayList)
                        // telStr is rebuilt from the current contacts in the same comma-joined
                        // form as footPrintHttp, and passed to the transfer screen with mode 2.
                        telStr = ""
                        if (mobileList.size > 0) {
                            for (i in mobileList.indices) {
                                telStr += mobileList[i].encryptTel + ","
                            }
                        }
                        if (telStr.length > 1) {
                            telStr = telStr.substring(0, telStr.length - 1)
                        }
                        JumpToTranslatePubCustomerActivity(
                            this@CustomerDetailActivity,
                            detaibean.data, JumpTransGCode, 2,
                            telStr
                        )
                    }
                }
            }
            R.id.layoutAddMan -> {
                if (this::detaibean.isInitialized) {
                    // Each staff row dials the matching employee mobile only after CALL_PHONE is
                    // granted; a denied request does nothing.
                    ApplyForPermission(object : BaseAndActivity.OnNextBase {
                        override fun OnNextBase(aBoolean: Boolean) {
                            if (aBoolean) {
                                PhoneUtils.call(detaibean.data.creatorEmpMobile)
                            }
                        }
                    }, Manifest.permission.CALL_PHONE)
                }
            }
            R.id.layoutMaintainceMan -> {
                if (this::detaibean.isInitialized) {
                    ApplyForPermission(object : BaseAndActivity.OnNextBase {
                        override fun OnNextBase(aBoolean: Boolean) {
                            if (aBoolean) {
                                PhoneUtils.call(detaibean.data.whEmpMobile)
                            }
                        }
                    }, Manifest.permission.CALL_PHONE)
                }
            }
            R.id.layoutTjEmpName -> {
                if (this::detaibean.isInitialized) {
                    ApplyForPermission(object : BaseAndActivity.OnNextBase {
                        override fun OnNextBase(aBoolean: Boolean) {
                            if (aBoolean) {
                                PhoneUtils.call(detaibean.data.tjEmpMobile)
                            }
                        }
                    }, Manifest.permission.CALL_PHONE)
                }
            }
            //激活申请
            R.id.tv_menu3 -> {

                PermissionConsts.isFlagNextToast("ky-inq-activateapply") {
                    if (this::detaibean.isInitialized) {
                        popupWindow.dismiss()
                        // The same presenter call serves activation with type 1 and deletion with
                        // type 2; the action objects handle the results.
                        InitiateApplyPresenter().httpInitiateApply(
                            mContext,
                            detaibean.data.inquiryCode.toString(),
                            1,
                            CustomerDetailActivateApplyAction(this)
                        )
                    }
                }
            }
            //删除申请
            R.id.tv_menu4 -> {
                PermissionConsts.isFlagNextToast("ky-inq-delapplye") {
                    if (this::detaibean.isInitialized) {
                        popupWindow.dismiss()
                        InitiateApplyPresenter().httpInitiateApply(
                            mContext,
                            detaibean.data.inquiryCode.toString(),
                            2,
                            CustomerDetailDeleteApplyAction(this)
                        )
                    }
                }
            }
            //跟进情况
            R.id.layoutFollowRecord -> {
                if (this::detaibean.isInitialized) {
                    newCustomerFollowRecordsInstance(
                        mContext,
                        detaibean.data.inquiryCode,
                        0
                    )
                }
            }
            //带看列表
            R.id.layoutAboutBeltSee -> {
                if (this::detaibean.isInitialized) {
                    // Passes whEmpCode and the FromCoerce flag. The list returns with
                    // JumpAboutBeltCode, which onActivityResult uses either to reload or to close
                    // in forced-follow mode.
                    newCustomerAboutAndBeltListInstance(
                        mContext, CustomerAboutAndBeltListActivity.Type.CustomerDetail.type,
                        detaibean.data.inquiryNo, JumpAboutBeltCode,
                        detaibean.data.whEmpCode,
                        getIntent().getBooleanExtra("FromCoerce", false)
                    )
                }
            }
            //操作记录
            R.id.layoutOperateRecord -> {
                if (this::detaibean.isInitialized) {
                    newCustomerOperateRecordsInstance(
                        mContext,
                        detaibean.data.inquiryCode,
                        0
                    )
                }

            }

            //对应房源
            R.id.layoutCustomerProperty -> {
                if (this::detaibean.isInitialized) {
                    // Builds the same comma-joined encryptTel list as telStr, without a trailing
                    // comma.
                    var mobiles = ""
                    if (detaibean.data.contactWayList.size > 0) {
                        for (i in 0 until detaibean.data.contactWayList.size) {
                            if (i == detaibean.data.contactWayList.size - 1) {
                                mobiles += detaibean.data.contactWayList[i].encryptTel
                            } else {
                                mobiles += detaibean.data.contactWayList[i].encryptTel + ","
                            }
                        }
                    }
                    newCustomerPropertyInstance(
                        mContext,
                        0,
                        mobiles, getIntent().getBooleanExtra("FromCoerce", false)
                    )
                }
            }


            //客源跟进
            R.id.ll_fllowup -> {
                if (this::detaibean.isInitialized) {
                    PermissionConsts.isFlagNextToast("ky-inq-writefollow") {
                        // The follow-up button asks the server whether a forced follow is needed,
                        // using 3 as the fourth argument, and shows a progress dialog owned by the
                        // callback.
                        HttpSComm.httpGetForceWriteFollow(
                            2,
                            detaibean.data.inquiryCode,
                            3,
                            detaibean.data.systemTag,
                            CustomerDetailForceWriteFollowCallback(this, BaseIProgressDialog(this))
                        )
                    }
                }
            }
            R.id.ll_beltwatch -> {
                if (this::detaibean.isInitialized) {
                    PermissionConsts.isFlagNextToast("ky-inq-addaboutbelt") {
                        // Viewings can be recorded only when the inquiry's systemTag equals the
                        // logged-in employee's oSystemTag. systemTag is a String here and is
                        // converted with toInt for the child screen.
                        if (detaibean.data.systemTag == AndCommonUtils.getEmpInfoBean().oSystemTag.toString()) {
                            newCustomerAddBeltSeeInstance(
                                mContext,
                                inquiryCode,
                                detaibean.data.trade,
                                AddBeltSeeCode,
                                detaibean.data.cityID,
                                detaibean.data.systemTag.toInt(),
                                detaibean.data.inquiryNo,
                                detaibean.data.name,
                                detaibean.data.encryptTel
                            )
                        } else {
                            ToastUtils.showShort("非本体系客源不允许录带看")
                        }
                    }
                }
            }
            R.id.ll_edit_demand -> {
                // Toggles the demand section using mHeight. If tapped before the delayed
                // measurement has run, the expanded height is still 0.
                val anim = AnimationUtils.newInstance(
                    this,
                    headerView.findViewById<LinearLayout>(R.id.ll_demand_means),
                    headerView.findViewById<ImageView>(R.id.img_hidde),
                    mHeight,
                    headerView.findViewById<TextView>(R.id.tv_state)
                )
                anim.toggle()
            }
            R.id.ll_role -> {
                val anim = AnimationUtils.newInstance(
                    this,
                    headerView.findViewById<LinearLayout>(R.id.layoutRollParent),
                    headerView.findViewById<ImageView>(R.id.role_img),
                    mHeightRoll,
                    headerView.findViewById<TextView>(R.id.textRoll)
                )
                anim.toggle()
            }
            R.id.ll_aboutsee -> {
                if (this::detaibean.isInitialized) {
                    if (detaibean.data.systemTag == AndCommonUtils.getEmpInfoBean().oSystemTag.toString()) {
                        newCustomerRecordSeeInstance(
                            mContext,
                            inquiryCode,
                            detaibean.data.trade,
                            detaibean.data.systemTag.toInt(),
                            AddAboutSeeCode, detaibean.data.inquiryNo,
                            detaibean.data.name,
                            detaibean.data.encryptTel
                        )
                    } else {
                        ToastUtils.showShort("非本体系客源不允许录约看")
                    }
                }
            }
            R.id.ll_commission -> { //popwindow
                if (this::detaibean.isInitialized) {
                    // The popup is anchored to the button, and the shadow overlay stays visible
                    // until the dismiss listener hides it.
                    popupWindow.show(findViewById<LinearLayout>(R.id.ll_commission))
                    findViewById<View>(R.id.view_customer_shadow)
                        .visibility = View.VISIBLE
                }
            }

            R.id.footPrintAnalysisTv -> {
                if (this::detaibean.isInitialized) {
                    // Footprint analysis opens only when telStr holds at least one number, which
                    // footPrintHttp sets after each successful load.
                    if (telStr.isNotEmpty()) {
                        newCustomerFootprintAnalysisInstance(this, telStr, detaibean.data.trade)
                    }

                }
            }

            R.id.tv_current_rate -> { //进度
                if (this::detaibean.isInitialized) {
                    newCustomerScheduleInstance(mContext, detaibean.data.inquiryCode)
                }
            }
            R.id.layoutCGintroduce -> { //合作进度
                if (this::detaibean.isInitialized) {
                    JumpTOCustomerCooperationDetailActivity(this, detaibean)
                }
            }
            R.id.layoutCall -> { //拨打次数
                if (this::detaibean.isInitialized) {
                    if (this::customerCallMobileFragment.isInitialized) {
                        // Showing the dialog fragment only when it is not already added prevents a
                        // second show from rapid taps.
                        if (!customerCallMobileFragment.isAdded) {
                            customerCallMobileFragment.show(supportFragmentManager, "customerCallMobileFragment")
                        }
                    }

                }
            }
            R.id.tv_menu5 -> {
                if (this::detaibean.isInitialized) {
                    popupWindow.dismiss()
                    // Popup entry tv_menu5 opens the maintainer-change screen only when the server
                    // check returns true. That screen returns with JumpModifyCode, which triggers
                    // a reload.
                    ModifyStatusPresenter().httpCheckChangeMaintainer(
                        mContext,
                        detaibean.data.inquiryCode.toString()
                    ) {
                        if (it) {
                            newCustomerModifyMaintenanceInstance(
                                mContext,
                                CustomerModifyMaintenanceJumpBean(
                                    detaibean.data.name,
                                    detaibean.data.inquiryNo,
                                    detaibean.data.inquiryCode.toString(),
                                    detaibean.data.cityID,
                                    detaibean.data.systemTag
                                ),
                                JumpModifyCode
                            )
                        }
                    }
                }
            }
            R.id.layoutCallRecord -> {
                if (this::detaibean.isInitialized) {
                    newCustomerCallRecordsInstance(
                        mContext,
                        detaibean.data.inquiryCode,
                        ConfigConsts.CallModule.Customer.callModule
                    )
                }
            }
            R.id.tv_new_customer -> {
                if (this::detaibean.isInitialized) {
                    newWebViewNoTitleInstance(
                        this,
                        SApproval.getNewHouseIndexDetail(
                            detaibean.data.inquiryCode.toString(),
                            detaibean.data.inquiryNo
                        )
                    )
                }
            }

        }
    }


    /**
     * The intention chips sit in a horizontal list in the header. Tapping a chip flips its
     * isSelect and restarts the property match from page 1. The property adapter's own load-more
     * listener is empty, so paging is driven by the scroll listener in initView.
     */
    private fun initAdapter() {
        intentionAdapter = CustomerIntentionAdapter()
        headerView.findViewById<RecyclerView>(R.id.rv_intention).setHasFixedSize(true)
        headerView.findViewById<RecyclerView>(R.id.rv_intention).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headerView.findViewById<RecyclerView>(R.id.rv_intention).adapter = intentionAdapter
        initData()
        intentionAdapter.setOnItemClickListener { adapter, view, position ->
            intentionAdapter.data[position].isSelect = !intentionAdapter.data[position].isSelect
            intentionAdapter.notifyDataSetChanged()
            changeDataFromPostion()
        }

        headerView.findViewById<RecyclerView>(R.id.recycleViewIntentionHouse).setHasFixedSize(true)
        headerView.findViewById<RecyclerView>(R.id.recycleViewIntentionHouse).layoutManager =
            LinearLayoutManager(this)

        headerView.findViewById<RecyclerView>(R.id.recycleViewIntentionHouse).addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)
            )
        )
        headerView.findViewById<RecyclerView>(R.id.recycleViewIntentionHouse).adapter = houseAdapter
        houseAdapter.setOnLoadMoreListener({

        }, headerView.findViewById<RecyclerView>(R.id.recycleViewIntentionHouse))
        // Item child clicks open the property detail, passing the row's image view along with the
        // property code and FromCoerce.
        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            newHouseDetailInstance(
                this,
                view.findViewById<ImageView>(R.id.imageHouse),
                houseAdapter.data[position].propertyCode,
                houseAdapter.data[position].private,
                "",
                null,
                intent.getBooleanExtra(
                    "FromCoerce",
                    false
                )
            )
        }
    }

    /**
     * Before the first load this does nothing, because getHouseRequestBean reads detaibean.
     */
    private fun changeDataFromPostion() {
        if (this::detaibean.isInitialized) {
            PageIndex = 1
            httpGetPropertyList()
        }
    }

    /**
     * The five chips are added in the fixed order that getHouseRequestBean decodes by position 0
     * to 4, so reordering them changes which field each chip filters on. Only the first chip
     * starts selected.
     */
    private fun initData() {
        val data: ArrayList<IntentionConditionBean> =
            ArrayList()
        val bean1 =
            IntentionConditionBean()
        bean1.name = "意向小区"
        data.add(bean1)
        val bean2 =
            IntentionConditionBean()
        bean2.name = "意向商圈"
        data.add(bean2)
        val bean3 =
            IntentionConditionBean()
        bean3.name = "意向区域"
        data.add(bean3)
        val bean4 =
            IntentionConditionBean()
        bean4.name = "意向价格"
        data.add(bean4)
        val bean5 =
            IntentionConditionBean()
        bean5.name = "意向户型"
        data.add(bean5)
        intentionAdapter.setNewData(data)
        intentionAdapter.data[0].isSelect = true
    }

    /**
     * Requests the browse timeline for inquiryCode with a count argument of 10. The callback
     * object receives this activity and updates findHouseTrackFragment.
     */
    private fun httpFindHouseTrack() {
        HttpMarket.httpGetJustCodeBrowsTimeAxis(
            inquiryCode,
            10,
            CustomerDetailHouseTrackCallback(this, BaseIProgressDialog(null))
        )
    }

    /**
     * Rebuilds telStr from all contacts, and the statistics are requested by trade and telStr.
     * Example: encryptTel values a and b give "a,b," and then "a,b" once the trailing comma is
     * cut.
     */
    private fun footPrintHttp() {
        val mobileList = ArrayList<CustomerDetailBean.DataBean.ContactWayListBean>()
        telStr = ""

        mobileList.addAll(detaibean.data.contactWayList)
        if (mobileList.size > 0) {
            for (i in mobileList.indices) {
                telStr += mobileList[i].encryptTel + ","
            }
        }
        if (telStr.length > 1) {
            telStr = telStr.substring(0, telStr.length - 1)
        }

        HttpSInquiry.httpGetInquiryFootPrintCountByTrade(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean<FootPrintCountBean>(result, FootPrintCountBean::class.java)

                // A success with data shows the statistics block and hides the empty layout. A
                // success without data, or a failure, shows only the empty layout.
                if (bean != null && bean.data != null) {

                    headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
                        View.GONE

                    headerView.findViewById<LinearLayout>(R.id.footprintDetailLayout).visibility =
                        View.VISIBLE

                    headerView.findViewById<ConstraintLayout>(R.id.footprintContentLayout).visibility =
                        View.VISIBLE

                    headerView.findViewById<TextView>(R.id.footPrintNumInfoTv).text =
                        "近" + bean.data.calDays + "日浏览房源数量"
                    headerView.findViewById<TextView>(R.id.footPrintAreaInfoTv).text =
                        "近" + bean.data.calDays + "日浏览房源平均面积"
                    headerView.findViewById<TextView>(R.id.footPrintHouseTypeInfoTv).text =
                        "近" + bean.data.calDays + "日浏览最多的户型"
                    // Trade 3 labels the average price as a rent, and every other trade labels it
                    // as a sale price.
                    if (detaibean.data.trade == 3) {
                        headerView.findViewById<TextView>(R.id.footPrintPriceInfoTv).text =
                            "近" + bean.data.calDays + "日浏览房源平均租价"
                    } else {
                        headerView.findViewById<TextView>(R.id.footPrintPriceInfoTv).text =
                            "近" + bean.data.calDays + "日浏览房源平均售价"
                    }
                    headerView.findViewById<TextView>(R.id.footPrintNumTv).text =
                        bean.data.browseCount.toString()
                    headerView.findViewById<TextView>(R.id.footPrintAreaTv).text =
                        bean.data.browseAvgArea
                    headerView.findViewById<TextView>(R.id.footPrintPriceTv).text =
                        bean.data.browseAvgPrice
                    headerView.findViewById<TextView>(R.id.footPrintHouseTypeTv).text =
                        bean.data.browseMostHouseType

                    // Each region is shown as "area-district" and the regions are joined by ";",
                    // with the last ";" removed. Example: two regions give "A1-D1;A2-D2". When the
                    // list is null or empty, a fixed placeholder is shown instead.
                    val mostInterestRegionsStr = if (bean.data.mostInterestRegions != null && bean.data.mostInterestRegions?.size ?: 0 > 0) {
                        var result = ""
                        for (index in bean.data.mostInterestRegions.indices) {
                            result = result + bean.data.mostInterestRegions[index].areaName + "-" + bean.data.mostInterestRegions[index].districtName + ";"
                        }
                        result.substring(0,result.length-1)
                    } else "暂无"
                    headerView.findViewById<TextView>(R.id.mostInterestRegionsTv).text =  "客户最感兴趣的区域商圈:$mostInterestRegionsStr"




                } else {
                    headerView.findViewById<LinearLayout>(R.id.footprintDetailLayout).visibility =
                        View.GONE
                    headerView.findViewById<ConstraintLayout>(R.id.footprintContentLayout).visibility =
                        View.GONE
                    headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
                        View.VISIBLE
                }
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                headerView.findViewById<LinearLayout>(R.id.footprintDetailLayout).visibility =
                    View.GONE
                headerView.findViewById<ConstraintLayout>(R.id.footprintContentLayout).visibility =
                    View.GONE
                headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
                    View.VISIBLE
            }

        }, detaibean.data.trade, telStr)
    }
}

/**
 * Intent extra keys. Only InquiryCode is used in this document, and it is the key initVariables
 * reads.
 */
const val InquirySystemTag = "InquirySystemTag"
const val InquiryTrade = "InquiryTrade"
const val InquiryCode = "InquiryCode"
const val InquiryBean = "InquiryBean"

/**
 * Starts the screen from a fragment through the fragment's JumpActivity, so no result comes back.
 */
fun newCustomerDetailActivity(activity: BaseFragment, code: Int) {
    val intent = Intent(activity.context, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    activity.JumpActivity(intent)
}

/**
 * Starts the screen from whatever activity is on top, so no result comes back.
 */
fun newCustomerDetailActivity(code: Int) {
    val intent = Intent(ActivityUtils.getTopActivity() as Context, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    ActivityUtils.startActivity(intent)
}

/**
 * @param fromCoerce 是否从强制跟进进入
 */
fun newCustomerDetailActivity(
    activity: Activity,
    code: Int,
    fromCoerce: Boolean = false,
    requestCode: Int = 1001
    /* 跳回该页面的标识 */
) {
    // FromCoerce makes several onActivityResult branches return RESULT_OK to the caller and
    // finish. requestCode, 1001 by default, is the code the caller sees in its own
    // onActivityResult.
    val intent = Intent(activity, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    intent.putExtra("FromCoerce", fromCoerce)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
