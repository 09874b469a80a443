/*
 * Lets the user pick a reviewer in two steps, first a department and then an employee of that
 * department, and returns the choice to the caller. The screen changes mode by swapping the
 * RecyclerView's adapter and toggling views, with type marking which mode is shown, and the back
 * key steps from employees back to departments before it closes the screen. Each list is loaded
 * through GetDeptEmployeeListPresenter, kept unfiltered in listDept or listEmp, and filtered into
 * its adapter by a search box. When the incoming bean has a non-zero setAuditEmpCode, the
 * department and employee it names are selected automatically once both loads arrive.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.adapter.HouseSearchFlowDeptAdapter
import com.quatalio.agentport.house.adapter.HouseSearchFlowEmpAdapter
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.GetEmployeeQueryListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.GetDepartmentViewResultBean
import com.quatalio.agentport.network.sproperty.resultbean.GetEmployeeQueryListResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_search_flow_dept.*
import androidx.fragment.app.FragmentActivity
import com.quatalio.baselibrary.utils.BaseAndUtils

class HouseSearchFlowDeptActivity :
    BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_flow_dept
    }

    private lateinit var addFlowApplyResultBean: AddFlowApplyResultBean
    override fun initVariables(savedInstanceState: Bundle?) {
        // The screen must be started with this extra, as newHouseSearchFlowDeptInstance does; with
        // it absent the cast throws, because getSerializableExtra gives null and the target type
        // is non-null.
        addFlowApplyResultBean = intent.getSerializableExtra("HouseSearchFlowNext") as AddFlowApplyResultBean
        setTittile("设置审核人")
        setTopLineGone(false)
        initView()
        httpGetDepartmentView()

    }

    private val houseSearchFlowDeptAdapter = HouseSearchFlowDeptAdapter()
    private val houseSearchFlowEmpAdapter = HouseSearchFlowEmpAdapter()
    /**
     * Index into the department adapter's data at the moment of selection, used by onBackPressed
     * to scroll the list back to where the user left it.
     */
    private var deptLastPosition = 0
    fun initView() {
        editSearchDept.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Rebuilds the shown list from the full listDept on every edit with a
                // case-sensitive substring match, so an empty box shows every department again.
                val listSearch = java.util.ArrayList<GetDepartmentViewResultBean.Data>()
                for (i in 0 until listDept.size) {
                    if (listDept.get(i).departName.contains(
                            editSearchDept.text.toString()
                        )
                    ) {
                        listSearch.add(listDept.get(i))
                    }
                }
                houseSearchFlowDeptAdapter.setNewData(listSearch)
            }
        })
        editSearchEmp.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val listSearch = java.util.ArrayList<GetEmployeeQueryListResultBean.Data>()
                for (i in 0 until listEmp.size) {
                    if (listEmp.get(i).text.contains(
                            editSearchEmp.text.toString()
                        )
                    ) {
                        listSearch.add(listEmp.get(i))
                    }
                }
                // If an employee is selected, the selection is moved to that employee's index in
                // the filtered list by matching EmpCode; if the filter hides them, indexOfFirst
                // gives -1 and the confirm button stops responding.
                if (houseSearchFlowEmpAdapter.position >= 0) {
                    houseSearchFlowEmpAdapter.position =
                        listSearch.indexOfFirst { it.value == defaultBean.EmpCode }
                }
                houseSearchFlowEmpAdapter.setNewData(listSearch)
            }
        })
        addClickListener(qmuiButton) { it ->
            if (type != 0 && houseSearchFlowEmpAdapter.position >= 0) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("HouseSearchFlowDeptEmp", defaultBean)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        var linearlayoutmanager = LinearLayoutManager(this)
        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = linearlayoutmanager
        recycleView.adapter = houseSearchFlowDeptAdapter
        houseSearchFlowDeptAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectDept(position)
            }
        })
        houseSearchFlowEmpAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectEmp(position)
            }
        })

    }

    /**
     * A single instance refilled by selectEmp and returned whole to the caller.
     */
    private val defaultBean = DefaultDeptEmpBean()
    /**
     * 0 while departments are shown, 1 once a department is chosen and its employees are shown.
     */
    private var type = 0
    /**
     * position indexes the department adapter's current, possibly filtered, data rather than
     * listDept. With flag true, as in the automatic path, the employee load goes on to preselect
     * the stored reviewer.
     */
    fun selectDept(position: Int, flag: Boolean = false) {
        deptLastPosition = position
        type = 1
        layoutTopContent.visibility = View.VISIBLE
        textDept.text = houseSearchFlowDeptAdapter.data.get(position).departName
        textType.text = "人员"
        qmuiButton.visibility = View.VISIBLE
        editSearchDept.visibility = View.GONE
        initButton(false)
        recycleView.adapter = houseSearchFlowEmpAdapter
        // The old selection and rows are cleared before the request, so nothing from the previous
        // department can be confirmed while the new list loads.
        houseSearchFlowEmpAdapter.position = -1
        houseSearchFlowEmpAdapter.setNewData(null)
        httpGetEmployeeQueryList(houseSearchFlowDeptAdapter.data.get(position).departCode, flag)
    }

    /**
     * Copies the department and employee fields of the tapped row into defaultBean and enables the
     * confirm button's look.
     */
    fun selectEmp(position: Int) {
        houseSearchFlowEmpAdapter.position = position
        houseSearchFlowEmpAdapter.notifyDataSetChanged()
        defaultBean.DepartCode =
            houseSearchFlowEmpAdapter.data.get(houseSearchFlowEmpAdapter.position).departCode
        defaultBean.DepartName =
            houseSearchFlowEmpAdapter.data.get(houseSearchFlowEmpAdapter.position).departName
        defaultBean.EmpCode =
            houseSearchFlowEmpAdapter.data.get(houseSearchFlowEmpAdapter.position).value
        defaultBean.EmpName =
            houseSearchFlowEmpAdapter.data.get(houseSearchFlowEmpAdapter.position).text
        ext.text = " > " + defaultBean.EmpName
        initButton(true)
    }

    /**
     * Expects the button's background to be a QMUIRoundButtonDrawable. true gives the main colour
     * and white text, false gives the greyed-out look.
     */
    fun initButton(flag: Boolean) {
        val drawble = qmuiButton.background
        val drawblestate = drawble as QMUIRoundButtonDrawable
        if (flag) {
            drawblestate.setBgData(resources.getColorStateList(R.color.color_main))
            qmuiButton.setTextColor(resources.getColor(R.color.color_white))
        } else {
            drawblestate.setBgData(resources.getColorStateList(R.color.color_not_click))
            qmuiButton.setTextColor(resources.getColor(R.color.color_font_nine))
        }
    }

    /**
     * The callback fills both the adapter and listDept, which the search filter reads. When a
     * reviewer is already set, the department whose departCode equals the bean's own is selected
     * with flag true, which chains into the employee preselect.
     */
    fun httpGetDepartmentView() {
        GetDeptEmployeeListPresenter().httpGetDepartmentView(
            this,
            addFlowApplyResultBean.data.departCode.toString(),
            addFlowApplyResultBean.data.cityID.toString()
        ) { it ->
            houseSearchFlowDeptAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
            houseSearchFlowDeptAdapter.setNewData(it)
            listDept.clear()
            listDept.addAll(it)
            if (addFlowApplyResultBean.data.setAuditEmpCode != 0) {
                for (i in 0 until listDept.size) {
                    if (listDept.get(i).departCode == addFlowApplyResultBean.data.departCode) {
                        selectDept(i, true)
                        break
                    }
                }
            }
        }
    }

    fun httpGetEmployeeQueryList(code: Int, flag: Boolean = false) {
        // Cancelling the previous request keeps a late answer for an earlier department from
        // replacing the list of the one now chosen.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = GetDeptEmployeeListPresenter().httpGetEmployeeQueryList(
            this, GetEmployeeQueryListRequestBean(
                addFlowApplyResultBean.data.cityID,
                addFlowApplyResultBean.data.departType,
                addFlowApplyResultBean.data.systemTag,
                "",
                code, addFlowApplyResultBean.data.nextSelectRange
            ).toHttpParams()
        ) { it ->
            houseSearchFlowEmpAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
            houseSearchFlowEmpAdapter.setNewData(it)
            listEmp.clear()
            listEmp.addAll(it)
            // In the automatic path, the employee whose value equals setAuditEmpCode is scrolled
            // into view and selected, and with no match nothing is selected.
            if (flag) {
                for (i in 0 until listEmp.size) {
                    if (listEmp.get(i).value == addFlowApplyResultBean.data.setAuditEmpCode) {
                        recycleView.scrollToPosition(i)
                        selectEmp(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Full, unfiltered results of the last loads, and the source for both search filters.
     */
    private var listDept: MutableList<GetDepartmentViewResultBean.Data> = ArrayList()
    private var listEmp: MutableList<GetEmployeeQueryListResultBean.Data> = ArrayList()
    override fun onBackPressed() {
        if (type != 0) {
            type = 0
            recycleView.adapter = houseSearchFlowDeptAdapter
            layoutTopContent.visibility = View.GONE
            qmuiButton.visibility = View.GONE
            editSearchDept.visibility = View.VISIBLE
            textType.text = "部门"
            ext.text = ""
            // Clearing the employee search fires its watcher, which refills the adapter from
            // listEmp, so the reset of position and data must come after this line.
            editSearchEmp.setText("")
            houseSearchFlowEmpAdapter.position = -1
            houseSearchFlowEmpAdapter.setNewData(null)
            recycleView.scrollToPosition(deptLastPosition)
        } else {
            super.onBackPressed()
        }
    }
}

/**
 * Result key that must match the one put by the confirm button, which writes the same text
 * literally.
 */
const val HouseSearchFlowDeptEmp:String="HouseSearchFlowDeptEmp"
const val HouseSearchFlowNext:String="HouseSearchFlowNext"

/**
 * Packs the bean under HouseSearchFlowNext, the key initVariables reads, and starts the screen for
 * a result under requestCode.
 */
fun newHouseSearchFlowDeptInstance(activity: FragmentActivity, addFlowApplyResultBean: AddFlowApplyResultBean, requestCode:Int, showDialog: Boolean = true) {
    val intent = Intent(activity, HouseSearchFlowDeptActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable(HouseSearchFlowNext, addFlowApplyResultBean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent,requestCode)
}
