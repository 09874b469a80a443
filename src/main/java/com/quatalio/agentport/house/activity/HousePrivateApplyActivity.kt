/*
 * Handles a request to change a property's private or sealed status: it loads the allowed status
 * options, reasons and earlier sealing requests for the property, and lets the user pick one
 * option. Each option shows a different input, which is free text, a reason chosen from a bottom
 * dialog, or a reason plus an end date. On submit, changeStatus rebuilds privateApplyBean from the
 * selected option and sends it. The response's next step is stored and a department picker is
 * opened. When a person is picked, onActivityResult adds the auditor and sends the same bean
 * again.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.house.adapter.FBuildingAdapter
import com.quatalio.agentport.house.adapter.HouseDataPropertyStatusAdapter
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.PrivateApplyBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.ApplyPrivateOptionsResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_house_private.*
import java.util.Date

/**
 * Starts HousePrivateApplyActivity for a result, passing the property under the
 * "HouseDetailJumpBean" key read in initVariables.
 */
fun newHousePrivateApplyInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HousePrivateApplyActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

class HousePrivateApplyActivity : BaseAndActivity() {

    private lateinit var houseBean: PropertyDetailResultBean.Data
    /**
     * Filled only by the options request callback; changeStatus and OnItem read it, so they must
     * not run before that response arrives.
     */
    private lateinit var privateBuildingData: ApplyPrivateOptionsResultBean.Data
    var privateApplyBean = PrivateApplyBean()
    private val baseAdapter = HouseDataPropertyStatusAdapter()
    private val mFBuildingAdapter = FBuildingAdapter()
    private val baseReasonAdapter = BaseAreaAdapter()
    /**
     * Rebuilt on every changeStatus call together with code, then serialized into
     * privateApplyBean.Comment.
     */
    private lateinit var conment: PrivateApplyBean.CommentBean
    private var code: Int = 0
    private var startDate = Date()
    var endDate: Date = Date()
    /**
     * Request code for the department picker and the value onActivityResult compares against; it
     * stays 0.
     */
    var JumpWebCode = 0

