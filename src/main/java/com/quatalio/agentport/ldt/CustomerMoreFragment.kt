/*
 * Collects filter criteria for a customer list: owner department and employee, start and end
 * dates, source, layout, budget and area ranges, and the dg type and deadline options. The option
 * lists come in through setOptionData, and picks made in the employee picker, the date dialog or a
 * MonopolyDialog each write a field and the matching TextView. getSelectOption reads those fields
 * and the live views into a CallCustomerRequestBean, and getTitle counts the set criteria to label
 * the entry. Reset clears everything before dismissing, while OK dismisses with the current
 * values. Two top-level extensions turn nullable text and ints into plain defaults.
 */
package com.quatalio.agentport.ldt

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.ListBaseFragment
import com.quatalio.agentport.fangkan.fragment.SelectDateDialog
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.ldt.bean.LdtFiltrateBean
import com.quatalio.agentport.ldt.bean.getSubParamList
import com.quatalio.agentport.network.ldt.requestBean.CallCustomerRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.getStartDate
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.qmuiteam.qmui.layout.QMUIButton
import java.util.Date

/**
 * 获取客戶列表 弹窗
 */
class CustomerMoreFragment : ListBaseFragment() {

    /**
     * Built by initDialogFragment on each initView; its submit listener is the only writer of the
     * four person fields below.
     */
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment
    /**
     * "0" stands for no owner: getTitle counts the department only when toIntNum() of this code is
     * above 0, and clearOption restores "0".
     */
    var personDeptCode = "0"    //归属部门
    var personDeptName = ""    //归属部门
    var personEmpCode = "0"
    var personEmpName = ""

    /**
     * Only used to preselect a date in the date dialog; clearOption blanks the date texts but
     * keeps these, so the dialog reopens on the last picked date.
     */
    private var selectStartDate: Date = Date()    //开始日期
    private var selectEndDate: Date = Date()    //结束日期
    /**
     * 0 means nothing chosen for this and the other three select values: getTitle counts only
     * values above 0, and clearOption resets each to 0.
     */
    var sourceSelectValue = 0    //来源选项
    /**
     * Empty until setOptionData runs, so opening the source dialog before that shows an empty
     * list; the same holds for the three lists below.
     */
    var sourceList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var houseTypeSelectValue = 0    //户型选项
    var houseTypeList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var dgTypeSelectValue = 0    //掉公类型
    var dgTypeList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var deadlineSelectValue = 0  //掉公期限
    var deadlineList: List<AddHouseOptionsBean.Data.SubParam> = listOf()

