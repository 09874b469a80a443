/*
 * Backs the area filter panel of the house list, a three-column picker: the left column chooses
 * area or metro, the middle one districts or lines, and the right one the sub-districts or
 * stations. The adapters inherited from HouseAreaBaseFragment hold the working state while the
 * user taps, and listSelected holds the committed choice as a one-element tree of option,
 * second-level picks and third-level picks. okAction or searchAction copies the working state into
 * listSelected and closes the panel; getTitle and getHttpParams read only listSelected, and
 * resetDataStatus copies it back into the adapters. Area is multi-select in the middle and right
 * columns and metro picks one line with several stations; the department path picks one of each by
 * position and commits on the tap.
 */
package com.quatalio.agentport.house.fragment

import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.fragment.HouseAreaBaseFragment
import com.quatalio.agentport.house.view.MetroDistanceView

//下拉框option的数值
val houseOptionAreaText = "区域"

val houseOptionDeptText = "门店"

val houseOptionMetroText = "地铁"

/**
 * Values of the left column: '2' department, '0' area, '1' metro. listSelected[0].value and every
 * branch below compare against these.
 */
val houseOptionDeptValue = "2"
val houseOptionAreaValue = "0"
val houseOptionMetroValue = "1"



fun newAreaFragmentInstance(): HouseAreaFragment {
    return HouseAreaFragment()
}


class HouseAreaFragment : HouseAreaBaseFragment() {

    /**
     * Committed selection. clearSelected keeps it at exactly one element, the chosen left option;
     * its subParam holds the second-level picks, and their subParam the third-level picks. The
     * default is area → '-1' → '-1'.
     */
    private var listSelected = mutableListOf<BaseOptionBean>()
    /**
     * Left column data built by setData: area first, then metro.
     */
    private var listBase = mutableListOf<BaseOptionBean>()
    private var listDeptAll = mutableListOf<BaseOptionBean>()
    /**
     * Source for the department search; a blank query restores it whole.
     */
    private var listDeptNear = mutableListOf<BaseOptionBean>()

    /**
     * Runs at construction, before any view exists, so listSelected[0] is present for getTitle and
     * getHttpParams from the start.
     */
    init {
        clearSelected()
    }