    override fun getLayoutId() = R.layout.activity_house_private

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("私特封盘申请")
        setLeftImageGone(false)
        setLeftTextGone(true)
        // The cast is to a non-null type, so launching without the extra throws here.
        houseBean = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        textNo.text = AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name
        textPerson.text = AndTimeUtils.getFormatTime(Date())
        recycleView.setHasFixedSize(true)
        // Status options are laid out horizontally; the history list below uses orientation 1,
        // which is vertical.
        recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleView.adapter = baseAdapter
        historyF.setHasFixedSize(true)
        historyF.layoutManager = LinearLayoutManager(this, 1, false)
        historyF.adapter = mFBuildingAdapter
        // A tap only switches the selected option and its inputs; the request body is built later,
        // at submit.
        baseAdapter.setOnItemClickListener { adapter, view, position -> OnItem(position) }
        // The options request is keyed by the property's current private value, trade and
        // propertyCode; everything below depends on its answer.
        GetPropertyListPresenter().httpGetApplyPrivateOptions(this, houseBean.private.toString(), houseBean.trade, houseBean.propertyCode) {
            privateBuildingData = it
            textName.text = it.address
            // The first option is selected by default so the input layout and the bean match it;
            // with no options the status adapter stays empty.
            if (it.private.isNotEmpty()) {
                baseAdapter.position = 0
                baseAdapter.setNewData(it.private)
                OnItem(0)
                changeStatus()
            }
            // The reason list is cleared before refilling so a repeated response does not
            // duplicate entries; each reason becomes an unselected option.
            list.clear()
            if (it.reason.size > 0) {
                for (i in 0 until it.reason.size) {
                    list.add(BaseOptionBean(mutableListOf(), it.reason[i], "", false))
                }
            }
            rotarylist = rotarylist
            if (it.rotaryReason.size > 0) {
                for (i in 0 until it.rotaryReason.size) {
                    rotarylist.add(BaseOptionBean(mutableListOf(), it.rotaryReason[i], "", false))
                }
            }
            // The history section and its separator are shown only when earlier requests exist;
            // their data is also sent with option "3".
            if (it.applyPrivateList.size != 0) {
                //历史封盘申请
                view3.visibility = View.VISIBLE
                sq_history.visibility = View.VISIBLE
                mFBuildingAdapter.setNewData(it.applyPrivateList)
            }
        }
        layoutReason.addClickListener {
            // Clears the highlighted reason each time before the dialog opens, so the last choice
            // is not shown as selected.
            baseReasonAdapter.position = -1
            baseReasonAdapter.notifyDataSetChanged()
            DialogUtils.showBottomDailog(this, "申请原因", baseReasonAdapter) {
                textReason.text = it.text
            }
        }
        layout.addClickListener {
            // endDate is passed back into the picker on each open and replaced on selection, and
            // the label shows it as yyyy-MM-dd.
            AndTimeUtils.showTimePickerDialog(this, booleanArrayOf(true, true, true, false, false, false), endDate, Date(), null,
                    "结束时间", object : TimePickerCallBack {

                override fun onSelected(date: Date) {
                    endDate = date
                    textEndTime.text = AndTimeUtils.getFormatTime(date, "yyyy-MM-dd")
                }
            })
        }
        buttonSubmit.addClickListener {
            // The adapter is filled only by the options callback, so an empty list means no option
            // to submit yet and stops the request.
            if (baseAdapter.data.size <= 0) {
                ToastUtils.showShort("请选择变更类型")
                return@addClickListener
            }
            // changeStatus with showToast true can refuse the submit, for example when the free
            // text is shorter than the required count.
            if (changeStatus(true)) {
                GetPropertyListPresenter().httpApplyPrivate(this, privateApplyBean.toHttpParams()) {
                    // The next flow step is kept on the bean that changeStatus just built, so
                    // onActivityResult resends it with that step.
                    privateApplyBean.NextStepID = it.data.nextStepID
                    newHouseSearchFlowDeptInstance(this, it, JumpWebCode)
                }
            }
        }
    }

    /**
     * Builds the request body for the selected option and returns false only when option "1" fails
     * the minimum-length check with toasts on.
     */
    fun changeStatus(showToast: Boolean = false): Boolean {
        privateApplyBean = PrivateApplyBean()
        // The comment always carries propertyCode, the selected option value and trade; fields
        // that only some options use are set below.
        conment = PrivateApplyBean.CommentBean(houseBean.propertyCode.toString(), (baseAdapter.data[baseAdapter.position] as BaseOptionBean).value, houseBean.trade)
        // Each option value picks its approval code; a value other than "0" to "3" leaves code as
        // it was from the previous call.
        when ((baseAdapter.data[baseAdapter.position] as BaseOptionBean).value) {
            "0" -> {
                code = ConfigConsts.ApprovalCode.GongStatus.code
            }
            "1" -> {
                code = ConfigConsts.ApprovalCode.SiStatus.code
                val toString = editText.text.toString()
                conment.Reason = toString
                if (showToast) {
                    // A required count of 0 turns the check off; with a count of 10, a 6-character
                    // reason shows the toast and returns false.
                    if (privateBuildingData.privateApplyWordCount != 0) {
                        if (toString.length < privateBuildingData.privateApplyWordCount) {
                            ToastUtils.showShort("请至少输入${privateBuildingData.privateApplyWordCount}字")
                            return false
                        }
                    }
                }
            }
            "2" -> {
                code = ConfigConsts.ApprovalCode.TeStatus.code
                conment.Reason = textReason.text.toString()
            }
            "3" -> {
                code = ConfigConsts.ApprovalCode.FengStatus.code
                conment.Reason = textReason.text.toString()
                conment.StartDate = AndTimeUtils.getFormatTime(Date(), "yyyy-MM-dd")
                conment.EndDate = textEndTime.text.toString()
                // Option "3" starts today, ends on the date typed in the label, and sends the
                // loaded history list as JSON.
                conment.ApplyPrivateList = GsonUtils.toJson(mFBuildingAdapter.data)
            }
        }
        // The comment is nested as a JSON string inside the outer bean next to the approval code.
        privateApplyBean.Comment = GsonUtils.toJson(conment)
        privateApplyBean.Code = code
        return true
    }

    /**
     * Reason choices for options "2" and "3", filled in the options callback and handed to the
     * bottom dialog by OnItem.
     */
    var list = mutableListOf<BaseOptionBean>()
    var rotarylist = mutableListOf<BaseOptionBean>()
    /**
     * Guards against adding a second text watcher each time option "1" is picked again.
     */
    private var editWatcherAdded = false

    /**
     * Marks the option at position as selected, clears earlier entries, and shows only the inputs
     * that this option uses.
     */
    fun OnItem(position: Int) {
        baseAdapter.position = position
        baseAdapter.notifyDataSetChanged()

        when ((baseAdapter.data[position] as BaseOptionBean).value) {
            "0" -> {
                textEndTime.text = ""
                textReason.text = ""
                layoutReason.visibility = View.GONE
                layoutTime.visibility = View.GONE
                editGroup.visibility = View.GONE
                textReasonTips.visibility = View.INVISIBLE
            }
            "1" -> {
                textReason.text = ""
                textEndTime.text = ""
                layoutReason.visibility = View.GONE
                layoutTime.visibility = View.GONE
                // The free-text group is made visible in a posted runnable rather than directly,
                // unlike the other options.
                editGroup.post {
                    editGroup.visibility = View.VISIBLE
                }

                // The hint appears only when a minimum length is set; otherwise its text is
                // cleared but its visibility is left unchanged.
                if (privateBuildingData.privateApplyWordCount != 0) {
                    textReasonTips.visibility = View.VISIBLE
                } else {
                    textReasonTips.text = ""
                }
                if (!editWatcherAdded) {
                editWatcherAdded = true
                editText.addTextChangedListener(object : BaseTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        // A text that is just one space is emptied, which calls this watcher again
                        // with the new empty text.
                        if (editText.text.toString() == " ") {
                            editText.setText("")
                        }
                        textNowSize.text = editText.text.toString().length.toString()
                        // The counter updates on every change, and the toast appears once the
                        // length reaches 200 or more.
                        if (editText.text.toString().length >= 200) {
                            ToastUtils.showShort("最多输入200字")
                        }
                    }
                })
                }
            }
            "2" -> {
                textReason.text = ""
                textEndTime.text = ""
                layoutReason.visibility = View.VISIBLE
                layoutTime.visibility = View.GONE
                editGroup.visibility = View.GONE
                textReasonTips.visibility = View.INVISIBLE
                // Option "2" offers the general reasons; option "3" below offers rotarylist
                // instead.
                baseReasonAdapter.setNewData(list)
            }
            "3" -> {
                textReason.text = ""
                textEndTime.text = ""
                layoutReason.visibility = View.VISIBLE
                layoutTime.visibility = View.VISIBLE
                editGroup.visibility = View.GONE
                textReasonTips.visibility = View.INVISIBLE
                baseReasonAdapter.setNewData(rotarylist)
            }

        }
    }

    /**
     * Only an OK result for JumpWebCode with a person attached leads to a resend; otherwise
     * nothing is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == JumpWebCode) {
            val deptEmp = data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
            if (deptEmp != null) {
                // The auditor's code and its "department-employee" label are added to the bean
                // built at submit; this resend's response is not checked.
                privateApplyBean.SetAuditEmpCode = deptEmp.EmpCode
                privateApplyBean.SetAuditEmpName = deptEmp.DepartName + "-" + deptEmp.EmpName
                GetPropertyListPresenter().httpApplyPrivate(this, privateApplyBean.toHttpParams()) {
                }
            }
        }
    }

}
