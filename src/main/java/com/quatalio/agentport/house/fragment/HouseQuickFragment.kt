/*
 * Holds the "quick filter" tab of the house list screen: it shows the server's quick-search option
 * groups in `housePriceAdapter` and keeps the current pick for each group in `listSelected`.
 * `setData` swaps in new groups, binds the adapter, rebuilds the default picks and asks
 * `baseCallBack` to refresh the parent's summary. An adapter choice then writes the first flagged
 * child of each group into `listSelected` and either hands control back through
 * `baseCallBack.onNext` or dismisses. A separate department/employee picker fills `selectDept`,
 * which the parent reads via `getEmpCode` and `getDepCode`. `setCallBack` must run before
 * `setData`, since `baseCallBack` is lateinit.
 */
package com.quatalio.agentport.house.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BasePriceAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseQuickBaseFragment
import com.quatalio.agentport.base.userinterface.BaseCallBack
import com.quatalio.agentport.house.view.EditItemView
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance

class HouseQuickFragment : HouseQuickBaseFragment() {

    /**
     * Receives `startUpdateUI` after every `setData` and `onNext` when a quick-search pick equals
     * the TaoPull code; lateinit, so using the fragment before `setCallBack` throws.
     */
    lateinit var baseCallBack: BaseCallBack

    /**
     * Finds the child of `listBase[1]` whose `isSelected` is 1, marks it flagged as a side effect
     * and returns its index; returns 0 when there are fewer than two groups or no child is marked.
     */
    private fun getXYPSelectPosition(): Int {

        if (listBase.size <= 1) return 0

        listBase[1].subParam.forEachIndexed { index, baseOptionBean ->

            if (baseOptionBean.isSelected == 1) {
                baseOptionBean.flag = true
                return index
            }
        }

        return 0
    }

    //所有需要设置的item的地方，在此配置
    private fun initQuickParams() {

        // Rebuilds `listSelected` from scratch with one entry per key of the trade's quick list,
        // so calling it also acts as a reset. Each entry holds exactly one child; `getHttpParams`
        // and `getTitle` read only `subParam[0]`.
        listSelected.clear()

        var qList = houseQuickListR

        // The "trade" argument comes from `newHouseQuickFragmentInstance`; only 2 picks the
        // `houseQuickListS` keys, any other value or no arguments keeps the `R` list.
        if (arguments != null && arguments!!.getInt("trade") == 2) qList = houseQuickListS

        val len = qList.size

        for (i in 0 until len) {

            val mPartnerBeans = mutableListOf<BaseOptionBean>()

            // "DepartBuildingPrivi" starts on the server-marked child of group 1 rather than "全部",
            // copied into a new bean so later edits to the pick do not touch `listBase`.
            if (qList[i] == "DepartBuildingPrivi" && listBase.size > 1) {
                listBase[1].subParam[getXYPSelectPosition()].apply {
                    mPartnerBeans.add(
                        BaseOptionBean(
                            mutableListOf(),
                            text,
                            value,
                            flag
                        )
                    )
                }
            } else
                mPartnerBeans.add(BaseOptionBean(mutableListOf(), "全部", "-1", false))

            // Entry text is left empty; `value` carries the group key that `addBean`,
            // `getHttpParams` and `clearQuickParams` match against.
            listSelected.add(
                BaseOptionBean(
                    mPartnerBeans,
                    "",
                    qList[i]
                )
            )
        }

    }

    /**
     * Must be called before `setData`, which calls `baseCallBack.startUpdateUI` unconditionally.
     */
    fun setCallBack(baseCallBack: BaseCallBack) {
        this.baseCallBack = baseCallBack
    }


    //-------------------------------------------------------
    //-------------------data reset---------------------

    override fun resetDataStatus() {

        // Walks every selected entry and every adapter row from the end, and for rows with the
        // same key sets each child's flag to whether its value equals the entry's current pick, so
        // the adapter shows exactly what `listSelected` holds.
        var len1 = listSelected.size
        if (len1 > 0) {
            do {
                var len = housePriceAdapter.data.size
                if (len > 0) {
                    do {
                        if (listSelected[len1 - 1].value == housePriceAdapter.data[len - 1].value) {

                            var subLen = housePriceAdapter.data[len - 1].subParam.size

                            if (subLen > 0)
                                do {
                                    // Only `subParam[0]` of the selected entry is compared, so a
                                    // row ends with at most the children matching that one value
                                    // flagged.
                                    housePriceAdapter.data[len - 1].subParam[subLen - 1].flag =
                                        listSelected[len1 - 1].subParam[0].value == housePriceAdapter.data[len - 1].subParam[subLen - 1].value

                            } while (--subLen > 0)
                        }
                    } while (--len > 0)
                }
            } while (--len1 > 0)
        }

        // A full refresh is needed because flags can change on any row.
        housePriceAdapter.notifyDataSetChanged()
    }


