/*
 * A bottom dialog for adding or editing a property contact: name, phone, relation and a
 * decision-maker switch, plus an optional request to change the listing creator with a reason.
 * onCreate starts the async load of the department-employee list, but only when neither adding nor
 * editing. onCreateDialog inflates and wires the form and loads the relation options from a cached
 * JSON string or the network. The submit button validates the form and hands an OwnerInfoBean and
 * the open Dialog to the DialogBack given through setBack. Picks made in child dialogs (relation,
 * department, employee) are kept in fields and in a ParameterBean captured by the listeners.
 */
package com.quatalio.agentport.house.fragment

import com.quatalio.agentport.customer.bean.OwnerInfoBean
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.AndPhoneUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.baselibrary.base.lifecycleActivity
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Forwards every value to the secondary constructor; isAddHouse defaults to false here, while the
 * constructor requires it.
 */
fun newHouseAddContactFragment(
    bottom: String,
    custInfoBean: OwnerInfoBean?,
    isAddHouse: Boolean = false,
    cityID: Int = 0,
    systemTag: String = "",
    isEdit: Boolean = false
): HouseAddContactFragment {
    return HouseAddContactFragment(bottom, custInfoBean, isAddHouse, cityID, systemTag, isEdit)
}


/**
 * 类描述：房源联系人模块
 * Its callback can't be kept in a Bundle, so a dialog the system recreates is dismissed at once.
 */
class HouseAddContactFragment() : DialogFragment() {
    /**
     * Held only in fields, not in arguments, so these values exist only on the instance built by
     * the factory.
     */
    private var bottom: String = ""
    private var custInfoBean: OwnerInfoBean? = null
    /**
     * isAddHouse and isEdit together gate the change-creator feature: it is offered only when both
     * are false.
     */
    var isAddHouse: Boolean = false
    var cityID: Int = 0
    var systemTag: String = ""
    var isEdit: Boolean = false

    constructor(
        bottom: String,
        custInfoBean: OwnerInfoBean?,
        isAddHouse: Boolean,
        cityID: Int = 0,
        systemTag: String = "",
        isEdit: Boolean = false
    ) : this() {
        this.bottom = bottom
        this.custInfoBean = custInfoBean
        this.isAddHouse = isAddHouse
        this.cityID = cityID
        this.systemTag = systemTag
        this.isEdit = isEdit
    }
    /**
     * Assigned only when the async employee list comes back non-null, so every use first checks
     * isInitialized.
     */
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment
    /**
     * Receives the filled bean on submit; if it was never set, submit validates and then does
     * nothing.
     */
    private var dialogBack: DialogBack? = null
    /**
     * Inflated in onCreateDialog; the creator pick and onActivityResult write into it, so both
     * depend on the dialog having been created.
     */
    lateinit var mRootView: View
    private val baseAdapter = BaseAreaAdapter()
    /**
     * Department and employee chosen in the creator list; they stay empty strings and are sent
     * that way when no change is picked.
     */
    var deptCode: String = ""
    var deptName: String = ""
    var empCode: String = ""
    var empName: String = ""

    fun setBack(dialogBack: DialogBack) {
        this.dialogBack = dialogBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog before dismiss keeps the restored instance from building or
        // showing a dialog, and the return skips the employee-list request.
        if (savedInstanceState != null) { showsDialog = false; dismiss(); return }
        initDeptEmployeeListFragment()
    }

