/*
 * Shows a centred dialog that lists a property's contact numbers from a HouseCallMobileAdapter
 * supplied by the caller. Each row offers call, see and mark-valid actions, and an add-contact
 * entry appears above the list. The adapter comes in through the factory, and the property data
 * must be set through setBean before the user taps anything. The CallMobile, CallPhone and
 * AddFollow callbacks are optional: CallPhone and AddFollow are forwarded to the dialogs opened
 * from here, and CallMobile is asked to refresh after a change. Dismissing hides every number that
 * was shown.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.house.adapter.HouseCallMobileAdapter
import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.AddContactWayRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.Comment
import com.quatalio.agentport.network.sproperty.requestbean.CommentStr
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyTelRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.SetContactWayInvalidRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.agentport.base.bean.BaseBean

/**
 * The fragment never creates its own adapter; the caller keeps this one and its rows.
 */
fun newHouseCallMobileFragmentDialog(houseCallMobileAdapter: HouseCallMobileAdapter): HouseCallMobileFragment {
    return HouseCallMobileFragment(houseCallMobileAdapter)
}

// A dialog the system recreates has no adapter or callbacks and is dismissed.
class HouseCallMobileFragment() : DialogFragment() {
    private lateinit var houseCallMobileAdapter: HouseCallMobileAdapter