    //-----------------------------------------------------------

    //可选搜索条件
    var listBase: MutableList<BaseOptionBean> = ArrayList()

    /**
     * The order matters: the adapter must hold the new groups before `listSelected` is rebuilt,
     * and the parent summary is refreshed only after the default picks exist.
     */
    fun setData(list: MutableList<BaseOptionBean>) {

        // Copied into the field's own list, so later changes to the caller's list do not reach the
        // adapter.
        listBase.clear()
        listBase.addAll(list)
        initChildData()

        initQuickParams()

        // The parent's `startUpdateUI` rebuilds its summary chips from `getAreaAllParams` and
        // `selectDept`.
        baseCallBack.startUpdateUI()

        showTitle()
    }


    //选择入口
    val housePriceAdapter = BasePriceAdapter()


    /**
     * Backs the one-tap "优选" shortcut: in the first adapter row it picks the last child whose text
     * is "优选", or child 0 when none matches, and applies it with a refresh.
     */
    fun setFastPreferredSelection() {

        // Nothing to pick before `setData` has filled the adapter.
        if (housePriceAdapter.data.size == 0) return

        val bean = housePriceAdapter.data[0]
        var index = 0
        bean.subParam.forEachIndexed { i, childBean ->
            if (childBean.text == "优选") {
                index = i
            }
        }

        // Only `listSelected` changes here; adapter flags are left as they are.
        addBean(bean.value, bean.subParam[index])

        dismissFragment(true)

    }

    /**
     * Replaces the pick of every entry whose key equals `value` with the single bean `baseBean`;
     * an unknown key changes nothing.
     */
    fun addBean(value: String, baseBean: BaseOptionBean) {
        LogUtils.d("==$value===${baseBean.text}")
        if (listSelected.size > 0) {
            listSelected.forEachIndexed { index, _ ->
                LogUtils.d("==$value===${listSelected[index].value}")
                if (listSelected[index].value == value) {
                    listSelected[index].subParam.clear()
                    listSelected[index].subParam.add(baseBean)
                }
            }
        }
    }

    //第二步将这个list传递进去
    fun initChildData() {

        // The adapter is bound to `listBase` itself, so it shows whatever `setData` last copied
        // in.
        housePriceAdapter.setNewData(listBase)

        // The callback is reinstalled on each `setData`; only the latest instance is kept by the
        // adapter.
        housePriceAdapter.setCallBack(object : BasePriceAdapter.CallBack {
            override fun onChoose() {

                // Rebuilds every group's pick from the adapter's flags: the first flagged child is
                // used, and a group with no flagged child falls back to "全部" with value "-1".
                housePriceAdapter.data.forEachIndexed { index, baseOptionBean ->

                    val len = baseOptionBean.subParam.size
                    var isSelected = false
                    var subIndex = 0

                    // the first flagged child wins
                    if (len > 0) do {
                        // Loop runs subIndex 0..len-1 and stops at the first flag, so with flags
                        // on children 1 and 3, child 1 becomes the pick.
                        if (baseOptionBean.subParam[subIndex].flag) {
                            addBean(
                                housePriceAdapter.data[index].value,
                                housePriceAdapter.data[index].subParam[subIndex]
                            )
                            isSelected = true
                            break
                        }
                    } while (++subIndex < len)

                    if (!isSelected) addBean(
                        housePriceAdapter.data[index].value,
                        BaseOptionBean(mutableListOf(), "全部", "-1")
                    )
                }

                // When the sale or rent quick search equals the TaoPull code, the parent's
                // `onNext` handles the update and dismissal instead of a plain dismiss.
                if (getHttpParams("SellQuickSearch") == ConfigConsts.HouseCode.TaoPull.code)
                    baseCallBack.onNext()
                else if (getHttpParams("RentQuickSearch") == ConfigConsts.HouseCode.TaoPull.code)
                    baseCallBack.onNext()
                else
                    dismissFragment(true)
            }
        })

    }

    //终极获取
    fun getAreaAllParams(): List<BaseOptionBean> = listSelected

    /**
     * Returns the value of the first child picked for group key `value`, or "-1" when the key is
     * not in `listSelected`; the parent maps "-1" to "0" in its request.
     */
    fun getHttpParams(value: String): String {
        if (listSelected.size > 0) {
            listSelected.forEachIndexed { index, _ ->
                if (listSelected[index].value == value) {
                    return listSelected[index].subParam[0].value
                }
            }
        }
        // "-1" is the same value the defaults carry, so an unknown key looks like "no filter".
        return "-1"
    }

