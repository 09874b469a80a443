/*
 * Shows a bottom dialog for calling a property's contacts. It combines the contact list,
 * follow-type tabs, and a scrolling text from the CallSkill config for the selected tab. The
 * contact list arrives through the fragment arguments, while the property data and callbacks are
 * set on the instance. The tabs are filled asynchronously by httpGetAddFollowType after the dialog
 * is built. Calling or revealing a number first passes permission gates, then
 * httpGetForceWriteFollow, which goes on to httpLookPropertyTel only when no forced follow-up
 * comes back. httpLookPropertyTel either stores and shows the revealed number, or starts the call
 * through CallUpPresenter and reports the result to CallPhone.
 */
package com.quatalio.agentport.utils.fragment

import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import java.util.ArrayList
import com.quatalio.baselibrary.base.lifecycleActivity
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseCallMobileAdapter
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.AddContactWayRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.CallORLookPropertyTelBean
import com.quatalio.agentport.network.sproperty.requestbean.Comment
import com.quatalio.agentport.network.sproperty.requestbean.CommentStr
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyTelRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.SetContactWayInvalidRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 选择电话二次弹框
 */
fun newHouseCallMobileFragmentNewDialog(contactWayList: ArrayList<ContactWayResultBean?>): HouseCallMobileFragmentNew {
    // Unlike HouseCallMobileFragment, the list goes into the arguments Bundle as a Serializable
    // and is kept if the fragment is recreated. Property data and callbacks are not kept.
    val houseCallMobileFragmentNew = HouseCallMobileFragmentNew()
    val bundle = Bundle()
    bundle.putSerializable("contactWayList", contactWayList)
    houseCallMobileFragmentNew.arguments = bundle
    return houseCallMobileFragmentNew
}

class HouseCallMobileFragmentNew : DialogFragment() {
    fun setBean(bean: PropertyDetailResultBean.Data) {
        propertyBean = bean
    }

    fun dismissAll() {
        mdialog?.dismiss()
    }

    private var callPhone: CustomerCallMobileFragment.CallPhone? = null
    private var addFollow: HouseCallMobileFragment.AddFollow? = null
    private var callMobile: HouseCallMobileFragment.CallMobile? = null

    fun setCallPhone(callPhone: CustomerCallMobileFragment.CallPhone) {
        this.callPhone = callPhone
    }

    fun setAddFollow(addFollow: HouseCallMobileFragment.AddFollow) {
        this.addFollow = addFollow
    }

    fun setCallMobile(callMobile: HouseCallMobileFragment.CallMobile) {
        this.callMobile = callMobile
    }

    private var mdialog: Dialog? = null
    private var mRootView: View? = null
    /**
     * Nullable. The handlers read it through safe calls and treat a missing privilege as denied.
     */
    var propertyBean: PropertyDetailResultBean.Data? = null
    /**
     * Created with the fragment, so updateFragment can run before the dialog exists.
     * onCreateDialog later replaces those rows with the argument list.
     */
    val houseCallMobileAdapter = HouseCallMobileAdapter()
    var contactWayList: ArrayList<ContactWayResultBean> = ArrayList()


    /**
     * Replaces the rows shown; the contactWayList field is left unchanged.
     */
    fun updateFragment(contactWayList: ArrayList<ContactWayResultBean>) {
        houseCallMobileAdapter.setNewData(contactWayList)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A second call returns the dialog built the first time, so views, listeners and the tab
        // request are set up once per instance.
        if (mRootView != null) {
            return mdialog!!
        }

        // Read only on the first build; later calls return above and keep the first list.
        contactWayList =
            arguments?.getSerializable("contactWayList") as ArrayList<ContactWayResultBean>

        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        mRootView =
            LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_call_phone_new, null, false)