    private fun initDeptEmployeeListFragment() {
        //非新增、非编辑时才加载变更建盘人的部门员工列表
        if (!isAddHouse && !isEdit) {
            // The submit listener below runs only after the user picks from the shown list, by
            // which time mRootView already exists.
            GetDeptEmployeeListPresenter().httpGetDeptEmployeeList(
                cityID, systemTag, 0, 1
            ) { list ->
                if (list != null) {
                    deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
                        null,
                        list,
                    ).apply {
                        setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
                            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                                deptCode = baseOptionBean.value
                                deptName = baseOptionBean.text
                                // Takes the first employee of the chosen department, so subParam
                                // must hold at least one entry.
                                empCode = baseOptionBean.subParam[0].value
                                empName = baseOptionBean.subParam[0].text
                                // This label's text is also what submit checks; an empty label
                                // means no creator was chosen.
                                mRootView.findViewById<TextView>(R.id.tvChange).text = "${baseOptionBean.text}-${baseOptionBean.subParam[0].text}"
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs an attached activity; without one dialog stays null and the dialog!! at the end
        // throws.
        val dialog = lifecycleActivity?.run {
            Dialog(this, R.style.DialogStyle)
        }
        val mLayoutInflater = LayoutInflater.from(lifecycleActivity)
        mRootView = mLayoutInflater.inflate(R.layout.add_customer_dialog, null, false)
        //判断展示开关
        if (!isAddHouse && !isEdit) {
            // The row appears only if the permission check runs its callback; otherwise llCheck
            // keeps the visibility set in the layout.
            PermissionConsts.isFlagNext("fy-pro-changejp") {
                mRootView.findViewById<LinearLayout>(R.id.llCheck).isVisible = true
            }
        }
        //点击更改接盘人
        mRootView.findViewById<LinearLayout>(R.id.llCheck).setOnClickListener {
            // toggle flips the box, and the changeVersion group follows its new state.
            mRootView.findViewById<CheckedTextView>(R.id.ctvCheck).apply {
                toggle()
                if (isChecked) {
                    mRootView.findViewById<Group>(R.id.changeVersion).isVisible = true
                } else {
                    mRootView.findViewById<Group>(R.id.changeVersion).isVisible = false
                }
            }
        }

        mRootView.findViewById<ConstraintLayout>(R.id.clChange).setOnClickListener {
            // Ignores the tap while the list is loading, after a failed load, or in add/edit mode
            // where it is never requested.
            if (::deptEmployeeListFragment.isInitialized) {
                deptEmployeeListFragment.showDialog("变更建盘人", childFragmentManager)
            }
        }
        val custInfoBean = this.custInfoBean
        // The 11-character limit applies only to a new contact or to one with an empty encryptTel.
        if (custInfoBean == null || custInfoBean.encryptTel.isEmpty()) {
            mRootView.findViewById<EditText>(R.id.etPhoneNun).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        }
        AndUtils.setEditTextInhibitInputSpeChat(mRootView.findViewById<EditText>(R.id.etName))
        mRootView.findViewById<TextView>(R.id.tvLookHouse).text = "看房联系人"
        // One mutable ParameterBean shared by the relation picker and submit: showRelationDialog
        // writes into the object it is given, and the closures read the variable at tap time, so
        // submit sees the latest pick. For a non-custom bean it is replaced by that bean's
        // relation first.
        var customerRelation = ParameterBean()
        if (custInfoBean != null) {
            // A positive contactWayCode locks the phone: no phone-book button, no focus, and no
            // relation listener either.
            if (custInfoBean.contactWayCode > 0) {
                mRootView.findViewById<ImageView>(R.id.ivPhoneBook).isVisible = false
                mRootView.findViewById<EditText>(R.id.etPhoneNun).isFocusable = false
                mRootView.findViewById<EditText>(R.id.etPhoneNun).isFocusableInTouchMode = false
            } else {
                mRootView.findViewById<ConstraintLayout>(R.id.clRelation).setOnClickListener {
                    showRelationDialog(customerRelation)
                }
            }
            // A custom bean leaves the fields blank; any other bean prefills name, phone, relation
            // and the switch.
            if (!custInfoBean.isCustom) {
                mRootView.findViewById<EditText>(R.id.etName).setText(custInfoBean.customerName)
                mRootView.findViewById<EditText>(R.id.etPhoneNun).setText(custInfoBean.customerPhoneNum)
                mRootView.findViewById<TextView>(R.id.tvRelation).text = custInfoBean.customerRelation.text
                mRootView.findViewById<SwitchCompat>(R.id.switchPolicymaker).isChecked = custInfoBean.policymaker
                customerRelation = custInfoBean.customerRelation
            }
        } else {
            mRootView.findViewById<ConstraintLayout>(R.id.clRelation).setOnClickListener {
                showRelationDialog(customerRelation)
            }
        }
        mRootView.findViewById<ImageView>(R.id.ivPhoneBook).setOnClickListener {
            selectContact()
        }
        mRootView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog?.dismiss()
        }
        mRootView.findViewById<EditText>(R.id.etApplyMan).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Shows the current length over 200, e.g. 35 characters gives 35/200.
                val textCont = "${p0?.length}/200"
                mRootView.findViewById<TextView>(R.id.tvTextCount).text = textCont
            }
        })
        mRootView.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val bean = OwnerInfoBean()
            bean.customerName = mRootView.findViewById<EditText>(R.id.etName).text.toString().trim()
            bean.customerPhoneNum = mRootView.findViewById<EditText>(R.id.etPhoneNun).text.toString().trim()
            bean.customerRelation = customerRelation
            // Carries the incoming contactWayCode over so a locked contact keeps it; a new contact
            // sends 0.
            bean.contactWayCode = custInfoBean?.contactWayCode ?: 0
            bean.policymaker = mRootView.findViewById<SwitchCompat>(R.id.switchPolicymaker).isChecked
            bean.deptCode = deptCode
            bean.deptName = deptName
            bean.empCode = empCode
            bean.empName = empName
            bean.remark = mRootView.findViewById<EditText>(R.id.etApplyMan).text.toString()
            // 1 when the change-creator box is ticked, else 0.
            bean.isEditCreator = if (mRootView.findViewById<CheckedTextView>(R.id.ctvCheck).isChecked) {
                1
            } else {
                0
            }
            if (StringUtils.isEmpty(bean.customerName)) {
                ToastUtils.showShort("请完善姓名")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(bean.customerPhoneNum)) {
                ToastUtils.showShort("请完善电话")
                return@setOnClickListener
            }
            // Relation is validated through the label text, not through customerRelation.
            if (StringUtils.isEmpty(mRootView.findViewById<TextView>(R.id.tvRelation).text)) {
                ToastUtils.showShort("请选择关系")
                return@setOnClickListener
            }
            // -------------校验变更建盘人
            if (mRootView.findViewById<CheckedTextView>(R.id.ctvCheck).isChecked) {
                if (mRootView.findViewById<TextView>(R.id.tvChange).text.isBlank()) {
                    ToastUtils.showShort("请选择建盘人")
                    return@setOnClickListener
                }
                if (mRootView.findViewById<EditText>(R.id.etApplyMan).text.isBlank()) {
                    ToastUtils.showShort("请输入申请理由")
                    return@setOnClickListener
                }
            }