    //-----

    val listSelected: MutableList<BaseOptionBean> = ArrayList()

    /**
     * `selectDept` holds the department, with the chosen employee as its first child; "" means no
     * employee has been picked.
     */
    fun getEmpCode(): String {
        if (selectDept.subParam.size < 1) return ""
        return selectDept.subParam[0].value
    }

    fun getDepCode() = selectDept.value

    /**
     * Created only when the department/employee request returns data; until then clicks on the
     * maintainer field do nothing.
     */
    private var deptEmployeeListFragment: DeptEmployeeListFragment? = null
    /**
     * Starts as an empty bean; the parent only shows it as a chip when its text is not blank.
     */
    var selectDept = BaseOptionBean()

    /**
     * Puts every quick group back to its default and closes the panel; `refresh` is passed on so a
     * bulk reset can refresh only once.
     */
    fun clearQuickParams(refresh: Boolean) {
        initQuickParams()
        dismissFragment(refresh)
    }

    /**
     * Clears the maintainer field, the chosen department and its employee, which also makes
     * `getEmpCode` return "".
     */
    fun clearWhrDep(refresh: Boolean) {
        requireView().findViewById<EditItemView>(R.id.evWHR).setValue("")
        selectDept = BaseOptionBean()
        dismissFragment(refresh)
    }

    /**
     * Resets only the group named by the chip's `parentValue` to "全部"/"-1"; the adapter flags are
     * not touched here.
     */
    fun clearQuickParams(bean: BaseOptionBean) {
        if (listSelected.size > 0) {
            listSelected.forEachIndexed { index, _ ->
                if (listSelected[index].value == bean.parentValue) {
                    listSelected[index].subParam.clear()
                    listSelected[index].subParam.add(
                        BaseOptionBean(
                            mutableListOf(),
                            "全部",
                            "-1"
                        )
                    )
                }
            }
        }


        dismissFragment(true)
    }

    /**
     * Binds the options list, starts loading the department/employee tree for the picker and makes
     * the maintainer field open that picker.
     */
    override fun initChildView() {

        requireView().findViewById<RecyclerView>(R.id.recycleViewQuick).adapter = housePriceAdapter

        // The dialog is built asynchronously in this callback, and a null result leaves
        // `deptEmployeeListFragment` null.
        GetDeptEmployeeListPresenter().httpGetDeptEmployeeList(-1, "-1", 0, 1) {

            it?.let {
                deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
                    null,
                    it
                ).apply {
                    setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
                        override fun onSubmit(bean: BaseOptionBean) {
                            // Shows "department-employee"; `subParam[0]` is read directly, so the
                            // picker is expected to return a bean with at least one child.
                            this@HouseQuickFragment.requireView().findViewById<EditItemView>(R.id.evWHR).setValue(
                                bean.text + "-" + bean.subParam[0].text
                            )

                            // This tag lets the parent route a click on the resulting chip to
                            // `clearWhrDep`.
                            bean.parentValue = "HouseDeptValue"
                            this@HouseQuickFragment.selectDept = bean
                            this@HouseQuickFragment.dismissFragment(true)
                        }
                    })
                }
            }
        }


        // The maintainer field is made visible here in code rather than left to the layout.
        requireView().findViewById<EditItemView>(R.id.evWHR).visibility = View.VISIBLE
        // The dialog shows only when an activity is attached and the picker has already been
        // created.
        requireView().findViewById<EditItemView>(R.id.evWHR).setOnClickListener {
            lifecycleActivity?.let { act ->
                act.supportFragmentManager?.let {
                    it.let { fm -> deptEmployeeListFragment?.showDialog("维护人", fm) }
                }
            }
        }
    }

    /**
     * With no pick, the tab title stays `titleList[position]`; one real pick (value not "-1")
     * shows that pick's text, and two or more show "多选".
     */
    override fun getTitle(): String {

        var count = 0
        var title = titleList[position]

        if (listSelected.size > 0) listSelected.forEachIndexed { index, _ ->
            if (listSelected[index].subParam[0].value != "-1") {
                title = listSelected[index].subParam[0].text
                count++
            }
        }

        // For example, picks in two groups give count 2, so the title becomes "多选" whatever the
        // texts are.
        if (count > 1) title = "多选"
        return title
    }
}


/**
 * Stores `trade` in the arguments so `initQuickParams` can pick the sale or rent key list; the
 * house list uses 2 for sale and 3 for rent.
 */
fun newHouseQuickFragmentInstance(trade: Int) = HouseQuickFragment().apply {
    arguments = Bundle().apply {
        putInt("trade", trade)
    }
}