        val textViewSkill: TextView = mRootView!!.findViewById(R.id.textViewSkill)
        val layoutType: LinearLayout = mRootView!!.findViewById(R.id.layoutType)
        val layoutEmpty: LinearLayout = mRootView!!.findViewById(R.id.layoutEmpty)
        val imageEmpty: ImageView = mRootView!!.findViewById(R.id.imageEmpty)
        val textEmpty: TextView = mRootView!!.findViewById(R.id.textEmpty)
        val xTabLayout: XTabLayout = mRootView!!.findViewById(R.id.xTabLayout)

        // Each config entry's code is later matched against a tab tag to pick the text shown.
        val list = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CallSkill.key) as List<SystemTagConfigCameraSolid>
        var isAllNull = list.all { it.text.isNullOrEmpty() }
        // The text area is hidden when the config has no entries or every entry's text is null or
        // empty, for example two entries that both have empty text.
        if (list.isEmpty() || isAllNull) {
            layoutType.visibility = View.GONE
        }


        xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                for (i in list.indices) {
                    // Tab tags are the follow-type values set in httpGetAddFollowType. The first
                    // entry whose code equals the tag wins and the method returns; with no match,
                    // the view is left unchanged.
                    if (list[i].code == tab?.tag) {
                        // Each "<br>" becomes a line break, and the text scrolls back to the top
                        // for every newly selected tab.
                        textViewSkill.text = list[i].text.replace("<br>", "\n")
                        textViewSkill.scrollTo(textViewSkill.scrollX, 0)
                        if (list[i].text.isNullOrEmpty()) {
                            layoutEmpty.visibility = View.VISIBLE
                            textViewSkill.visibility = View.GONE
                            imageEmpty.setImageResource(R.mipmap.house_call_no_skill)
                            textEmpty.text = "未配置话术技巧"
                        } else {
                            layoutEmpty.visibility = View.GONE
                            textViewSkill.visibility = View.VISIBLE
                        }
                        return
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        })

        // Lets the text scroll inside its own bounds.
        textViewSkill.movementMethod = ScrollingMovementMethod.getInstance()

        val tvTitle = mRootView!!.findViewById<TextView>(com.quatalio.baselibrary.R.id.tv_title)
        tvTitle?.text = "打电话"

        val ivCancel = mRootView!!.findViewById<ImageView>(R.id.iv_cancel)
        ivCancel?.setOnClickListener { mdialog?.dismiss() }

        if (PermissionConsts.isFlag("fy-pro-addownertel")) {
            val layout = mRootView!!.findViewById<ConstraintLayout>(R.id.layoutAddContact)
            layout?.visibility = View.VISIBLE
        }

        // The listener is attached whether or not the entry is visible, and it checks the flag
        // again.
        val layout = mRootView!!.findViewById<ConstraintLayout>(R.id.layoutAddContact)
        layout?.setOnClickListener {
            // A second tap within 1000 ms is ignored.
            if (!AndUtils.singleClick(1000L)) return@setOnClickListener
            if (PermissionConsts.isFlag("fy-pro-addownertel")) {
                //新增联系方式权限控制

                val mSate = GetPropertyListPresenter.getMsgState()
                // A getMsgState() result of -1 gates on the property's addTel privilege, where a
                // missing privilege counts as denied. Any other value gates on the Edit permission
                // instead.
                if (mSate == -1) {
                    if (propertyBean?.privilege?.addTel == null || propertyBean?.privilege?.addTel?.value != 1) {
                        ToastUtils.showShort(propertyBean?.privilege?.addTel?.text)
                        return@setOnClickListener
                    }
                } else {
                    if (!PermissionConsts.isContainsToast(PropertyPermission.Edit.name)) {
                        return@setOnClickListener
                    }
                }


                // Without property data, the form gets city 0.
                val fragment = newHouseAddContactFragment("看房联系人", null, false, propertyBean?.cityID ?: 0, propertyBean?.systemTag.toStr())
                fragment.setBack(object : HouseAddContactFragment.DialogBack {
                    override fun onBack(ownerInfoBean: OwnerInfoBean, dialog: Dialog) {
                        val list = mutableListOf<AddContactWayRequestBean.ContactWay>()
                        list.add(
                            AddContactWayRequestBean.ContactWay(
                                ownerInfoBean.customerName,
                                ownerInfoBean.customerPhoneNum,
                                ownerInfoBean.customerRelation.value.toString(),
                                if (ownerInfoBean.policymaker) 1 else 0
                            )
                        )

                        val comment = Comment(ownerInfoBean.empName,
                            ownerInfoBean.empCode
                            ,ownerInfoBean.deptName
                            ,ownerInfoBean.deptCode
                            ,ownerInfoBean.remark)

                        // Double-encoded: the Comment JSON is wrapped in CommentStr and serialised
                        // again.
                        val commentStr = GsonUtils.toJson(CommentStr(GsonUtils.toJson(comment)))
                        val houseCode = propertyBean?.propertyCode.toString()
                        val dataPropertyCode = propertyBean?.dataPropertyCode.toString()
                        val isEditCreator = ownerInfoBean.isEditCreator
                        val httpParams = AddContactWayRequestBean(
                            houseCode,
                            dataPropertyCode,
                            list,isEditCreator,commentStr
                        ).toHttpParams()
                        val presenter = GetPropertyListPresenter()


                        presenter.httpAddContactWay(lifecycleActivity!!, httpParams) {
                            if (!it) return@httpAddContactWay

                            // After a successful add, a number that RegularUtil.isTel accepts gets
                            // an extra notice, then the owner refreshes and the form closes. A
                            // failed add returns early and leaves the form open.
                            if (RegularUtil.isTel(ownerInfoBean.customerPhoneNum)) {
                                ToastUtils.showShort("当号码为座机时，无法接收系统短信通知")
                            }

                            callMobile?.onRefresh()

                            dialog.dismiss()
                        }
                    }
                })
                fragment.show(childFragmentManager, "newHouseAddContactFragment")
            } else {
                ToastUtils.showShort("无权限操作")
            }
        }
        val rvResource = mRootView!!.findViewById<RecyclerView>(R.id.recyclerView)
        rvResource?.setHasFixedSize(true)
        rvResource?.layoutManager = LinearLayoutManager(lifecycleActivity)
        val divider =
            DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(0.5f))
        divider.setDrawFirstDividerTop(true)
        rvResource?.addItemDecoration(divider)
        houseCallMobileAdapter.setNewData(contactWayList)
        rvResource?.adapter = houseCallMobileAdapter
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.window
        window!!.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        houseCallMobileAdapter.setOnItemChildClickListener { adapter, view, position ->

            var callType = 0

            // callType is the selected tab's tag parsed with toIntNumNull. Tabs are added
            // unselected and may still be loading, so it stays 0 until the user picks a tab.
            for (i in 0 until xTabLayout.tabCount) {
                if (xTabLayout.getTabAt(i)?.isSelected!!) {
                    val tag = xTabLayout.getTabAt(i)?.tag
                    callType = tag?.toString().toIntNumNull()
                }
            }

            val bean = houseCallMobileAdapter.data[position] as ContactWayResultBean
            // Built on every child click, before the single-click guard, with the callType found
            // above.
            val parmas = CallUpRequestBean(
                AndCommonUtils.getEmpInfoBean().mobile// 我方号码
                , bean.encryptTel// 对方号码
                , ConfigConsts.CallModule.House.callModule
                , ConfigConsts.CallEnter.HouseDetail.callEnter
                , callType
                , propertyBean?.propertyCode.toString().toStr()
                , propertyBean?.private.toMInt()
                , propertyBean?.propertyCode.toString()
                , propertyBean?.trade.toMInt()
                , bean.name
                , propertyBean?.buildingCode.toMInt()
                , propertyBean?.buildingName.toStr()
            )

            // Taps less than 1000 ms apart are dropped for all three buttons.
            if (!AndUtils.singleClick(1000L)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.imageCall -> {
                    // The call button disables itself so a repeated tap returns here. It is
                    // enabled again inside the permission callback, in the missing-flag branch,
                    // and by httpLookPropertyTel.
                    if (!view.isClickable) return@setOnItemChildClickListener
                    view.isClickable = false
                    val lookPropertyTel = LookPropertyTelRequestBean(
                        propertyBean?.propertyCode.toString(),
                        bean.encryptTel,
                        "0",
                        "0",
                        propertyBean?.status.toString(),
                        "1",
                        propertyBean?.systemTag.toStr(),
                        null,
                        callType.toString()
                    )

                    if (PermissionConsts.isFlag("fy-pro-calltel")) {
                        PermissionConsts.isContainsToast(PropertyPermission.Call.name) {
                            view.isClickable = true
                            // A missing callTel privilege counts as denied; its text is shown only
                            // when present.
                            if (propertyBean?.privilege?.callTel == null || propertyBean?.privilege?.callTel?.value != 1) {
                                propertyBean?.privilege?.callTel?.text?.also { it1 -> showTipDialog(it1) }
                                return@isContainsToast
                            }
                            // Follow type 0 is used for calls and 1 for reveals. The look-up runs
                            // only when httpGetForceWriteFollow calls back with no forced
                            // follow-up.
                            httpGetForceWriteFollow(0) {
                                httpLookPropertyTel(lookPropertyTel, parmas, position, view)
                            }
                        }
                    } else {
                        showTipDialog("无权限操作")
                        view.isClickable = true
                        return@setOnItemChildClickListener
                    }

                }
                R.id.imageDelete -> {
                    // Marking needs two checks in order: the fy-pro-cancelsigntel flag for rows
                    // with isValid 0, then a signTel privilege equal to 1 for every row.
                    if (bean.isValid == 0 && !PermissionConsts.isFlag("fy-pro-cancelsigntel")) {
                        showTipDialog("无权限操作")
                        return@setOnItemChildClickListener
                    }
                    if (propertyBean?.privilege?.signTel == null || propertyBean?.privilege?.signTel?.value != 1) {
                        propertyBean?.privilege?.signTel?.text?.also { it1 -> showTipDialog(it1) }
                        return@setOnItemChildClickListener
                    }

                    val isValidText = if (bean.isValid == 1) {
                        "无效"
                    } else {
                        "有效"
                    }

                    // Unlike HouseCallMobileFragment, only rows with isValid 0 are blocked on an
                    // isTaoBao 1 property; rows with isValid 1 can still be marked.
                    if (propertyBean?.isTaoBao == 1 && bean.isValid == 0) {
                        showTipDialog("商机池房源,无法标记$isValidText")
                        return@setOnItemChildClickListener
                    }

                    DialogUtils.showNormalDialog(
                        lifecycleActivity,
                        "是否标记$isValidText",
                        "是否将 ${bean.name} 标记为${isValidText}联系方式",
                        "取消",
                        "确定",
                        null
                    ) { _, dialog ->
                        dialog.dismiss()
                        val progressDialog = BaseIProgressDialog(lifecycleActivity)

                        // Reads the row by position again when the user confirms and sends its
                        // current isValid as it is.
                        val setContactWayInvalidRequestBean =
                            SetContactWayInvalidRequestBean(
                                propertyBean?.propertyCode.toString(),
                                houseCallMobileAdapter.data[position].contactWayCode.toString(),
                                houseCallMobileAdapter.data[position].encryptTel,
                                houseCallMobileAdapter.data[position].isValid
                            )
                        // onSuccessTwo shows the server message and asks the owner to refresh.
                        // onSuccessNotTwo only shows the message.
                        HttpSProperty.httpSetPropertyContactInvalid(object :
                            BaseProgressCallBack<String>(progressDialog) {
                            override fun onSuccessTwo(t: String) {
                                super.onSuccessTwo(t)
                                val baseBean = GsonUtils.toBean(t, BaseBean::class.java)
                                showTipDialog(baseBean.msg)
                                callMobile?.onRefresh()
                            }

                            override fun onSuccessNotTwo(t: String) {
                                super.onSuccessNotTwo(t)
                                val baseBean = GsonUtils.toBean(t, BaseBean::class.java)
                                showTipDialog(baseBean.msg)
                            }
                        }, setContactWayInvalidRequestBean.toHttpParams())

                    }
                }

                R.id.imageSee -> {
                    // A number already shown is hidden locally with no request. Otherwise the
                    // reveal passes the same three kinds of gate as a call, using the looktel
                    // flag, the SeeTel permission and the lookTel privilege.
                    if ((houseCallMobileAdapter.data[position] as ContactWayResultBean).showMobile) {
                        (houseCallMobileAdapter.data[position] as ContactWayResultBean).showMobile = false
                        houseCallMobileAdapter.notifyItemChanged(position)

                    } else {
                        val lookPropertyTel = LookPropertyTelRequestBean(
                            propertyBean?.propertyCode.toString(),
                            bean.encryptTel,
                            "0",
                            "1",
                            propertyBean?.status.toString(),
                            "1",
                            propertyBean?.systemTag.toStr(),
                            null,
                            callType.toString()
                        )


                        if (PermissionConsts.isFlag("fy-pro-looktel")) {
                            PermissionConsts.isContainsToast(PropertyPermission.SeeTel.name) {
                                if (propertyBean?.privilege?.lookTel == null || propertyBean?.privilege?.lookTel?.value != 1) {
                                    propertyBean?.privilege?.lookTel?.text?.also { showTipDialog(it) }
                                } else {
                                    httpGetForceWriteFollow(1) {
                                        httpLookPropertyTel(lookPropertyTel, parmas, position)
                                    }
                                }

                            }
                        } else {
                            showTipDialog("无权限操作")
                        }
                    }
                }
            }
        }


        // The tabs are requested after the dialog is built and appear when the response arrives.
        httpGetAddFollowType(xTabLayout)
        return mdialog!!
    }

    /**
     * Asks the server whether follow-ups must be written before going on. A null result stops the
     * chain, a missing or empty list runs nextCallBack, and a non-empty list opens one forced
     * follow-up screen per item without running nextCallBack.
     */
    @SuppressLint("RestrictedApi")
    private fun httpGetForceWriteFollow(followType: Int, nextCallBack: () -> Unit) {
        val propertyExplorationPresenter = PropertyExplorationPresenter()
        propertyExplorationPresenter.httpGetForceWriteFollow(
            ActivityUtils.getTopActivity(),
            1,
            propertyBean?.propertyCode.toMInt(),
            followType,
            propertyBean?.systemTag.toStr()
        ) {
            if (it == null) {
                return@httpGetForceWriteFollow
            }
            if (it.data == null || it.data.size == 0) {
                //不需要强制写跟进
                nextCallBack()
                return@httpGetForceWriteFollow
            }
            var overlayFlag = 13
            // Items are opened from last to first. With three items, positions 2, 1 and 0 get
            // overlay flags 13, 400 and 400, and only position 0 passes true for the position == 0
            // argument.
            for (position in (it.data.size-1) downTo 0) {
                var item = it.data[position]
                var businessType = 0
                // Any businessType other than 1 is sent as 0.
                if (item.businessType == 1)
                    businessType = 1
                newCustomerCoerceAddFollowInstance(
                    ActivityUtils.getTopActivity(),
                    businessType,
                    item.objCode.toString(),
                    overlayFlag,
                    null,
                    item.followPurpose,
                    item.forceCode,
                    item.type.followType(),
                    item.getCallFollowCode(),
                    item.createDate,
                    position == 0,
                    item.type.followModify()
                )
                overlayFlag = 400
            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides every revealed number on dismiss and redraws only the rows that changed, so the
        // numbers start hidden if the dialog is shown again.
        for (i in houseCallMobileAdapter.data.indices) {
            if ((houseCallMobileAdapter.data[i] as ContactWayResultBean).showMobile) {
                (houseCallMobileAdapter.data[i] as ContactWayResultBean).showMobile = false
                houseCallMobileAdapter.notifyItemChanged(i)
            }
        }

    }

    /**
     * Only options whose value is 1 add tabs. Each sub-option's text becomes the label and its
     * value the tag, added unselected and appended to any existing tabs.
     */
    fun httpGetAddFollowType(xTabLayout: XTabLayout) {
        val getPropertyListPresenter = GetPropertyListPresenter()
        getPropertyListPresenter.httpAddProFollowListOptions {
            for (item in it) {
                if (item.value == 1) {
                    for (i in item.subParam) {
                        xTabLayout.addTab(
                            xTabLayout.newTab().setText(i.text).setTag(i.value), false
                        )
                    }
                }
            }

        }
    }

    fun httpLookPropertyTel(
        bean: LookPropertyTelRequestBean, callUpRequestBean: CallUpRequestBean, position: Int,
        view: View? = null
    ) {
        val progress = BaseIProgressDialog(lifecycleActivity)
        HttpSProperty.httpCallORLookPropertyTel(object :
            BaseProgressCallBack<String>(progress) {
            override fun onSuccessTwo(t: String) {
                super.onSuccessTwo(t)
                val baseBean = GsonUtils.toBean(t, CallORLookPropertyTelBean::class.java)
                // Type "1" stores the returned number on the row, shows it, and passes it to
                // AddFollow with the call type and the force-follow fields. Any other Type starts
                // the call through CallUpPresenter instead.
                if (bean.Type == "1") {
                    (houseCallMobileAdapter.data[position] as ContactWayResultBean).mobile =
                        baseBean.data.tel
                    (houseCallMobileAdapter.data[position] as ContactWayResultBean).showMobile =
                        true
                    houseCallMobileAdapter.notifyItemChanged(position)
                    addFollow?.lookPhone(
                        baseBean.data.tel,
                        callUpRequestBean.CallType,
                        baseBean.data.forceWriteFollow,
                        baseBean.data.isOpenForceWriteFollow
                    )
                } else {
                    val userLogPresenter = CallUpPresenter()
                    // Result types 1 and 3 pass the number to CallPhone only when it is non-empty,
                    // type 2 passes "-1", and other types call nothing. In every case a passed
                    // view is enabled again one second later.
                    userLogPresenter.httpCallUp(
                        lifecycleActivity!!,
                        callUpRequestBean.toHttpParams(),
                    ) { mobile, type ->
                        when (type) {
                            1 -> {
                                if (!mobile.isEmpty()) {
                                    callPhone?.onCall(mobile, callUpRequestBean.CallType)
                                }

                            }
                            3 -> {
                                if (!mobile.isEmpty()) {
                                    callPhone?.onCall(mobile, callUpRequestBean.CallType)
                                }
                            }
                            2 -> {
                                callPhone?.onCall("-1", callUpRequestBean.CallType)
                            }
                        }
                        if (view != null) {
                            // 延迟一秒后恢复可点击，防止重复请求
                            Handler().postDelayed({ view.isClickable = true }, 1000)
                        }
                    }
                }

            }

            // The server message is shown in a timed tip dialog, and a passed view is enabled
            // again at once, with no one-second delay.
            override fun onSuccessNotTwo(t: String) {
                super.onSuccessNotTwo(t)
                val baseBean = GsonUtils.toBean(t, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(
                    lifecycleActivity!!,
                    baseBean.msg,
                    0,
                    false,
                    2000
                )
                view?.isClickable = true
            }
        }, bean.toHttpParams())
    }

}
