/*
 * Shows a bottom-sheet dialog for picking a department and, unless in department-only mode, an
 * employee in it, then hands the choice to DialogSubmitListener. Departments come from a JSON list
 * in the arguments or, when that list is empty, from GetDeptEmployeeListPresenter. Both paths fill
 * listBase, show it in the left list and call initAdapter to preselect the bean from the
 * arguments. Picking a department fills the right list with its subParam employees, and typing in
 * the search box filters listBase and clears both selections. The factory functions at the end
 * build the arguments Bundle under the key constants read here.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import io.reactivex.disposables.Disposable

class DeptEmployeeListFragment : DialogFragment() {
    private var deptCode: Int = 0
    /**
     * Stored by showDialog and written into tv_title in onResume.
     */
    private var title: String = ""

    private var mRootView: View? = null
    private var mdialog: Dialog? = null
    private var editSearch: EditText? = null
    private var tv_cancel: TextView? = null
    private var tv_title: TextView? = null
    private var tv_ok: TextView? = null

    /**
     * Left list holds departments and right list holds employees; each adapter's position field is
     * the selected row, with -1 meaning nothing is selected.
     */
    val leftAdapter = BaseAreaAdapter()
    val rightAdapter = BaseAreaAdapter()
    private var leftRecycleView: RecyclerView? = null
    private var rightRecycleView: RecyclerView? = null
    private var group: Group? = null
    private var disposable: Disposable? = null
    private val getDeptEmployeeListPresenter = GetDeptEmployeeListPresenter()

    override fun onResume() {
        super.onResume()
        // show() commits the fragment transaction asynchronously, so the title set just after
        // show() is already stored when this runs.
        tv_title?.text = title
    }

    override fun onDestroy() {
        disposable?.dispose()
        // With no departments loaded yet, the next show builds the dialog again and asks anew.
        if (listBase.isEmpty()) mRootView = null
        super.onDestroy()
    }

    private var dialogSubmitListener: DialogSubmitListener? = null

    fun setOnSubmitListener(dialogSubmitListener: DialogSubmitListener) {
        this.dialogSubmitListener = dialogSubmitListener
    }

    interface DialogSubmitListener {
        fun onSubmit(baseOptionBean: BaseOptionBean)
    }

    /**
     * Does no preselection itself; onCreateDialog does it through initAdapter once data arrives.
     */
    fun showDialog(title: String, fragmentManager: FragmentManager) {
        show(fragmentManager, title)
        this.title = title
    }

    fun showDialog(
            title: String,
            fragmentManager: FragmentManager,
            beana: DefaultDeptEmpBean? = null,
            isDep: Boolean = false
    ) {
        // Runs before show, so it can only match a department when leftAdapter already holds data
        // from an earlier show of this same instance; otherwise it finds nothing and returns.
        initAdapter(beana, isDep)
        show(fragmentManager, title)
        this.title = title
    }

    /**
     * Full, unfiltered department list; the search filter always reads from here, never from the
     * adapter's current data.
     */
    private var listBase: MutableList<BaseOptionBean> = mutableListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Once the view has been built, the cached dialog is returned with its listeners, adapters
        // and data as they were, so the arguments are not read again.
        if (mRootView !== null) return mdialog!!
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        val inflater = LayoutInflater.from(lifecycleActivity)
        mRootView = inflater.inflate(R.layout.two_recycleview_dialog, null)
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        val dialogWindow = mdialog?.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)//从底部弹出
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()   //设置宽度
        // Half the screen height, e.g. 960 px on a 1920 px screen.
        lp.height = ScreenUtils.getScreenHeight() / 2  //设置高度
        dialogWindow.attributes = lp
        group = mRootView?.findViewById(R.id.group)
        editSearch = mRootView?.findViewById(R.id.editSearch)
        tv_cancel = mRootView?.findViewById(R.id.tv_cancel)
        tv_title = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_title)
        tv_ok = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_ok)
        leftRecycleView = mRootView?.findViewById(R.id.leftRecycleView)
        rightRecycleView = mRootView?.findViewById(R.id.rightRecycleView)
        leftRecycleView?.setHasFixedSize(true)
        rightRecycleView?.setHasFixedSize(true)
        leftRecycleView?.layoutManager = LinearLayoutManager(context)
        rightRecycleView?.layoutManager = LinearLayoutManager(context)
        leftRecycleView?.adapter = leftAdapter
        rightRecycleView?.adapter = rightAdapter
        // Submit and click behaviour follow this argument value, captured once here; the isDep
        // parameter of showDialog only steers initAdapter's preselection.
        val isDep= arguments?.getBoolean("isDep")?:false
        group?.visibility = View.VISIBLE
        tv_cancel?.setOnClickListener { dismiss() }
        editSearch?.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Filtering changes which row sits at each index, so both selections are cleared
                // and the employee list is hidden before the new data is set.
                leftAdapter.position = -1
                leftAdapter.notifyDataSetChanged()
                rightRecycleView?.visibility = View.GONE
                rightAdapter.position = -1
                rightAdapter.setNewData(null)
                if (StringUtils.isEmpty(editSearch?.text.toStr().trim())) {
                    leftAdapter.setNewData(listBase)
                } else {
                    val result = mutableListOf<BaseOptionBean>()
                    listBase.let { base ->
                        for (i in base.indices) {
                            // Substring match on the trimmed query, case-sensitive; e.g. query "
                            // Sales " keeps "Sales" and "Sales Ops" but drops "HR".
                            if (base[i].text.contains(editSearch?.text.toStr().trim())) {
                                result.add(listBase[i])
                            }
                        }
                        leftAdapter.setNewData(result)
                    }
                }
            }
        })
        tv_ok?.setOnClickListener {
            // Department-only mode needs a left selection; otherwise both a department and an
            // employee must be chosen before submitting.
            if (isDep) {
                //判断是否已选科室
                if (leftAdapter.position < 0) {
                    ToastUtils.showShort("请选择部门")
                    return@setOnClickListener
                }
            } else {
                //判断左右是否已选科室和人员
                if (leftAdapter.position < 0 || rightAdapter.position < 0) {
                    ToastUtils.showShort("请选择部门人员")
                    return@setOnClickListener
                }
            }
            dismiss()
            val subBeanBase = mutableListOf<BaseOptionBean>()
            // In department-only mode the submitted bean carries an empty subParam; otherwise it
            // holds just the chosen employee's text and value.
            if (!isDep) {
                subBeanBase.add(
                        BaseOptionBean(
                                mutableListOf(),
                                rightAdapter.data[rightAdapter.position].text,
                                rightAdapter.data[rightAdapter.position].value,
                                false
                        )
                )
            }
            val bean = BaseOptionBean(
                    subBeanBase,
                    leftAdapter.data[leftAdapter.position].text,
                    leftAdapter.data[leftAdapter.position].value,
                    false
            )
            dialogSubmitListener?.onSubmit(bean)
        }
        leftAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            //BaseOptionBean ：text：部门名称，value：部门CODE
            if (leftAdapter.position == position) return@OnItemClickListener
            leftAdapter.position = position
            leftAdapter.notifyDataSetChanged()

            if (!isDep){
                rightRecycleView?.visibility = View.VISIBLE
                rightAdapter.position = -1
                val subParam = leftAdapter.data[position].subParam
                arguments?.let {
                    // Removes only the first employee whose value equals EmpCode as a string, e.g.
                    // EmpCode 1024 drops the entry with value "1024". The removal is made on the
                    // department bean's own subParam list.
                    if (it.getBoolean("IsRemoveCurrenName",false)){
                        for (i in subParam.indices) {
                            if (subParam[i].value == it.getInt("EmpCode",0).toString()){
                                subParam.removeAt(i)
                                break
                            }
                        }
                    }
                }

                rightAdapter.setNewData(subParam)
            }

        }
        rightAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    //BaseOptionBean ：text：员工名称，value：员工CODE 在上级菜单的subParam中
                    rightAdapter.position = position
                    rightAdapter.notifyDataSetChanged()
                }
        leftAdapter.emptyView = EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据")
        rightAdapter.emptyView = EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据")


        // With the second factory the JSON list is supplied; with the first it is absent and the
        // presenter request below is used.
        val listMy = arguments?.getString("DeptEmployeeListList")
        //先从列表里面拿
        val list =
                GsonUtils.parseJsonArrayWithGson(listMy, Array<BaseOptionBean>::class.java)
        if (list.isNotEmpty()) {
            listBase.clear()
            listBase.addAll(list)
            leftAdapter.setNewData(listBase)
            // Passing null makes initAdapter read the preselected bean from the arguments.
            initAdapter(null, isDep)
        } else {
            // Kept so onDestroy can dispose of the request. With the second factory and an empty
            // list, the missing int keys read as 0, because arguments exists and the -1 fallback
            // applies only to null arguments.
            disposable = getDeptEmployeeListPresenter.httpGetDeptEmployeeList(
                    arguments?.getInt("DeptEmployeeListCityID") ?: -1,
                    arguments?.getString("DeptEmployeeListSystemTag", "0")!!,
                    arguments?.getInt("DeptEmployeeListSearchType") ?: 0,
                    arguments?.getInt("DeptEmployeeListApplyType") ?: 0
            ) { listParam ->
                listBase.clear()
                // A null result leaves listBase empty, which makes onDestroy drop mRootView.
                if (listParam != null) {
                    listBase.addAll(listParam)
                    leftAdapter.setNewData(listBase)
                    initAdapter(null, isDep)
                }
            }
        }

        return mdialog!!
    }


    /**
     * Preselects the department whose value equals DepartCode and, outside department-only mode,
     * the employee whose value equals EmpCode. Both are compared as strings, e.g. DepartCode 37
     * matches value "37". It returns early, leaving later steps undone, when either is not found.
     */
    fun initAdapter(beana: DefaultDeptEmpBean? = null, isDep: Boolean = false) {
        var bean: DefaultDeptEmpBean? = beana
        if (bean == null) {
            bean = arguments?.getSerializable("DeptEmployeeListBean") as DefaultDeptEmpBean?
        }
        bean?.let {
            //科室下标
            var indexParent = -1
            for (i in leftAdapter.data.indices) {
                if (leftAdapter.data[i].value == it.DepartCode.toString()) {
                    indexParent = i
                    break
                }
            }
            if (indexParent < 0) return
            leftAdapter.position = indexParent
            leftRecycleView?.scrollToPosition(indexParent)
            if (isDep) {
                rightRecycleView?.visibility = View.GONE

            } else {
                rightRecycleView?.visibility = View.VISIBLE
                rightAdapter.position = -1
                // This removal runs before the employee search below, so a bean whose EmpCode
                // equals the argument EmpCode finds no match and no employee is selected.
                arguments?.let { args ->
                    if (args.getBoolean("IsRemoveCurrenName", false)) {
                        val removeList = (leftAdapter.data[indexParent] as BaseOptionBean).subParam
                        for (i in removeList.indices) {
                            if (removeList[i].value == args.getInt("EmpCode", 0).toString()) {
                                removeList.removeAt(i)
                                break
                            }
                        }
                    }
                }
                rightAdapter.setNewData((leftAdapter.data[indexParent] as BaseOptionBean).subParam)
                // 员工下标
                val subParam = (leftAdapter.data[indexParent] as BaseOptionBean).subParam
                var indexChild = -1
                for (i in subParam.indices) {
                    if (subParam[i].value == it.EmpCode.toString()) {
                        indexChild = i
                        break
                    }
                }
                if (indexChild < 0) return
                rightAdapter.position = indexChild
                //刷新
                rightAdapter.setNewData((leftAdapter.data[indexParent] as BaseOptionBean).subParam)
                rightRecycleView?.scrollToPosition(indexChild)
            }


        }
    }


}