            // Submit does not close the dialog; it passes the Dialog to the callback along with
            // the bean.
            dialog?.also {
                dialogBack?.onBack(bean, it)
            }
        }
        dialog?.setContentView(mRootView)
        dialog?.setCanceledOnTouchOutside(true)
        // Anchored at the bottom and stretched to the full screen width.
        dialog?.window!!.apply {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
            }
        }
        // Loads the relation options on each dialog creation, from cache when present.
        httpGetAddPropertyOptions()
        return dialog!!
    }

    /**
     * Writes the pick into the passed object in place and updates the label; the pick must be
     * non-null and its value must parse as an Int.
     */
    private fun showRelationDialog(customerRelation: ParameterBean) {
        DialogUtils.showBottomDailog(lifecycleActivity, "关系", baseAdapter) {
            customerRelation.text = it?.text
            customerRelation.value = it?.value!!.toInt()
            mRootView.findViewById<TextView>(R.id.tvRelation).text = customerRelation.text
        }
    }

    private fun selectContact() {
        // Asks for READ_CONTACTS first; the picker starts only when that is granted and some app
        // can handle ACTION_PICK for phone entries. The result comes back under request code 1000.
        AndNewUtils.GetPermission(lifecycleActivity!! as Activity, arrayOf(Manifest.permission.READ_CONTACTS)) {
            if (it) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                if (lifecycleActivity?.packageManager?.let { it1 -> intent.resolveActivity(it1) } != null) {
                    startActivityForResult(intent, 1000)
                }
            } else {
                ToastUtils.showShort("未获取到权限")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Entry 0 of the contact lookup fills the name and entry 1 the phone; spaces are
            // stripped from both and the phone also goes through NumFilter.
            mRootView.findViewById<EditText>(R.id.etName).setText(AndPhoneUtils.getContacts(data?.data)[0].replace(" ", ""))
            val phone = RegularUtil.NumFilter(AndPhoneUtils.getContacts(data?.data)[1].replace(" ", ""))
            mRootView.findViewById<EditText>(R.id.etPhoneNun).setText(phone)
        }
    }

    /**
     * Submit callback; gets the built bean and the still-open dialog.
     */
    interface DialogBack {
        fun onBack(bean: OwnerInfoBean, dialog: Dialog)
    }

    /**
     * Relation options pulled from the options JSON; this same list object is handed to
     * baseAdapter.
     */
    private val listRelation = mutableListOf<BaseOptionBean>()

    private fun httpGetAddPropertyOptions() {
        // The options JSON is stored under a fixed key with no expiry here, so once cached, later
        // dialogs never call the network for it.
        val cacheConsts = SPUtils.getInstance().getString("cache_consts_house_add_params")
        if (StringUtils.isEmpty(cacheConsts)) {
            HttpSProperty.httpGetAddPropertyOptions(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    SPUtils.getInstance().put("cache_consts_house_add_params", result)
                    initData(result)
                }
            })
        } else {
            initData(cacheConsts)
        }
    }

    /**
     * Parses the options, keeps only the subParam entries of the group whose value equals the
     * Relation constant, and feeds them to the relation picker. Clearing first keeps repeated
     * calls from adding duplicates.
     */
    fun initData(result: String) {
        val bean: BaseOptionBeanListResultBean = GsonUtils.toBean(result, BaseOptionBeanListResultBean::class.java)
        //联系关系
        listRelation.clear()
        for (i in bean.data.indices) {
            if (bean.data[i].value == ConfigConsts.AddHouseParams.Relation.value) {
                listRelation.addAll(bean.data[i].subParam)
            }
        }
        baseAdapter.setNewData(listRelation)
    }
}