    constructor(houseCallMobileAdapter: HouseCallMobileAdapter) : this() {
        this.houseCallMobileAdapter = houseCallMobileAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning showsDialog off before dismissing stops onCreateDialog from running on a
        // recreated instance, which would read the uninitialised adapter.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    private var callMobile: CallMobile? = null
    private var callPhone: CustomerCallMobileFragment.CallPhone? = null
    private var addFollow: AddFollow? = null
    /**
     * Must be set through setBean before any click handler runs; because it is lateinit, reading
     * it earlier throws.
     */
    private lateinit var propertyBean: PropertyDetailResultBean.Data

    private var mdialog: Dialog? = null
    private var mRootView: View? = null
    /**
     * Set when the add-contact click starts and cleared on every exit path, so a click that
     * arrives while it is set returns at once.
     */
    private var flagShowLoading = false

    fun setAddFollow(addFollow: AddFollow) {
        this.addFollow = addFollow
    }

    fun setCallMobile(callMobile: CallMobile) {
        this.callMobile = callMobile
    }

    fun setBean(bean: PropertyDetailResultBean.Data) {
        propertyBean = bean
    }

    fun setCallPhone(callPhone: CustomerCallMobileFragment.CallPhone) {
        this.callPhone = callPhone
    }

    //关闭弹窗
    fun dismissAll() {
        mdialog?.let {
            it.dismiss()
        }
    }

    fun disAddFollow() {
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A second call returns the dialog built the first time, so views and listeners are set up
        // once per fragment instance.
        if (mRootView != null) {
            return mdialog!!
        }

        // Anchored to the top activity rather than to the fragment's own context.
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle_Center)

        val inflater = LayoutInflater.from(lifecycleActivity)
        mRootView = inflater.inflate(R.layout.dialog_call_phone, null, false)

        val tvTitle = mRootView?.findViewById<TextView>(com.quatalio.baselibrary.R.id.tv_title)
        tvTitle?.setText("联系业主")

        val imageCancel = mRootView?.findViewById<ImageView>(R.id.iv_cancel)
        imageCancel?.setOnClickListener {
            mdialog?.dismiss()
        }

        // Only the visibility depends on this flag; the listener below is attached either way and
        // checks the flag again.
        if (PermissionConsts.isFlag("fy-pro-addownertel")) {
            mRootView?.findViewById<ConstraintLayout>(R.id.imageAddContact)
                ?.visibility = View.VISIBLE
        }

        mRootView?.findViewById<ConstraintLayout>(R.id.imageAddContact)?.setOnClickListener {
            if (flagShowLoading) {
                return@setOnClickListener
            }
            flagShowLoading = true
            if (PermissionConsts.isFlag("fy-pro-addownertel")) {
                // Any addTel privilege value other than 1 blocks adding and shows the
                // server-supplied text for addTel.
                if (propertyBean.privilege.addTel.value != 1) {
                    ToastUtils.showShort(propertyBean.privilege.addTel.text)
                    flagShowLoading = false
                    return@setOnClickListener
                }
                // Opens the contact form as a child dialog with the property's city and system
                // tag. Its onBack supplies the entered owner data and the form's own Dialog.
                newHouseAddContactFragment(
                    "看房联系人",
                    null,
                    cityID = propertyBean.cityID,
                    systemTag = propertyBean.systemTag
                ).apply { setBack(object : HouseAddContactFragment.DialogBack {
                    override fun onBack(ownerInfoBean: OwnerInfoBean, dialog: Dialog) {
                        val contactWay: ArrayList<AddContactWayRequestBean.ContactWay> =
                            ArrayList()
                        // Sends a single contact way, with policymaker turned into 1 or 0.
                        contactWay.add(
                            AddContactWayRequestBean.ContactWay(
                                ownerInfoBean.customerName,
                                ownerInfoBean.customerPhoneNum,
                                ownerInfoBean.customerRelation.value.toString(),
                                if (ownerInfoBean.policymaker) 1 else 0
                            )
                        )
                        // The comment is double-encoded. Comment is turned into JSON, that string
                        // is wrapped in CommentStr, and the wrapper is serialised again, so the
                        // request carries a JSON string inside a JSON string.
                        val data: String = GsonUtils.toJson(
                            Comment(
                                ownerInfoBean.empName,
                                ownerInfoBean.empCode,
                                ownerInfoBean.deptName,
                                ownerInfoBean.deptCode,
                                ownerInfoBean.remark
                            )
                        )
                        val commentStr: String = GsonUtils.toJson(CommentStr(data))

                        val httpParams =
                            AddContactWayRequestBean(
                                propertyBean.propertyCode.toString(),
                                propertyBean.dataPropertyCode.toString(),
                                contactWay,
                                ownerInfoBean.isEditCreator,
                                commentStr
                            )
                                .toHttpParams()
                        // On success the owner is asked to refresh through CallMobile and then the
                        // form is closed. On failure the form stays open.
                        GetPropertyListPresenter().httpAddContactWay(
                            this@HouseCallMobileFragment.lifecycleActivity!!,
                            httpParams
                        ) {
                            if (it) {
                                callMobile?.onRefresh()
                                dialog.dismiss()
                            }
                        }
                    }
                }) }.show(childFragmentManager, "newHouseAddContactFragment")
            } else {
                ToastUtils.showShort("无权限操作")
            }
            // Reached after the form is shown or after the denial toast, so the flag is cleared as
            // soon as this handler returns.
            flagShowLoading = false
        }


        val recyclerView = mRootView?.findViewById<RecyclerView>(R.id.Rv_Phone)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setLayoutManager(LinearLayoutManager(lifecycleActivity))
        // Light-grey divider 0.5 dp thick, also drawn above the first row.
        val dividerItemDecoration =
            DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(0.5f))
        dividerItemDecoration.setDrawFirstDividerTop(true)
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = houseCallMobileAdapter

        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.window!!
        window.setGravity(Gravity.CENTER)
        //对页面大小进行修改
        val lp = window.attributes
        // Three quarters of the screen width: on a 1080 px wide screen the dialog is 810 px wide.
        lp.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // The call request is built on every child click, before the clicked view is checked. It
        // uses the mobile from AndCommonUtils.getEmpInfoBean(), the row's encrypted number and
        // name, call type 0 and the property's codes.
        houseCallMobileAdapter.setOnItemChildClickListener { adapter, view, position ->
            val up = CallUpRequestBean(
                AndCommonUtils.getEmpInfoBean().mobile,
                houseCallMobileAdapter.data[position].encryptTel,
                ConfigConsts.CallModule.House.callModule,
                ConfigConsts.CallEnter.HouseDetail.callEnter,
                0,
                propertyBean.propertyCode.toString(),
                propertyBean.private,
                propertyBean.propertyCode.toString(),
                propertyBean.trade,
                houseCallMobileAdapter.data[position].name,
                propertyBean.buildingCode,
                propertyBean.buildingName
            )
            when (view.id) {
                R.id.imageCall -> {
                    // The requests for call and see differ only in their fourth argument, "0" here
                    // and "1" under imageSee. Both open the same newHouseCallMobileTypeFragment
                    // together with the call request.
                    val look = LookPropertyTelRequestBean(
                        propertyBean.propertyCode.toString(),
                        houseCallMobileAdapter.data[position].encryptTel,
                        "0",
                        "0",
                        propertyBean.status.toString(),
                        "1",
                        systemTag = propertyBean.systemTag.toString()
                    )
                    // Three gates run in order: the fy-pro-calltel flag, the Call permission
                    // through isContainsToast, and a callTel privilege equal to 1. The next dialog
                    // opens only when all three pass; otherwise a tip dialog explains the refusal.
                    if (PermissionConsts.isFlag("fy-pro-calltel")) {
                        PermissionConsts.isContainsToast(PropertyPermission.Call.name) {
                            if (propertyBean.privilege.callTel.value == 1) {
                                newHouseCallMobileTypeFragment(up, look)
                                    .setCallPhone(callPhone)
                                    .setAddFollow(addFollow)
                                    .show(childFragmentManager, "")
                            } else {
                                showTipDialog(
                                    propertyBean.privilege.callTel.text
                                )
                            }
                        }
                    } else {
                        showTipDialog("无权限操作")
                    }
                }

                R.id.imageSee -> {
                    val look = LookPropertyTelRequestBean(
                        propertyBean.propertyCode.toString(),
                        houseCallMobileAdapter.data[position].encryptTel,
                        "0",
                        "1",
                        propertyBean.status.toString(),
                        "1",
                        systemTag = propertyBean.systemTag.toString()
                    )
                    // The same three gates as calling, using the fy-pro-looktel flag, the SeeTel
                    // permission and the lookTel privilege.
                    if (PermissionConsts.isFlag("fy-pro-looktel")) {
                        PermissionConsts.isContainsToast(PropertyPermission.SeeTel.name) {
                            if (propertyBean.privilege.lookTel.value == 1) {
                                newHouseCallMobileTypeFragment(up, look)
                                    .setCallPhone(callPhone)
                                    .setAddFollow(addFollow)
                                    .show(childFragmentManager, "")
                            } else {
                                showTipDialog(
                                    propertyBean.privilege.lookTel.text
                                )
                            }

                        }
                    } else {
                        showTipDialog("无权限操作")
                    }
                }

                R.id.imageDelete -> {
                    // A row with isValid 0 can be marked only with the fy-pro-cancelsigntel flag;
                    // rows with any other isValid skip this check.
                    if (houseCallMobileAdapter.data[position].isValid == 0 && !PermissionConsts.isFlag(
                            "fy-pro-cancelsigntel"
                        )
                    ) {
                        ToastUtils.showShort("无权限操作")
                        return@setOnItemChildClickListener
                    }

                    // A row with isValid 1 is offered one label and any other value gets the other
                    // label. The request later sends the row's current isValid unchanged.
                    val text =
                        if (houseCallMobileAdapter.data[position].isValid == 1)
                            "无效" else "有效"
                    // On a property with isTaoBao 1, no row can be marked either way.
                    if (propertyBean.isTaoBao == 1) {
                        ToastUtils.showShort("淘宝池房源,无法标记$text")
                        return@setOnItemChildClickListener
                    }
                    // The request goes out only after the user confirms; the confirm handler
                    // closes this prompt before sending.
                    DialogUtils.showNormalBackDialog(
                        lifecycleActivity,
                        "是否标记$text",
                        "是否将 ${houseCallMobileAdapter.data[position].name} " +
                                "标记为$text" + "联系方式",
                        "取消",
                        "确定",
                        null,
                    ) { _, dialog ->
                        dialog.dismiss()
                        // onSuccessTwo shows the server message and asks the owner to refresh.
                        // onSuccessNotTwo only shows the message.
                        HttpSProperty.httpSetPropertyContactInvalid(
                            object :
                                BaseProgressCallBack<String>(BaseIProgressDialog(lifecycleActivity)) {
                                override fun onSuccessTwo(result: String) {
                                    super.onSuccessTwo(result)
                                    ToastUtils.showShort(
                                        GsonUtils.toBean(result, BaseBean::class.java).msg
                                    )
                                    callMobile?.onRefresh()
                                }

                                override fun onSuccessNotTwo(result: String) {
                                    super.onSuccessNotTwo(result)
                                    ToastUtils.showShort(
                                        GsonUtils.toBean(result, BaseBean::class.java).msg
                                    )
                                }
                            },
                            SetContactWayInvalidRequestBean(
                                propertyBean.propertyCode.toString(),
                                houseCallMobileAdapter.data[position].contactWayCode.toString(),
                                houseCallMobileAdapter.data[position].encryptTel,
                                houseCallMobileAdapter.data[position].isValid
                            ).toHttpParams()
                        )
                    }

                }

            }

        }
        return mdialog!!
    }

    /**
     * Called after a contact is added or marked successfully.
     */
    interface CallMobile {
        fun onRefresh()
    }

    /**
     * Forwarded to the dialogs opened from rows. The default values let callers pass only the
     * number.
     */
    interface AddFollow {
        fun lookPhone(
            phoneNum: String,
            type: Int = 0,
            forceWriteFollow: Int = 0,
            isOpenForceWriteFollow: Int = 0
        )
    }

    /**
     * Runs on every dismiss, resets showMobile and redraws only the rows that changed. The caller
     * keeps the adapter, so without this a reopened dialog would still show the numbers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //隐藏已显示的号码
        for (i in 0 until houseCallMobileAdapter.data.size) {
            if (houseCallMobileAdapter.data[i].showMobile) {
                houseCallMobileAdapter.data[i].showMobile = false
                houseCallMobileAdapter.notifyItemChanged(i)
            }
        }
    }

}