/**
 * Bundle keys shared by the factories and the reads in onCreateDialog and initAdapter; a renamed
 * key must change in both places.
 */
const val DeptEmployeeListBean = "DeptEmployeeListBean"
const val DeptEmployeeListList = "DeptEmployeeListList"
const val DeptEmployeeListSystemTag = "DeptEmployeeListSystemTag"
const val DeptEmployeeListCityID = "DeptEmployeeListCityID"
const val DeptEmployeeListSearchType = "DeptEmployeeListSearchType"
const val DeptEmployeeListApplyType = "DeptEmployeeListApplyType"
const val EmpCode = "EmpCode"
const val IsRemoveCurrenName = "IsRemoveCurrenName" //是否不显示当前用户姓名
const val IsDep = "isDep" //是否部门  传过来的可能是部门code 也可能是员工 common  empCode
//定义新增实例方法
fun newDeptEmployeeListFragmentInstance(
    bean: DefaultDeptEmpBean?,
    cityID: Int,
    systemTag: String,
    searchType: Int = 0,
    applyType: Int = 0,
    isRemoveCurrenName:Boolean = false,
    empCode:Int = 0,
    isDep:Boolean = false
): DeptEmployeeListFragment {
    // Every option is stored, including defaults, so each read in the fragment finds its key.
    var fragment = DeptEmployeeListFragment()
    val bundle = Bundle()
    bundle.putSerializable(DeptEmployeeListBean, bean)
    bundle.putInt(DeptEmployeeListCityID, cityID)
    bundle.putString(DeptEmployeeListSystemTag, systemTag)
    bundle.putInt(DeptEmployeeListSearchType, searchType)
    bundle.putInt(DeptEmployeeListApplyType, applyType)
    bundle.putInt(EmpCode, empCode)
    bundle.putBoolean(IsRemoveCurrenName,isRemoveCurrenName)
    bundle.putBoolean(IsDep,isDep)
    fragment.arguments = bundle
    return fragment
}

//定义新增实例方法
fun newDeptEmployeeListFragmentInstance(
    bean: DefaultDeptEmpBean?,
    list: List<BaseOptionBean>
): DeptEmployeeListFragment {
    val fragment = DeptEmployeeListFragment()
    val bundle = Bundle()
    bundle.putSerializable(DeptEmployeeListBean, bean)
    // An empty list is stored as an empty JSON array, which onCreateDialog treats as the signal to
    // query the presenter.
    if (list.isEmpty()){
        bundle.putString(DeptEmployeeListList, GsonUtils.toJson(arrayListOf<BaseOptionBean>()))
    }else{
        bundle.putString(DeptEmployeeListList, GsonUtils.toJson(list))
    }
    fragment.arguments = bundle
    return fragment
}
