/*
 * Drives a multi-select option list in a dismissible panel, keeping a committed selection apart
 * from the live check flags in the adapter. setData hands the options to the adapter and
 * initChildData wires the taps, which keep the entry valued "-1" exclusive of the others. The
 * confirm button in initChildView copies the flagged items into listSelected and closes the panel.
 * resetDataStatus restores adapter flags from listSelected, and getHttpParams, getTitle and
 * getAreaAllParams read that committed list.
 */
package com.quatalio.agentport.customer.fragment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseTypeBaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CustomerTypeFragment: HouseTypeBaseFragment() {

    /**
     * Committed selection; it starts as a single "全部" bean whose flag is false, so getHttpParams
     * yields "" and getTitle falls back to the tab title.
     */
    private val listSelected = mutableListOf<BaseOptionBean>()
    init {
        listSelected.add(BaseOptionBean(mutableListOf<BaseOptionBean>(), "全部", "-1", false))
    }
    /**
     * Options last passed to setData; cleared and refilled in place rather than replaced.
     */
    private var listBase: MutableList<BaseOptionBean> = mutableListOf<BaseOptionBean>()

    /**
     * Throws away unconfirmed taps: an item ends flagged only if some listSelected entry has the
     * same value, else the inner loop leaves it false.
     */
    override fun resetDataStatus() {
        if (getHouseTypeAdapter().data.size > 0) {
            for (i in 0 until getHouseTypeAdapter().data.size) {
                if (listSelected.size > 0) {
                    for (j in 0 until listSelected.size) {
                        val parentDa = getHouseTypeAdapter().data[i] as BaseOptionBean
                        val childDa = listSelected[j]
                        // Breaking on a match keeps a later mismatch from overwriting the true
                        // just set.
                        if (parentDa.value == childDa.value) {
                            parentDa.flag = true
                            break
                        } else {
                            parentDa.flag = false
                        }
                    }
                }
            }
        }
        getHouseTypeAdapter().notifyDataSetChanged()
    }

    fun setData(list: MutableList<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        initChildData()
    }

    /**
     * Taps change only the adapter flags; listSelected is left alone except when the "-1" item is
     * tapped.
     */
    fun initChildData() {
        getHouseTypeAdapter().setNewData(listBase)
        getHouseTypeAdapter().setOnItemClickListener { adapter, view, position ->
            //全部选项的选择逻辑
            if ((getHouseTypeAdapter().data[position] as BaseOptionBean).value == "-1") {
                if (getHouseTypeAdapter().data.size > 0) {
                    for (i in 0 until getHouseTypeAdapter().data.size) {
                        (getHouseTypeAdapter().data[i] as BaseOptionBean).flag = (getHouseTypeAdapter().data[i] as BaseOptionBean).value == "-1"
                    }
                }
                getHouseTypeAdapter().notifyDataSetChanged()
                // Tapping "-1" commits at once, resetting listSelected to the default bean and
                // closing the panel without the confirm button.
                listSelected.clear()
                listSelected.add(BaseOptionBean(mutableListOf<BaseOptionBean>(), "全部", "-1", false))
                searchAction("-1")

            } else {
                val parentData = getHouseTypeAdapter().data[position] as BaseOptionBean
                // Any other item toggles, then the "-1" item is adjusted so the list never shows
                // both "-1" and a real choice, nor nothing at all.
                parentData.flag = !parentData.flag
                getHouseTypeAdapter().notifyItemChanged(position)
                if (parentData.flag) {//有被选择的
                    if (getHouseTypeAdapter().data.size > 0) {
                        for (i in 0 until getHouseTypeAdapter().data.size) {
                            //取消全部状态
                            val noLimitData = getHouseTypeAdapter().data[i] as BaseOptionBean
                            if (noLimitData.value == "-1") {
                                noLimitData.flag = false
                                getHouseTypeAdapter().notifyItemChanged(i)
                            }
                        }
                    }

                }else{
                    // Counts flagged items after the toggle; zero means the last real choice was
                    // just cleared.
                    var count = 0
                    if (getHouseTypeAdapter().data.size > 0) {
                        for (i in 0 until getHouseTypeAdapter().data.size) {
                            if ((getHouseTypeAdapter().data[i] as BaseOptionBean).flag) {
                                count++
                            }
                        }
                    }
                    if (count == 0) {
                        if (getHouseTypeAdapter().data.size > 0) {
                            for (i in 0 until getHouseTypeAdapter().data.size) {
                                //没有任何选择时恢复全部状态
                                val noLimitData = getHouseTypeAdapter().data[i] as BaseOptionBean
                                if (noLimitData.value == "-1") {
                                    noLimitData.flag = true
                                    getHouseTypeAdapter().notifyItemChanged(i)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Closes the panel with true, the same call clearTypeParams makes.
     */
    private fun searchAction(toCurrent: String) {
        dismissFragment(true)
    }

    /**
     * Confirm button: an empty builder means nothing is flagged, so listSelected is kept and a
     * toast asks for at least one choice.
     */
    override fun initChildView() {
        (view?.findViewById<View>(R.id.houseTypeButton) as QMUIRoundButton).setOnClickListener {
            val builder = StringBuilder()
            if (getHouseTypeAdapter().data.size > 0) {
                for (i in 0 until getHouseTypeAdapter().data.size) {
                    //被选中的状态下才可以添加
                    if ((getHouseTypeAdapter().data[i] as BaseOptionBean).flag) {
                        builder.append((getHouseTypeAdapter().data[i] as BaseOptionBean).value)
                        builder.append(",")
                    }
                }
            }
            if (builder.isNotEmpty()) {
                listSelected.clear()
                if (getHouseTypeAdapter().data.size > 0) {
                    for (i in 0 until getHouseTypeAdapter().data.size) {
                        //被选中的状态下才可以添加
                        if ((getHouseTypeAdapter().data[i] as BaseOptionBean).flag) {
                            // These are the adapter's own bean objects, so later taps in the list
                            // also change their flags here until resetDataStatus sets them again.
                            listSelected.add(getHouseTypeAdapter().data[i] as BaseOptionBean)
                        }
                    }
                }
                // Drops the trailing comma, e.g. flagged values "2" and "5" build "2,5," and
                // become "2,5".
                builder.setLength(builder.length - 1)
                val selectedKey = builder.toString()
                searchAction(selectedKey)
            } else {
                ToastUtils.showShort("至少选择一项")
            }
        }
    }

    /**
     * Returns the live list, so changes by the caller alter the committed selection.
     */
    fun getAreaAllParams(): MutableList<BaseOptionBean> {
        return listSelected
    }

    /**
     * Joins only entries whose flag is true, e.g. "2,5"; the default bean is unflagged, so the
     * default state gives "".
     */
    fun getHttpParams(): String {
        val builder = StringBuilder()
        if (listSelected.size > 0) {
            for (i in 0 until listSelected.size) {
                //被选中的状态下才可以添加
                if (listSelected[i].flag) {
                    builder.append(listSelected[i].value)
                    builder.append(",")
                }
            }
        }
        if (builder.isNotEmpty()) {
            return builder.substring(0, builder.length - 1)
        }
        return ""
    }

    /**
     * With one entry left the selection falls back to the default rather than becoming empty; with
     * more, the first entry with a matching value is removed.
     */
    fun clearTypeParams(baseOptionBean: BaseOptionBean) {
        if (listSelected.size == 1) {
            listSelected.clear()
            listSelected.add(BaseOptionBean(mutableListOf<BaseOptionBean>(), "全部", "-1", false))
        } else if (listSelected.size > 1) {
            if (listSelected.size > 0) {
                for (i in 0 until listSelected.size) {
                    if (listSelected[i].value == baseOptionBean.value) {
                        listSelected.removeAt(i)
                        break
                    }
                }
            }
        }
        // The panel is closed with true even when no entry matched.
        dismissFragment(true)
    }

    /**
     * Resets to the default selection; toRefresh is passed straight to dismissFragment.
     */
    fun clearAllTypeParams(toRefresh: Boolean) {
        listSelected.clear()
        listSelected.add(BaseOptionBean(mutableListOf<BaseOptionBean>(), "全部", "-1", false))
        dismissFragment(toRefresh)
    }

    /**
     * Counts flagged entries other than "-1" and keeps the text of the last one: none gives the
     * tab title, one gives its text, two or more give "多选".
     */
    override fun getTitle(): String {
        var title = titleList[position]
        var count = 0
        if (listSelected.size > 0) {
            for (i in 0 until listSelected.size) {
                if (listSelected[i].value != "-1") {
                    if (listSelected[i].flag) {
                        count++
                        title = listSelected[i].text
                    }
                }
            }
        }
        return if (count > 1) {
            "多选"
        } else title
    }

}

/**
 * Plain factory; the fragment takes no arguments.
 */
fun newCustomerTypeFragmentInstance(): CustomerTypeFragment {
    return CustomerTypeFragment()
}
