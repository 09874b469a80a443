/*
 * Lets the user walk a department tree and returns the chosen department's code to the caller.
 * selectDepAdapter holds the path from the root, and depAdapter lists the children of the last
 * department on that path. Tapping a row that has children goes down one level. Tapping the row's
 * child view checks that row and shows the submit button. Submitting, or tapping a search hit,
 * returns the code through setResult and finishes. Back goes up one level, or finishes at the
 * root.
 */
package com.quatalio.agentport.index.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.DepEmployee
import com.quatalio.agentport.index.adapter.ChoosingDepAdapter
import com.quatalio.agentport.index.adapter.SearchDepAdapter
import com.quatalio.agentport.index.adapter.SelectDepAdapter
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.findMatchedEmployees
import kotlinx.android.synthetic.main.activity_choosing_department.*
import com.blankj.utilcode.util.ActivityUtils

/**
 * 选择部门
 */
class ChoosingDepartmentActivity : BaseAndActivity() {

    //记录选中的部门
    private var selectPosition = -1

    //保留部门数据
    private var depList: List<DepEmployee> = arrayListOf()

    //已选择的部门
    private val selectDepAdapter: SelectDepAdapter = SelectDepAdapter().apply {
        // Tapping a path entry clears the selection and shows that level's children with their
        // checks cleared. It then cuts the path back to that entry, e.g. path [All, A, B], tap
        // index 1 → [All, A].
        setOnItemClickListener { _, _, position ->
            updateSubmitBtnState(-1)

            val subData = data[position].departmentList
            subData?.forEach { it.isCheck = false }
            depAdapter.setNewData(subData)

            //移除选择位置以后的数据
            setNewData(data.filterIndexed { index, _ -> index <= position })
        }
    }

    //部门列表
    private val depAdapter: ChoosingDepAdapter = ChoosingDepAdapter().apply {
        // The child view only checks the row; it does not go down a level.
        setOnItemChildClickListener { _, _, position ->
            setSelect(position)
        }

        //查询下一级已选中的部门
        setOnItemClickListener { _, _, position ->
            val subData = data[position].departmentList
            // Rows whose list size is not greater than zero are not entered.
            if (subData?.size.toMInt() > 0) {
                selectDepAdapter.addData(data[position])
                selectDepAdapter.notifyDataSetChanged()

                // Posting defers the scroll until after the path list has updated, so the newest
                // entry is brought into view.
                rvSelectDep?.post {
                    rvSelectDep?.scrollToPosition(selectDepAdapter.data.size - 1)
                }
                updateSubmitBtnState(-1)

                subData?.forEach { it.isCheck = false }
                setNewData(subData)
            }
        }
    }

    //获取部门树的搜索adapter
    private val searchDepAdapter: SearchDepAdapter = SearchDepAdapter().apply {
        // A search hit returns its code at once, without using the submit button.
        setOnItemClickListener { _, _, position ->
            setResultActivity(data[position].departCode.toMInt())
        }
    }


    override fun getLayoutId() = R.layout.activity_choosing_department

    @SuppressLint("NotifyDataSetChanged")
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择部门")


        rvDepList?.layoutManager = LinearLayoutManager(this)
        rvDepList?.adapter = depAdapter

        rvSelectDep?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvSelectDep?.adapter = selectDepAdapter



        rvSearchDepList?.layoutManager = LinearLayoutManager(this)
        rvSearchDepList?.adapter = searchDepAdapter

        //输入搜索
        etSearch?.afterTextChanged {
            // Blank text brings back the tree views. Other text hides them and filters depList,
            // the full tree saved when it loaded.
            if (it.isNullOrBlank()) {
                groupRecyclerView?.visibility = View.VISIBLE
                rvSearchDepList?.visibility = View.GONE
            } else {

                groupRecyclerView?.visibility = View.GONE
                rvSearchDepList?.visibility = View.VISIBLE

                val list = depList.findMatchedEmployees(it.toStr())
                searchDepAdapter.setNewData(list)

            }
        }


        // Submits only if a row is checked and its index is still inside the current list.
        btnSubmit?.setOnClickListener {
            if (selectPosition < 0) {
                return@setOnClickListener
            }
            if (depAdapter.data.size <= selectPosition) {
                return@setOnClickListener
            }

            setResultActivity(depAdapter.data[selectPosition].departCode.toMInt())
        }

        httpGetDeptEmployeeList()
    }



    /**
     * position is the index of the parent path entry. With only the root on the path, size 1 - 2 =
     * -1, so the activity finishes. With [All, A, B], position 1 keeps [All, A] and shows A's
     * children.
     */
    override fun onBackPressed() {
        val position = selectDepAdapter.data.size - 2
        if (position < 0) {
            finish()
            return
        }

        //移除选择位置以后的数据
        val list = selectDepAdapter.data.filterIndexed { index, _ -> index <= position }

        updateSubmitBtnState(-1)

        val subDate = list[position].departmentList
        subDate?.forEach { it.isCheck = false }
        depAdapter.setNewData(subDate)

        selectDepAdapter.setNewData(list)
    }

    /**
     * 返回结果数据
     */
    private fun setResultActivity(departCode: Int) {
        // The code goes back under the DepartCode key with RESULT_OK.
        val intent = Intent()
        intent.putExtra(DepartCode, departCode)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * 获取部门树
     */
    fun httpGetDeptEmployeeList() {
        // depList is kept only for a non-null response. The tree is displayed only when the
        // response has exactly one root and that root's name matches the literal, so otherwise the
        // list stays empty.
        GetDeptEmployeeListPresenter().httpGetDepartmentViewTree { list ->
            if (list != null) {
                depList = list
            }

            list?.let {
                if (it.size == 1 && it[0].departName == "所有部门") {
                    selectDepAdapter.addData(it[0])
                    depAdapter.setNewData(it[0].departmentList)
                }
            }
        }
    }


    //经纪人选择全部-点击改变图片
    @SuppressLint("NotifyDataSetChanged")
    fun setSelect(position: Int) {
        // Records the position, which shows the submit button, then checks only that row.
        updateSubmitBtnState(position)

        val data = depAdapter.data
        data.forEachIndexed { index, choosingDep ->
            choosingDep.isCheck = (index == position)
        }
        depAdapter.notifyDataSetChanged()
    }


    /**
     * The submit button is visible exactly when position >= 0. Passing -1 clears the selection.
     */
    private fun updateSubmitBtnState(position: Int) {
        selectPosition = position

        if (position >= 0) {
            btnSubmit?.visibility = View.VISIBLE
        } else {
            btnSubmit?.visibility = View.GONE
        }

    }

}

//选择部门的请求码
const val ChoosingDepartmentCode = 1001

//返回数据的key，部门code
const val DepartCode = "DepartCode"


/**
 * 选择部门
 */
fun startChoosingDepartmentActivity() {

    // Starts from the top activity for a result, which comes back with request code
    // ChoosingDepartmentCode.
    val intent = Intent(ActivityUtils.getTopActivity(), ChoosingDepartmentActivity::class.java)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, ChoosingDepartmentCode)

}
