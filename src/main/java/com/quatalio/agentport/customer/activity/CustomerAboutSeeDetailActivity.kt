/*
 * Shows the details of one viewing appointment, identified by a code taken from a launch extra or
 * from a deep-link query parameter. If the deep link arrives while the user is not logged in, the
 * screen forwards the code to the login screen and closes. Otherwise it fetches the appointment
 * over HTTP and fills the views through setData, and it loads the cancel reasons in parallel. The
 * click handlers do nothing until the first fetch succeeds, because they all read
 * aboutToSeeInfoResultBean. The screen refetches when a modify or submit screen it launched
 * returns RESULT_OK.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.CustomerAboutHouseAdapter
import com.quatalio.agentport.customer.adapter.CustomerAboutSeeDetailRecordAdapter
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.network.presenter.AboutAndBeltPresenter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.CanceledAboutToSeeRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeInfoResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_customer_about_see_detail.*
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerAboutSeeDetailActivity : BaseAndActivity() {
    /**
     * 修改约看的ModifyCode和提交约看的SubmitBeltCode,用来代表返回的时候跳转刷新,无其他作用,只是用到的时候方便区分
     */
    var ModifyCode = 0
    /**
     * onActivityResult compares the returned request code against these two values, so a RESULT_OK
     * with request code 0 or 1 triggers a refetch.
     */
    val SubmitBeltCode = 1

    /**
     * Stays null until the first successful fetch and is replaced on every later successful fetch.
     * Each click handler in initListener returns early while it is null.
     */
    var aboutToSeeInfoResultBean: AboutToSeeInfoResultBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_about_see_detail
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // The launch extra is read first. A non-empty AboutToSeeCode query parameter in a matching
        // deep link overrides it.
        intent.getStringExtra(aboutToSeeCodeRequest)?.let { AboutToSeeCode = it }
        intent.data?.let { uri ->
            if (uri.toString().contains(MessageToLandPageUtil.aboutDetailUrl)) {
                val aboutToSeeCode: String? = uri.getQueryParameter("AboutToSeeCode")
                if (aboutToSeeCode != null && !StringUtils.isEmpty(aboutToSeeCode)) {
                    AboutToSeeCode = aboutToSeeCode
                }
                // The local intent shadows the activity's own intent. Returning here after
                // finish() skips all view setup and the network requests, so a logged-out deep
                // link only hands the code and the toActivity value 10 to the login screen.
                if (!AndCommonUtils.IsLogin()) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 10)
                    intent.putExtra(aboutToSeeCodeRequest, AboutToSeeCode)
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }

        setTittile("约看详情")
        recyclerViewLabel.setHasFixedSize(true)
        recycleViewHouse.setHasFixedSize(true)
        recycleViewRecord.setHasFixedSize(true)
        // The label list wraps its tags across lines with a flexbox layout, while the house and
        // record lists stack vertically.
        recyclerViewLabel.layoutManager = FlexboxLayoutManager(this)
        recycleViewHouse.layoutManager = LinearLayoutManager(this)
        recycleViewRecord.layoutManager = LinearLayoutManager(this)
        recyclerViewLabel.adapter = houseListTagAdapter
        // These are color resource IDs, not resolved color ints. They are set after the adapter is
        // attached, so they apply when setData later supplies the labels.
        houseListTagAdapter.bgColor = R.color.item_label_bg
        houseListTagAdapter.textColor = R.color.item_label_text
        recycleViewHouse.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)
            )
        )
        recycleViewHouse.adapter = houseAdapter
        houseAdapter.showFloorAndWH = 0
        // Only taps on the child with id content open the house detail. The house photo view is
        // passed along, and the FromCoerce flag from the launching intent is forwarded unchanged.
        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.content) {
                newHouseDetailInstance(
                    this@CustomerAboutSeeDetailActivity,
                    view.findViewById(R.id.img_HousePhoto),
                    houseAdapter.data.get(position).propertyCode,
                    houseAdapter.data.get(position).private,
                    fromCoerce = intent.getBooleanExtra("FromCoerce", false),
                    isSharePool = houseAdapter.data.get(position).isSharePool
                )
            }
        }
        recycleViewRecord.adapter = recordAdapter

        // The status view starts visible only when this config value is "1". setData can hide it
        // but never shows it again, so once an audit status of 0 arrives it stays hidden for the
        // rest of the screen's life.
        if (AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CaboutToSeeFlow.key) == "1") {
            status.visibility = View.VISIBLE
        }
        // The listeners can be registered before the data arrives because each one checks for null
        // first.
        httpGetAboutToSeeInfo()
        initListener()
        // The list's contents are replaced rather than the list itself, because the same
        // listReason instance is later handed to the cancel dialog. If the reasons have not
        // arrived yet, the dialog receives an empty list.
        AboutAndBeltPresenter().httpGetCancelReason { it: List<BaseOptionBean>? ->
            listReason.clear()
            if (it != null) {
                listReason.addAll(it)
            }
        }
    }

    fun initListener() {
        addClickListener(layoutCustomer) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            newCustomerDetailActivity(
                this@CustomerAboutSeeDetailActivity,
                aboutToSeeInfoResultBean?.data?.inquiryCode.toIntNumNull()
            )
        }
        addClickListener(imageBeltCall) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            ApplyForPermission(object :
                OnNextBase {
                override fun OnNextBase(aBoolean: Boolean) {
                    PhoneUtils.call(aboutToSeeInfoResultBean?.data?.aboutToSeePersonTel.orEmpty())
                }
            }, Manifest.permission.CALL_PHONE)
        }
        addClickListener(imageBeltCall1) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            ApplyForPermission(object :
                OnNextBase {
                override fun OnNextBase(aBoolean: Boolean) {
                    PhoneUtils.call(aboutToSeeInfoResultBean?.data?.wHPersonTel.orEmpty())
                }
            }, Manifest.permission.CALL_PHONE)
        }

        addClickListener(tv_cancel) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            // The action runs only if the permission key check passes and the appointment's
            // employee code matches the logged-in employee's code. Missing data makes isSelf
            // false, so the user is shown the toast.
            PermissionConsts.isFlagNextToast("ky-look-cancelabout") {
                var isSelf = aboutToSeeInfoResultBean?.data?.run {
                    aboutToSeeEmpCode == AndCommonUtils.getEmpInfoBean().empCode
                } ?: false
                if (isSelf.not()) {
                    ToastUtils.showShort("只允许本人操作")
                    return@isFlagNextToast
                }
                // Resets every reason's flag before each opening of the dialog, so state from an
                // earlier opening does not carry over into the new one.
                val size = listReason.size
                if (size > 0) {
                    for (i in 0 until size) {
                        listReason[i].flag = false
                    }
                }

                // The dialog hands back the entered reason text and itself. httpCanceledAboutToSee
                // dismisses the dialog only when the request succeeds.
                DialogUtils.showCustomerCancelAboutSeeDialog(
                    this@CustomerAboutSeeDetailActivity, 0, listReason
                ) { resonTextStr, dialog ->
                    httpCanceledAboutToSee(resonTextStr, dialog)
                }
            }
        }

        addClickListener(tv_update) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            PermissionConsts.isFlagNextToast("ky-look-changeabout") {
                var isSelf = aboutToSeeInfoResultBean?.data?.run {
                    aboutToSeeEmpCode == AndCommonUtils.getEmpInfoBean().empCode
                } ?: false
                if (isSelf.not()) {
                    ToastUtils.showShort("只允许本人操作")
                    return@isFlagNextToast
                }
                aboutToSeeInfoResultBean?.data?.let {
                    // The modify screen is started with ModifyCode as its request code, so a
                    // RESULT_OK from it makes onActivityResult refetch the appointment.
                    newCustomerAboutSeeModifyInstance(mContext, it, ModifyCode)
                }
            }

        }
        addClickListener(tv_confirm) {
            if (aboutToSeeInfoResultBean == null) return@addClickListener
            PermissionConsts.isFlagNextToast("ky-look-cfmbeltwatch") {
                var isSelf = aboutToSeeInfoResultBean?.data?.run {
                    aboutToSeeEmpCode == AndCommonUtils.getEmpInfoBean().empCode
                } ?: false
                if (isSelf.not()) {
                    ToastUtils.showShort("只允许本人操作")
                    return@isFlagNextToast
                }
                aboutToSeeInfoResultBean?.data?.let {
                    // The houses currently held by houseAdapter are serialized to JSON and passed
                    // to the belt-see screen. That screen is started with SubmitBeltCode, so its
                    // RESULT_OK also triggers a refetch.
                    val house = GsonUtils.toJson(houseAdapter.data)
                    newCustomerAddBeltSeeInstance(
                        mContext,
                        it.inquiryCode,
                        it.trade,
                        it.aboutToSeeCode.toString(),
                        house,
                        SubmitBeltCode,
                        it.cityID,
                        it.systemTag.toInt(),
                        it.inquiryNo,
                        it.inquiryName,
                        it.encryptTel
                    )
                }
            }
        }
    }

    /**
     * The request is built from the appointment's inquiryNo, the reason text and the appointment
     * code. The !! operators throw if the loaded data lacks these values. On success the message
     * is toasted, the dialog closed and the appointment refetched so the status and bottom bar
     * update. On any other result only the message is toasted and the dialog stays open.
     */
    fun httpCanceledAboutToSee(reMarker: String, dialog: Dialog) {
        var itemBelt = aboutToSeeInfoResultBean?.data
        HttpSInquiry.httpCanceledAboutToSee(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this@CustomerAboutSeeDetailActivity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                dialog.dismiss()
                httpGetAboutToSeeInfo()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
            }
        }, CanceledAboutToSeeRequestBean(
            itemBelt?.inquiryNo!!, reMarker, itemBelt?.aboutToSeeCode!!.toString()
        ).toHttpParams()
        )
    }

    /**
     * The request is keyed only by AboutToSeeCode. On success the result is parsed and passed to
     * setData, and data!! throws if a successful response carries no data. On any other result the
     * bottom action bar is hidden and the server message is shown in a tip dialog, while the
     * previously loaded bean, if any, is kept.
     */
    fun httpGetAboutToSeeInfo() {
        HttpSInquiry.httpGetAboutToSeeInfo(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    aboutToSeeInfoResultBean =
                        GsonUtils.toBean(result, AboutToSeeInfoResultBean::class.java)
                    setData(aboutToSeeInfoResultBean?.data!!)
                }

                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    ll_bottom.visibility = View.GONE
                    var msg = GsonUtils.toBean(result, BaseBean::class.java).msg
                    AndTipDialogUtils.showTipDialogHandler(
                        this@CustomerAboutSeeDetailActivity, msg, 3, false, 2000
                    )
                }
            }, AboutToSeeCode
        )
    }


    /**
     * This adapter's data is the source for both the house detail clicks and the JSON sent by the
     * confirm button.
     */
    val houseAdapter: CustomerAboutHouseAdapter = CustomerAboutHouseAdapter()
    private val recordAdapter: CustomerAboutSeeDetailRecordAdapter = CustomerAboutSeeDetailRecordAdapter()
    /**
     * Each call icon is hidden only when both its department and its name are empty. For example,
     * department "A" with an empty person name shows the text "A - " and keeps the icon visible.
     */
    fun setData(aboutToSeeInfoResultBean: AboutToSeeInfoResultBean.Data) {
        tv_cusName.text = aboutToSeeInfoResultBean.inquiryName
        tv_cusNo.text = "[" + aboutToSeeInfoResultBean.inquiryNo + "]"
        tv_AboutSeePerSon.text =
            aboutToSeeInfoResultBean.aboutToSeeDepartName + " - " + aboutToSeeInfoResultBean.aboutToSeePerson
        if (StringUtils.isEmpty(aboutToSeeInfoResultBean.aboutToSeeDepartName) && StringUtils.isEmpty(
                aboutToSeeInfoResultBean.aboutToSeePerson
            )) {
            imageBeltCall.visibility = View.GONE
        } else {
            imageBeltCall.visibility = View.VISIBLE
        }
        if (StringUtils.isEmpty(aboutToSeeInfoResultBean.wHDepartName) && StringUtils.isEmpty(
                aboutToSeeInfoResultBean.wHName
            )) {
            imageBeltCall1.visibility = View.GONE
        } else {
            imageBeltCall1.visibility = View.VISIBLE
        }
        tv_RegPerSon.text =
            aboutToSeeInfoResultBean.wHDepartName + " - " + aboutToSeeInfoResultBean.wHName
        tv_AboutToSeeDate.text = aboutToSeeInfoResultBean.aboutToSeeDate
        // The count is shown in parentheses, so three houses display as "(3)".
        tv_number.text = "(" + aboutToSeeInfoResultBean.propertyList.size + ")"
        check_status.text = aboutToSeeInfoResultBean.strAuditStatus
        if (aboutToSeeInfoResultBean.auditStatus == 0) {
            status.visibility = View.GONE
        }
        houseAdapter.setNewData(aboutToSeeInfoResultBean.propertyList)
        recordAdapter.setNewData(aboutToSeeInfoResultBean.recordList)
        // The cancel, modify and confirm bar is shown only for status 0 or 3 and is hidden for
        // every other status.
        if (aboutToSeeInfoResultBean.status == 0 || aboutToSeeInfoResultBean.status == 3) {
            ll_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom.visibility = View.GONE
        }
        // Trade and purpose are joined into a single label. The next three labels are added even
        // when empty, while psychoNewHouse is added only when non-empty.
        val listLabel = mutableListOf<String>()
        listLabel.add(aboutToSeeInfoResultBean.strTrade + aboutToSeeInfoResultBean.purposeName)
        listLabel.add(aboutToSeeInfoResultBean.gradeName)
        listLabel.add(aboutToSeeInfoResultBean.flagPrivateName)
        listLabel.add(aboutToSeeInfoResultBean.statusName)
        if (!StringUtils.isEmpty(aboutToSeeInfoResultBean.psychoNewHouse)) {
            listLabel.add(aboutToSeeInfoResultBean.psychoNewHouse)
        }
        houseListTagAdapter.setNewData(listLabel)
    }

    /**
     * Results other than RESULT_OK are ignored. Request code 1001 closes this screen with
     * RESULT_OK only when it was launched with FromCoerce set to true, which passes the result up
     * to the caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ModifyCode || requestCode == SubmitBeltCode) {
                httpGetAboutToSeeInfo()
            } else if (requestCode == 1001 && intent.getBooleanExtra("FromCoerce", false)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Set in initVariables from the launch extra or the deep link, and used as the only key for
     * fetching the appointment.
     */
    private var AboutToSeeCode: String = ""
    private val houseListTagAdapter: HouseListTagAdapter = HouseListTagAdapter()

    /**
     * 取消约看
     */
    val listReason = mutableListOf<BaseOptionBean>()

}

/**
 * The same key is used by both launchers, by initVariables and by the login forwarding, so the
 * code survives the round trip through login.
 */
val aboutToSeeCodeRequest = "AboutToSeeCode"

/**
 * This variant does not put FromCoerce, so the screen reads the false default for house detail
 * clicks and for the 1001 result.
 */
fun newCustomerAboutSeeDetailInstance(activity: Activity, requestCode: Int, AboutToSeeCode: String) {
    var intent: Intent = Intent(activity, CustomerAboutSeeDetailActivity::class.java)
    intent.putExtra(aboutToSeeCodeRequest, AboutToSeeCode)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Launches through the fragment so the result returns to that fragment. FromCoerce defaults to
 * false unless flag is passed.
 */
fun newCustomerAboutSeeDetailInstance(activity: BaseFragment, requestCode: Int, AboutToSeeCode: String, flag: Boolean = false) {
    var intent: Intent = Intent(activity.context, CustomerAboutSeeDetailActivity::class.java)
    intent.putExtra(aboutToSeeCodeRequest, AboutToSeeCode)
    intent.putExtra("FromCoerce", flag)
    activity.startActivityForResult(intent, requestCode)
}
