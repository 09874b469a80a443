/*
 * Keeps a two-level area filter: a left list of areas and a centre list of sub-areas taken from
 * the chosen area's subParam, both shown by adapters inherited from HouseAreaBaseFragment. setData
 * fills the area list and wires the click handlers, and a completed pick ends in searchAction,
 * which records it and dismisses the panel. The recorded pick is one outer bean whose subParam
 * holds one inner bean, and a value of "-1" at either level means no filter at that level.
 * getHttpParams and getTitle read that entry, resetDataStatus puts it back on screen, and the
 * clear methods rebuild it.
 */
package com.quatalio.agentport.customer.fragment

import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseAreaBaseFragment

class CustomerAreaFragment : HouseAreaBaseFragment() {

    /**
     * Single-entry selection; every writer either replaces index 0 or clears and refills the list,
     * so index 0 and its subParam[0] exist for every reader below.
     */
    private val listSelected = mutableListOf<BaseOptionBean>()

    /**
     * Area options last passed to setData; this same list object is handed to the area adapter.
     */
    private var listBase = mutableListOf<BaseOptionBean>()

    /**
     * Seeds the "-1" (no filter) selection so getHttpParams and getTitle work before the user
     * picks anything.
     */
    init {
        val listR = mutableListOf<BaseOptionBean>()
        listR.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))
        listSelected.add(BaseOptionBean(listR, "全部", "-1", false))
    }

    override fun initChildView() {

    }

    // Highlights and scrolls to the area and sub-area stored in listSelected
    override fun resetDataStatus() {
        // Every area whose value equals the stored one is selected in turn; when nothing matches,
        // both adapters keep their current positions and sub-list.
        if (baseAreaAdapter!!.data.size > 0) {
            for (i in 0 until baseAreaAdapter!!.data.size) {
                if (listSelected[0].value == (baseAreaAdapter!!.data[i] as BaseOptionBean).value) {
                    baseAreaAdapter!!.setPosition(i)
                    baseAreaAdapter!!.notifyDataSetChanged()
                    view?.findViewById<RecyclerView>(R.id.recycleViewOne)!!.scrollToPosition(i)
                    // Loads the matching area's sub-areas before searching them, so the centre
                    // position j refers to this list.
                    baseAreaAdapterCenter!!.setNewData((baseAreaAdapter!!.data[i] as BaseOptionBean).subParam)
                    if ((baseAreaAdapter!!.data[i] as BaseOptionBean).subParam.size > 0) {
                        for (j in 0 until (baseAreaAdapter!!.data[i] as BaseOptionBean).subParam.size) {
                            if ((baseAreaAdapter!!.data[i] as BaseOptionBean).subParam[j].value ==
                                    listSelected[0].subParam[0].value
                            ) {
                                baseAreaAdapterCenter!!.setPosition(j)
                                view?.findViewById<RecyclerView>(R.id.recycleViewTwo)!!.scrollToPosition(j)
                            }
                        }
                    }
                    baseAreaAdapterCenter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Uses both adapters with !!, so it throws if the base fragment has not created them yet; each
     * call registers the click listeners again.
     */
    fun initChildData() {
        baseAreaAdapterCenter!!.setTextGravity(3)
        baseAreaAdapter!!.setNewData(listBase)
        if (listBase.size > 0) {
            // Pre-fills the centre list with the first area's sub-areas; nothing is highlighted
            // until a click.
            baseAreaAdapterCenter!!.setNewData(listBase[0].subParam)
        }
        baseAreaAdapter!!.setOnItemClickListener { _, _, position ->
            baseAreaAdapter!!.setPosition(position)
            baseAreaAdapter!!.notifyDataSetChanged()
            // Choosing the "-1" area finishes the pick at once with an empty centre list; any
            // other area only swaps in its sub-areas and waits for a centre click.
            if ((baseAreaAdapter!!.data[position] as BaseOptionBean).value == "-1") {
                baseAreaAdapterCenter!!.setPosition(-1)
                baseAreaAdapterCenter!!.setNewData(null)
                searchAction()
            } else {
                baseAreaAdapterCenter!!.setPosition(-1)
                baseAreaAdapterCenter!!.setNewData((baseAreaAdapter!!.data[position] as BaseOptionBean).subParam)
            }
        }
        baseAreaAdapterCenter!!.setOnItemClickListener { _, _, position ->
            baseAreaAdapterCenter!!.setPosition(position)
            baseAreaAdapterCenter!!.notifyDataSetChanged()
            searchAction()
        }
    }

    // Stores the current selection as the single entry of listSelected and closes the panel
    private fun searchAction() {
        // Reads both adapters' current positions, so it relies on the click handlers having set
        // them; e.g. area value "12" with centre item "34" is stored as area 12 with subParam
        // [34].
        listSelected[0] = if ((baseAreaAdapter!!.data[baseAreaAdapter!!.position] as BaseOptionBean).value == "-1") {
            BaseOptionBean(
                    arrayListOf(
                            BaseOptionBean(
                                    mutableListOf(),
                                    "全部",
                                    "-1",
                                    false
                            )
                    ),
                    (baseAreaAdapter!!.data[baseAreaAdapter!!.position] as BaseOptionBean).text,
                    (baseAreaAdapter!!.data[baseAreaAdapter!!.position] as BaseOptionBean).value,
                    false
            )
        } else {
            BaseOptionBean(
                    arrayListOf(baseAreaAdapterCenter!!.data[baseAreaAdapterCenter!!.position] as BaseOptionBean),
                    (baseAreaAdapter!!.data[baseAreaAdapter!!.position] as BaseOptionBean).text,
                    (baseAreaAdapter!!.data[baseAreaAdapter!!.position] as BaseOptionBean).value,
                    false
            )
        }

        dismissFragment(true)
    }

    /**
     * Copies into listBase instead of replacing it, so the area adapter keeps the same list
     * object.
     */
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        initChildData()
    }

    /**
     * Resets to the "-1"/"-1" selection and clears both highlights; refresh is passed on to
     * dismissFragment.
     */
    fun clearAreaParams(refresh: Boolean) {
        listSelected.clear()

        val listR = mutableListOf<BaseOptionBean>()
        listR.add(BaseOptionBean(mutableListOf(), "全部", "-1", false))
        listSelected.add(BaseOptionBean(listR, "全部", "-1", false))

        baseAreaAdapter!!.setPosition(-1)
        baseAreaAdapter!!.notifyDataSetChanged()
        baseAreaAdapterCenter!!.setPosition(-1)
        baseAreaAdapterCenter!!.notifyDataSetChanged()

        dismissFragment(refresh)
    }

    /**
     * Keeps the chosen area but resets its sub-area to "-1", so getHttpParams then gives [area
     * value, "-1"].
     */
    fun clearShangQuanParams() {
        val listR = mutableListOf<BaseOptionBean>()
        listR.add(BaseOptionBean(mutableListOf(), "全部", "-1", false))
        val listNew = BaseOptionBean(listR, listSelected[0].text, listSelected[0].value, false)

        listSelected.clear()
        listSelected.add(listNew)

        baseAreaAdapterCenter!!.setPosition(-1)
        baseAreaAdapterCenter!!.notifyDataSetChanged()

        dismissFragment(true)
    }


    /**
     * Returns the live list, not a copy, so changes made by callers alter the stored selection.
     */
    fun getAreaAllParams(): MutableList<BaseOptionBean> {
        return listSelected
    }

    /**
     * Result is [area value, sub-area value]; after clearAreaParams it is ["-1", "-1"].
     */
    fun getHttpParams(): Array<String> {
        val arr = arrayOf("", "")
        arr[0] = listSelected[0].value
        arr[1] = listSelected[0].subParam[0].value
        return arr
    }

    override fun getTitle(): String {
        // titleList[position] is read on every call, even when the selection text is returned
        // instead.
        val oldTitle = titleList[position]
        // No area chosen gives the default title; an area without a sub-area gives the area text;
        // otherwise the sub-area text is shown.
        return if (listSelected[0].value != "-1") {
            if (listSelected[0].subParam[0].value == "-1") {
                listSelected[0].text
            } else {
                listSelected[0].subParam[0].text
            }
        } else {
            oldTitle
        }
    }
}

fun newCustomerAreaFragmentInstance(): CustomerAreaFragment {
    return CustomerAreaFragment()
}