    /**
     * The owner picker is scoped to the city and system tag from the logged-in employee's info.
     */
    private fun initDialogFragment() {
        deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
            bean = null, cityID = AndCommonUtils.getEmpInfoBean().oCityID,
            systemTag = AndCommonUtils.getEmpInfoBean().oSystemTag.toString()
        )
        deptEmployeeListFragment.isCancelable = true
        deptEmployeeListFragment.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                //归属人
                personDeptCode = baseOptionBean.value
                personDeptName = baseOptionBean.text
                // Reads only the first employee under the chosen department, so the submitted bean
                // is expected to carry at least one subParam entry.
                personEmpCode = baseOptionBean.subParam[0].value    //员工Code
                personEmpName = baseOptionBean.subParam[0].text    //员工名字
                // For example, department "A" with employee "B" is shown as "A-B".
                val departmentName = "${personDeptName}-${personEmpName}"
                requireView().findViewById<TextView>(R.id.tvBelongValue).text = departmentName
            }
        })
    }

    /**
     * Replaces all four option lists but leaves the selected values as they were, so an earlier
     * pick is still sent even if the new list lacks it.
     */
    fun setOptionData(ldtFiltrate: LdtFiltrateBean.LdtFiltrate) {
        sourceList = ldtFiltrate.relationFromList.getSubParamList()
        houseTypeList = ldtFiltrate.newLayoutList.getSubParamList()
        dgTypeList = ldtFiltrate.businessRuleList.getSubParamList()
        deadlineList = ldtFiltrate.overDaysList.getSubParamList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_more
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initDialogFragment()
        //初始化时间选择
        val todayYMDString = getStartDate()
        view.findViewById<TextView>(R.id.tvStartTime)?.text = todayYMDString
        val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val parse = format.parse(todayYMDString)
        this.selectStartDate = parse ?: Date()
        // The end label shows today in the same pattern, while selectEndDate keeps its creation
        // time.
        view.findViewById<TextView>(R.id.tvEndTime)?.text = TimeUtils.getNowString(format)

        view.findViewById<ConstraintLayout>(R.id.clBelong).setOnClickListener {
            deptEmployeeListFragment.showDialog(title = "选择归属人", childFragmentManager)
        }
        view.findViewById<TextView>(R.id.tvStartTime)?.setOnClickListener {
            showDateDialog(true)
        }
        view.findViewById<TextView>(R.id.tvEndTime)?.setOnClickListener {
            showDateDialog(false)
        }
        view.findViewById<ConstraintLayout>(R.id.clSource).setOnClickListener {
            // Passes the current value so the dialog can mark it; the pick comes back in
            // showMonopolyDialog, routed by this title string.
            showMonopolyDialog("来源", sourceList, sourceSelectValue)
        }
        view.findViewById<ConstraintLayout>(R.id.clType).setOnClickListener {
            showMonopolyDialog("户型", houseTypeList, houseTypeSelectValue)
        }
        view.findViewById<LinearLayout>(R.id.llDGValue).setOnClickListener {
            showMonopolyDialog("掉公类型", dgTypeList, dgTypeSelectValue)
        }
        view.findViewById<LinearLayout>(R.id.llDGTime).setOnClickListener {
            showMonopolyDialog("掉公期限", deadlineList, deadlineSelectValue)
        }
        // Reset clears all criteria first, so the dismissal already sees empty values; OK below
        // dismisses with the values as they are.
        view.findViewById<QMUIButton>(R.id.btnReset).setOnClickListener {
            clearOption()
            dismissFragment(true)
        }
        view.findViewById<QMUIButton>(R.id.btnOk).setOnClickListener {
            dismissFragment(true)
        }
    }
    /**
     * Clears owner fields, date labels, option values and range boxes; with blank date labels,
     * getSelectOption then sends empty StartDate and EndDate.
     */
    private fun clearOption() {
        personDeptCode = "0" //归属部门
        personDeptName = "" //归属部门
        personEmpCode = "0"
        personEmpName = ""
        requireView().findViewById<TextView>(R.id.tvBelongValue).text = ""
        view?.findViewById<TextView>(R.id.tvStartTime)?.text = ""
        view?.findViewById<TextView>(R.id.tvEndTime)?.text = ""
        sourceSelectValue = 0
        requireView().findViewById<TextView>(R.id.tvSourceValue).text = ""
        houseTypeSelectValue = 0
        requireView().findViewById<TextView>(R.id.tvTypeValue).text = ""
        requireView().findViewById<EditText>(R.id.etBudgetMin).setText("")
        requireView().findViewById<EditText>(R.id.etBudgetMax).setText("")
        requireView().findViewById<EditText>(R.id.etAreaMin).setText("")
        requireView().findViewById<EditText>(R.id.etAreaMax).setText("")
        dgTypeSelectValue = 0
        requireView().findViewById<TextView>(R.id.tvDGValue).text = ""
        deadlineSelectValue = 0
        requireView().findViewById<TextView>(R.id.tvDGTime).text = ""
    }

    /**
     * Nothing to reset here; all filter state is cleared only through clearOption.
     */
    override fun resetDataStatus() {}
    override fun getTitle(): String {
        // Eleven checks, each adding at most one: dates count when their label is non-blank,
        // numbers when above 0. For example, an owner plus an end date gives 2, which returns
        // "多选"; exactly 1 gives "单选"; 0 gives "更多". The end label is filled in initView, so the
        // title counts it from the start.
        var selectCount = 0
        // Only the department code is checked; the employee code is never counted on its own.
        if (personDeptCode.toIntNum()> 0) selectCount++
        if (view?.findViewById<TextView>(R.id.tvStartTime)?.text.toStr().isNotBlank()) selectCount++
        if (view?.findViewById<TextView>(R.id.tvEndTime)?.text.toStr().isNotBlank()) selectCount++
        if (sourceSelectValue > 0) selectCount++
        if (houseTypeSelectValue > 0) selectCount++
        if (view?.findViewById<EditText>(R.id.etBudgetMin)?.text.toString().toIntNum() > 0) selectCount++
        if (view?.findViewById<EditText>(R.id.etBudgetMax)?.text.toString().toIntNum() > 0) selectCount++
        if (view?.findViewById<EditText>(R.id.etAreaMin)?.text.toString().toIntNum() > 0) selectCount++
        if (view?.findViewById<EditText>(R.id.etAreaMax)?.text.toString().toIntNum() > 0) selectCount++
        if (dgTypeSelectValue > 0) selectCount++
        if (deadlineSelectValue > 0) selectCount++
        return if (selectCount > 1) {
            "多选"
        } else if (selectCount == 1) {
            "单选"
        } else {
            "更多"
        }
    }

    /** 获取查询条件 */
    fun getSelectOption(): CallCustomerRequestBean {
        // Reads the live views, so it must run while the fragment's view exists; the range boxes
        // pass through toIntNum and back to String, so the request carries the parsed number
        // rather than the raw text.
        return CallCustomerRequestBean().apply {
            DepartCode = personDeptCode.toIntNum()    //归属部门
            EmpCode = personEmpCode.toIntNum()
            // toStr turns a null, blank or literal "null" label into "", which is what a reset
            // date sends.
            StartDate = view?.findViewById<TextView>(R.id.tvStartTime)?.text.toStr()
            EndDate = view?.findViewById<TextView>(R.id.tvEndTime)?.text.toStr()
            RelationFrom = sourceSelectValue    //来源
            NewLayout = houseTypeSelectValue   //户型
            BudgetMin = view?.findViewById<EditText>(R.id.etBudgetMin)?.text.toString().toIntNum().toString()
            BudgetMax = view?.findViewById<EditText>(R.id.etBudgetMax)?.text.toString().toIntNum().toString()
            AreaMin = view?.findViewById<EditText>(R.id.etAreaMin)?.text.toString().toIntNum().toString()
            AreaMax = view?.findViewById<EditText>(R.id.etAreaMax)?.text.toString().toIntNum().toString()
            BusinessRuleType = dgTypeSelectValue    //掉公类型
            OverDays = deadlineSelectValue    //掉公期限
        }
    }

    /**
     * isStartDate picks the title, the preselected date, and which field and label receive the
     * result.
     */
    private fun showDateDialog(isStartDate: Boolean = false) {
        SelectDateDialog.create(childFragmentManager)
            .setCancelOutSide(true)
            .setTitle(if (isStartDate) "开始时间" else "结束时间")
            .setSelectDate(if (isStartDate) selectStartDate else selectEndDate)
            .show()
            .setSelectDateDialogCallBack(object :
                SelectDateDialog.SelectDateDialogCallBack {
                // Stores the picked Date for the next opening and shows the dialog's own formatted
                // text.
                override fun resultData(text: String, date: Date) {
                    if (isStartDate) {
                        selectStartDate = date
                        requireView().findViewById<TextView>(R.id.tvStartTime).text = text
                    } else {
                        selectEndDate = date
                        requireView().findViewById<TextView>(R.id.tvEndTime).text = text
                    }
                }
            })
    }

    // 选项弹窗
    private fun showMonopolyDialog(tittle: String, dataList: List<AddHouseOptionsBean.Data.SubParam>, selectValue: Int) {
        // The callback routes by title, so the four titles passed from initView must match the
        // when branches exactly; any other title updates nothing.
        MonopolyDialog.create(childFragmentManager)
            .setTitle(tittle)
            .setDialogData(dataList)
            .setCancelOutSide(true)
            .setSelecteValue(selectValue)
            .show()
            .setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
                override fun resultData(monopolyText: String, monopolyValue: Int) {
                    when (tittle) {
                        "来源" -> {
                            sourceSelectValue = monopolyValue
                            if (!isAllText(monopolyText)) {
                                requireView().findViewById<TextView>(R.id.tvSourceValue).text = monopolyText
                            } else {
                                requireView().findViewById<TextView>(R.id.tvSourceValue).text = ""
                            }
                        }
                        "户型" -> {
                            houseTypeSelectValue = monopolyValue
                            if (!isAllText(monopolyText)) {
                                requireView().findViewById<TextView>(R.id.tvTypeValue).text = monopolyText
                            }else {
                                requireView().findViewById<TextView>(R.id.tvTypeValue).text = ""
                            }
                        }
                        "掉公类型" -> {
                            // Unlike the other three branches, this one shows the text even when
                            // it is "全部".
                            dgTypeSelectValue = monopolyValue
                            requireView().findViewById<TextView>(R.id.tvDGValue).text = monopolyText
                        }
                        "掉公期限" -> {
                            deadlineSelectValue = monopolyValue
                            if (!isAllText(monopolyText)) {
                                requireView().findViewById<TextView>(R.id.tvDGTime).text = monopolyText
                            }else {
                                requireView().findViewById<TextView>(R.id.tvDGTime).text = ""
                            }
                        }
                    }
                }
            })
    }
    /**
     * An exact string match, with no trimming or case folding.
     */
    fun isAllText(monopolyText: String): Boolean{
        return monopolyText == "全部"
    }
}

/**
 * For example, null, "  " and "null" all return "", while "abc" returns "abc".
 */
fun CharSequence?.toStr(): String {
    if (this == null) return ""
    if (this.isBlank()) return ""
    if (this == "null") return ""
    return this.toString()
}

/**
 * A null becomes 0; any other value is returned unchanged.
 */
fun Int?.toMInt(): Int {
    return this ?: 0
}