    /**
     * Derives the tab title from the committed tree. Examples: one district with one pick x gives
     * x's text; one district with picks [x, y] gives '商圈多选' for area or '站点多选' otherwise;
     * districts [A, B] give the option text plus '多选'. A '-1' second-level entry falls back to the
     * base title, and a lone '-1' third-level pick falls back to the district's text.
     */
    override fun getTitle() = titleList[position].run {
        when {
            listSelected.isEmpty() -> this
            listSelected[0].subParam.isEmpty() -> this
            listSelected[0].subParam.size == 1 ->
                when {
                    listSelected[0].subParam[0].value == "-1" -> this
                    listSelected[0].subParam[0].subParam.size > 1 -> {
                        "${
                            StringBuilder().apply {
                                if (listSelected[0].value == houseOptionAreaValue) append("商圈多选") else append(
                                    "站点多选"
                                )
                            }
                        }"
                    }
                    listSelected[0].subParam[0].subParam.size == 1 ->
                        if (listSelected[0].subParam[0].subParam[0].value == "-1") {
                            listSelected[0].subParam[0].text
                        } else {
                            listSelected[0].subParam[0].subParam[0].text
                        }
                    listSelected[0].subParam[0].subParam.size == 0 ->
                        listSelected[0].subParam[0].text
                    else -> this
                }
            else -> "${listSelected[0].text}多选"
        }
    }

    /**
     * Department ('2') shows group and hides groupButton, and any other value does the reverse;
     * only metro ('1') shows the distance selector. Any other string, including the area text
     * passed by clearAreaParams and resetCancel, gives the area layout.
     */
    private fun updateMetroDeptUI(selectValue: String) {
        val visibility = selectValue == houseOptionDeptValue
        if (visibility) {
            view?.findViewById<Group>(R.id.group)?.visibility = View.VISIBLE
            view?.findViewById<Group>(R.id.groupButton)?.visibility = View.GONE
        } else {
            view?.findViewById<Group>(R.id.group)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.groupButton)?.visibility = View.VISIBLE
        }
        if (selectValue == houseOptionMetroValue) {
            view?.findViewById<MetroDistanceView>(R.id.metroDistanceView)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<MetroDistanceView>(R.id.metroDistanceView)?.visibility = View.GONE
        }

    }

    /**
     * Copies listSelected back into the three adapters, e.g. when a left tap returns to the
     * committed option. For non-area options it reads selectValueCenterList[0], so
     * listSelected[0].subParam must not be empty.
     */
    override fun resetDataStatus() {
        var selectValue = listSelected[0].value
        updateMetroDeptUI(selectValue)
        // Check marks, meaning multi-select, appear in the middle column only for area and in the
        // right column for area and metro.
        baseAreaAdapterCenter.showImage = selectValue == houseOptionAreaValue
        baseAreaAdapterRight.showImage = (selectValue == houseOptionAreaValue) || (selectValue == houseOptionMetroValue)
        baseAreaAdapter.data.forEachIndexed { index, optionBean ->
            if (selectValue == optionBean.value) {
                baseAreaAdapter.position = index
                baseAreaAdapterCenter.setNewData(optionBean.subParam)
            }
        }
        baseAreaAdapter.notifyDataSetChanged()
        var selectValueCenterList = mutableListOf<String>()
        listSelected[0].subParam.forEach { selectValueCenterList.add(it.value) }
        // Area restores the middle flags by value; the other options restore a single selected
        // position.
        if (selectValue == houseOptionAreaValue) {
            baseAreaAdapterCenter.data.forEachIndexed { index, optionBean ->
                optionBean.flag = selectValueCenterList.contains(optionBean.value)
                baseAreaAdapterCenter.notifyItemChanged(index)
                if (selectValueCenterList.size == 1 && optionBean.flag) {
                    baseAreaAdapterRight.setNewData(optionBean.subParam)
                    view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
                }
            }
        } else {
            baseAreaAdapterCenter.data.forEachIndexed { index, optionBean ->
                if (selectValueCenterList[0] == optionBean.value) {
                    baseAreaAdapterCenter.position = index
                    baseAreaAdapterRight.setNewData(optionBean.subParam)
                }
            }
            baseAreaAdapterCenter.notifyDataSetChanged()
        }

        // With exactly one committed second-level entry, the third column reopens unless that
        // entry is '-1', and its picks are restored: by position for department, by flags
        // otherwise.
        if (selectValueCenterList.size == 1) {
            if (selectValueCenterList[0] != "-1") {
                view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.VISIBLE
            }
            var selectValueRightList = mutableListOf<String>()
            listSelected[0].subParam[0].subParam.forEach { selectValueRightList.add(it.value) }
            if (selectValue == houseOptionDeptValue) {
                baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
                    if (selectValueRightList[0] == optionBean.value) {
                        baseAreaAdapterRight.position = index
                    }
                }
                baseAreaAdapterRight.notifyDataSetChanged()
            } else {
                baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
                    optionBean.flag = selectValueRightList.contains(optionBean.value)
                    baseAreaAdapterRight.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initChildView() {
        view?.findViewById<EditText>(R.id.editSearch)!!.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)

                // Any edit clears the middle and right selection and hides the third column before
                // filtering.
                baseAreaAdapterCenter.position = -1
                baseAreaAdapterCenter.notifyDataSetChanged()
                view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
                baseAreaAdapterRight.position = -1
                // A blank query restores the full listDeptNear; otherwise a fresh '-1' row leads
                // the entries whose text contains the query, e.g. query 'East' over [East A, West
                // B] gives ['-1', East A].
                if (StringUtils.isEmpty(view?.findViewById<EditText>(R.id.editSearch)!!.text.toString().trim())) {
                    baseAreaAdapterCenter.setNewData(listDeptNear)
                    var listAdapter = baseAreaAdapter.data
                    // Mirrors the shown list into the third left entry when there is one; the list
                    // built by setData has two entries.
                    if (listAdapter.size > 2) {
                        listAdapter[2].subParam.clear()
                        listAdapter[2].subParam.addAll(listDeptNear)
                    }
                } else {
                    var listSearch = mutableListOf<BaseOptionBean>()
                    listSearch.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))
                    val nearSize = listDeptNear.size
                    if (nearSize > 0) {
                        for (i in 0 until nearSize) {
                            if (listDeptNear[i].text.contains(view?.findViewById<EditText>(R.id.editSearch)!!.text.toString().trim())) {
                                listSearch.add(listDeptNear[i])
                            }
                        }
                    }
                    baseAreaAdapterCenter.setNewData(listSearch)
                    var listAdapter = baseAreaAdapter.data
                    if (listAdapter.size > 2) {
                        listAdapter[2].subParam.clear()
                        listAdapter[2].subParam.addAll(listSearch)
                    }
                }
            }
        })

        view?.findViewById<TextView>(R.id.textCancel)!!.setOnClickListener { resetCancel() }
        view?.findViewById<TextView>(R.id.textSubmit)!!.setOnClickListener { okAction() }
    }

    /**
     * Builds the left column (area holding list, metro holding metroList) and opens on area. Also
     * installs the three click listeners, which change adapter state only; nothing is committed
     * until okAction or searchAction.
     */
    fun setData(list: MutableList<BaseOptionBean>, metroList: MutableList<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(mutableListOf<BaseOptionBean>().apply {
            add(
                BaseOptionBean(
                    list,
                    houseOptionAreaText,
                    houseOptionAreaValue,
                    false
                )
            )
            // the department option is built but not offered in the list
            BaseOptionBean(ArrayList(), houseOptionDeptText, houseOptionDeptValue, false)
            add(BaseOptionBean(metroList, houseOptionMetroText, houseOptionMetroValue, false))
        })
        baseAreaAdapter.position = 0
        baseAreaAdapter.setNewData(listBase)
        baseAreaAdapterCenter.textGravity = Gravity.LEFT
        baseAreaAdapterCenter.setNewData(listBase[0].subParam)

        baseAreaAdapter.setOnItemClickListener { _, _, position ->
            if (baseAreaAdapter.position == position) {
                return@setOnItemClickListener
            }
            var selectValue = baseAreaAdapter.data[position].value
            var curSelectValue = listSelected[0].value
            // Returning to the committed option restores its committed picks; switching to another
            // option starts from defaults.
            if (curSelectValue == selectValue) {
                resetDataStatus()
            } else {
                baseAreaAdapterCenter.showImage = (selectValue != houseOptionDeptValue) && (selectValue != houseOptionMetroValue)
                updateMetroDeptUI(selectValue)
                baseAreaAdapter.position = position
                baseAreaAdapter.notifyDataSetChanged()

                baseAreaAdapterCenter.position = -1
                // Shows copies with the first entry, and each entry's first child, flagged, so the
                // flag changes below leave the left column's source data untouched.
                baseAreaAdapterCenter.setNewData(baseAreaAdapter.data[position].subParam.mapIndexed { index, optionBean ->
                    optionBean.copy(
                        subParam = optionBean.subParam.mapIndexed { innerIndex, innerBean ->
                            innerBean.copy(flag = innerIndex == 0)
                        }.toMutableList(),
                        flag = index == 0
                    )
                })
                baseAreaAdapterRight.position = -1
                view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
            }

        }

        // Middle column: multi-select when showImage is on (area), single-select otherwise.
        baseAreaAdapterCenter.setOnItemClickListener { _, _, position ->
            var selectValue = baseAreaAdapter.data[baseAreaAdapter.position].value
            baseAreaAdapterRight.showImage = (selectValue == houseOptionAreaValue) || (selectValue == houseOptionMetroValue)
            if (baseAreaAdapterCenter.showImage) {
                // The '-1' row at index 0 resets every row to its default: only row 0 flagged, and
                // within each row only its first child.
                if (baseAreaAdapterCenter.data[position].value == "-1") {
                    baseAreaAdapterCenter.data.forEachIndexed { index, optionBean ->
                        optionBean.subParam = optionBean.subParam.mapIndexed { innerIndex, innerBean ->
                            innerBean.copy(flag = innerIndex == 0)
                        }.toMutableList()
                        optionBean.flag = index == 0
                    }
                    view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
                } else {
                    // Toggling a real row always unflags row 0. Then two or more flagged rows hide
                    // the third column, one flagged row shows its children with the first flagged,
                    // and none re-flags row 0. Example: tapping B then C leaves two rows flagged
                    // and the third column hidden.
                    baseAreaAdapterCenter.data[position].apply {
                        flag = !flag
                    }
                    baseAreaAdapterCenter.data[0].flag = false
                    var listFlag = baseAreaAdapterCenter.data.filter { it.flag }
                    if (listFlag.size >= 2) {
                        view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
                    } else if (listFlag.size == 1) {
                        var listRight = listFlag[0].subParam
                        listRight.forEachIndexed { index, optionBean ->
                            optionBean.flag = index == 0
                        }
                        baseAreaAdapterRight.setNewData(listRight)
                        view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
                        baseAreaAdapterCenter.data[0].flag = true
                        baseAreaAdapterCenter.notifyItemChanged(0)
                    }
                }
            } else {
                // Single-select: the right column shows the row's children at position 0. For
                // department, the row at position 0 commits at once through searchAction.
                baseAreaAdapterCenter.position = position
                baseAreaAdapterRight.position = 0
                baseAreaAdapterRight.setNewData(baseAreaAdapterCenter.data[position].subParam)
                view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.VISIBLE
                if (selectValue == houseOptionDeptValue && position == 0) {
                    searchAction()
                }
            }
            baseAreaAdapterCenter.notifyDataSetChanged()
        }
        baseAreaAdapterRight.setOnItemClickListener { _, _, position ->
            if (position > 0 && baseAreaAdapterRight.position == position) {
                return@setOnItemClickListener
            }
            var selectValue = baseAreaAdapter.data[baseAreaAdapter.position].value
            // Department picks one row and commits at once. Area and metro toggle flags, with row
            // 0 as the exclusive '-1' entry that comes back when nothing else is flagged.
            if (selectValue == houseOptionDeptValue) {
                baseAreaAdapterRight.position = position
                searchAction()
            } else {
                baseAreaAdapterRight.position = -1
                if (position == 0) {
                    baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
                        optionBean.flag = index == 0
                        baseAreaAdapterRight.data[index] = optionBean
                    }
                } else {
                    baseAreaAdapterRight.data[position].apply {
                        flag = !flag
                        baseAreaAdapterRight.data[position] = this
                    }
                    baseAreaAdapterRight.data[0].flag = false
                    var flagData = baseAreaAdapterRight.data.filter { it.flag }
                    if (flagData.isEmpty()) {
                        baseAreaAdapterRight.data[0].flag = true
                    }
                }
            }
            baseAreaAdapterRight.notifyDataSetChanged()
        }
    }


    /**
     * Commits the working state and closes with a refresh. Area: the flagged middle rows become
     * second-level picks, and only when exactly one is flagged are its children cut to the flagged
     * ones. E.g. flagged [A] with a2 and a3 flagged gives A→[a2, a3], while flagged [A, B] keep
     * their children unfiltered, which getHttpParams then leaves out. Metro: the chosen line, or
     * the first when none is chosen, with its flagged stations. Other options keep the default
     * '-1' picks from clearSelected.
     */
    private fun okAction() {
        var listAdapter = baseAreaAdapter.data
        if (listAdapter.size <= 0) {
            return
        }
        clearSelected()
        var optionBean = listAdapter[baseAreaAdapter.position]
        listSelected[0].value = optionBean.value
        listSelected[0].text = optionBean.text
        if (optionBean.value == houseOptionAreaValue) {
            // Copies first, so reassigning subParam below leaves the adapter rows unchanged.
            var centerList = baseAreaAdapterCenter.data.map { it.copy() }
            var listFlag = centerList.filter { it.flag }
            if (listFlag.size == 1) {
                listFlag[0].subParam = listFlag[0].subParam.filter { it.flag }.toMutableList()
            }
            listSelected[0].subParam = listFlag.toMutableList()
        } else if (optionBean.value == houseOptionMetroValue) {
            if (baseAreaAdapterCenter.position == -1) {
                baseAreaAdapterCenter.position = 0
                baseAreaAdapterRight.setNewData(baseAreaAdapterCenter.data[0].subParam)
            }
            var bean = baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].copy()
            bean.subParam = baseAreaAdapterRight.data.filter {
                it.flag
            }.toMutableList()
            // Replaces the default '-1' entry; after clearSelected, subParam has exactly one
            // element.
            listSelected[0].subParam[0] = bean
        }
        dismissFragment(true)
    }

    /**
     * Department commit: the option, the chosen middle row, and as its child either a fresh '-1'
     * entry (when that row is '-1') or the chosen right row. Needs valid middle and right
     * positions.
     */
    private fun searchAction() {
        clearSelected()
        listSelected[0].value = baseAreaAdapter.data[baseAreaAdapter.position].value
        listSelected[0].text = baseAreaAdapter.data[baseAreaAdapter.position].text
        var optionBean: BaseOptionBean
        if (baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].value == "-1") {
            optionBean = BaseOptionBean(
                arrayListOf(BaseOptionBean(mutableListOf(), "全部", "-1", false)),
                baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].text,
                baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].value,
                false
            )
        } else {
            optionBean = BaseOptionBean(
                arrayListOf(baseAreaAdapterRight.data[baseAreaAdapterRight.position]),
                baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].text,
                baseAreaAdapterCenter.data[baseAreaAdapterCenter.position].value,
                false
            )
        }
        listSelected[0].subParam[0] = optionBean
        dismissFragment(true)
    }

    /**
     * Resets listSelected to one area entry with a single '-1' child that itself has a single '-1'
     * child; okAction and searchAction rely on this one-element shape before overwriting it.
     */
    private fun clearSelected() {
        listSelected.clear()
        listSelected.add(
            BaseOptionBean(
                arrayListOf(
                    BaseOptionBean(
                        arrayListOf(
                            BaseOptionBean(
                                arrayListOf(),
                                "全部",
                                "-1",
                                true
                            )
                        ), "全部", "-1", true
                    )
                ), houseOptionAreaText, houseOptionAreaValue, false
            )
        )
    }

    /**
     * With an area selection of two or more districts and a value given, only that district is
     * removed, e.g. [A, B] with value A leaves [B]. Otherwise the selection and the picker both go
     * back to the area default. isDismiss false leaves the panel open; refresh is passed on to
     * dismissFragment.
     */
    fun clearAreaParams(refresh: Boolean, isDismiss: Boolean = true, value: String = "") {
        if (listSelected[0].value == houseOptionAreaValue && listSelected[0].subParam.size > 1 && value.isNotBlank()) {
            listSelected[0].subParam.removeAll { optionBean -> optionBean.value == value }
        } else {
            clearSelected()
            updateMetroDeptUI(houseOptionAreaText)
            baseAreaAdapterCenter.showImage = true
            baseAreaAdapter.position = 0
            baseAreaAdapter.notifyDataSetChanged()
            baseAreaAdapterCenter.position = 0
            baseAreaAdapterCenter.setNewData(
                baseAreaAdapter.data[0].subParam.mapIndexed { index, optionBean ->
                    optionBean.copy(
                        flag = index == 0
                    )
                }
            )
            view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
            baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
                optionBean.flag = index == 0
            }
        }
        if (isDismiss) {
            dismissFragment(refresh)
        }
    }

    /**
     * Resets the picker to the area default without touching listSelected.
     */
    fun resetCancel() {
        updateMetroDeptUI(houseOptionAreaText)
        baseAreaAdapterCenter.showImage = true
        baseAreaAdapter.position = 0
        baseAreaAdapter.notifyDataSetChanged()
        baseAreaAdapterCenter.position = 0
        baseAreaAdapterCenter.setNewData(
            baseAreaAdapter.data[0].subParam.mapIndexed { index, optionBean ->
                optionBean.copy(
                    flag = index == 0
                )
            }
        )
        view?.findViewById<RecyclerView>(R.id.recycleViewThree)?.visibility = View.GONE
        baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
            optionBean.flag = index == 0
        }
    }

    /**
     * Removes one third-level pick from the first committed district and unflags that value in the
     * right column, then closes with a refresh.
     */
    fun clearShangQuanParams(value: String) {
        listSelected[0].subParam[0].subParam.removeAll { optionBean -> optionBean.value == value }
        baseAreaAdapterRight.position = -1
        baseAreaAdapterRight.data.forEachIndexed { index, optionBean ->
            if (optionBean.value == value) {
                optionBean.flag = false
            }
            baseAreaAdapterRight.notifyItemChanged(index)
        }
        dismissFragment(true)
    }

    /**
     * Returns the live list rather than a copy.
     */
    fun getAreaAllParams(): List<BaseOptionBean> {
        return listSelected
    }

    /**
     * 0：一级选中的值
     * 1：二级选中的值，逗号分隔
     * 2：三级选中的值，逗号分隔
     * 3：地铁距离
     */
    fun getHttpParams(): Array<String> {
        // Example: area with one district 10 whose picks are 101 and 102 gives ['0', '10',
        // '101,102', '0']; two districts 10 and 11 give ['0', '10,11', '', '0'].
        var params = arrayOf("", "", "", "")
        if (listSelected.size > 0) {
            params[0] = listSelected[0].value
        }
        if (listSelected.size > 0 && listSelected[0].subParam.size > 0) {
            params[1] = listSelected[0].subParam.joinToString(",") { optionBean -> optionBean.value }
            if (listSelected[0].subParam.size == 1) {
                params[2] = listSelected[0].subParam[0].subParam.joinToString(",") { optionBean -> optionBean.value }
            } else {
                params[2] = ""
            }
        }
        // Department fills an empty second or third value with '0'.
        if (params[0] == houseOptionDeptValue) {
            if (params[1].isEmpty()) {
                params[1] = "0"
            }
            if (params[2].isEmpty()) {
                params[2] = "0"
            }
        }
        if (params[0] == houseOptionMetroValue) {
            // Metro reads the distance from the view, which must exist at this point; every other
            // option sends '0'.
            params[3] = view?.findViewById<MetroDistanceView>(R.id.metroDistanceView)!!.getDistanceValue()
        } else params[3] = "0"
        return params
    }
}
