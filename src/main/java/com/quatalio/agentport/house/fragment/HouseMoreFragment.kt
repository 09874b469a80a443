/*
 * Keeps the committed state of the house "more" filter panel and turns it into request parameters
 * and a title. listSelected holds one group per houseMoreList key, each with its chosen options.
 * init seeds it from preselected Status and Private options, the submit button rebuilds it from
 * houseMoreAdapter's flags, and the clear methods trim or reset it. resetDataStatus copies a
 * selection back onto the adapter's option flags so the panel shows it. getTitle rebuilds
 * httpParams from listSelected, and getHttpParams triggers that rebuild only while the map is
 * empty.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseMoreBaseFragment

/**
 * listBaseData is read only by init: inside groups whose value is "Status" or "Private",
 * sub-options with isSelected == 1 become the initial selection.
 */
class HouseMoreFragment(listBaseData: List<BaseOptionBean>) : HouseMoreBaseFragment() {

    /**
     * Passes an empty list, so init gives every houseMoreList key only the default "全部" option
     * with value "-1".
     */
    constructor() : this(mutableListOf())

    /**
     * setData clears and refills this list, so the same list object is handed to setNewData on
     * every call.
     */
    private var listBase: MutableList<BaseOptionBean> = mutableListOf()

    /**
     * 记录接口应提交给后台的参数
     */
    private val httpParams = HashMap<String, String>()

    /**
     * ["private": [1,2,3]或者[1]或者[]]
     */
    private val listSelected: MutableList<BaseOptionBean> = mutableListOf()

    // 拿到首页二级页面点击过的数据
    private val listHead: MutableList<BaseOptionBean> = mutableListOf()

    // 更多私有优势
    var OnlyPrivilege: Int = 1

    private var OnlyPrivilegeTemp: Int = 1

    var OnlyImage: Int = 0

    private var OnlyImageTemp: Int = 0

    /**
     * Runs during construction and reads houseMoreList from the base class. The first pass
     * collects the preselected Status and Private options; the second emits one group per
     * houseMoreList key, in that key order.
     */
    init {
        // 状态
        var listTempState = mutableListOf<BaseOptionBean>()
        //私有优势
        var listTempPrivate = mutableListOf<BaseOptionBean>()
        // Groups whose value matches neither key are ignored here.
        for (parentBean in listBaseData.indices) {
            if (listBaseData[parentBean].value == "Status") {
                for (subBean in listBaseData[parentBean].subParam.indices) {
                    if (listBaseData[parentBean].subParam[subBean].isSelected == 1) {
                        listTempState.add(listBaseData[parentBean].subParam[subBean])
                    }
                }
            }

            if (listBaseData[parentBean].value == "Private") {
                for (subBean in listBaseData[parentBean].subParam.indices) {
                    if (listBaseData[parentBean].subParam[subBean].isSelected == 1) {
                        listTempPrivate.add(listBaseData[parentBean].subParam[subBean])
                    }
                }
            }
        }

        // Example: houseMoreList [Status, Private, X] with Status options 1 and 3 preselected
        // gives Status → copies of 1 and 3, Private → [全部/-1], X → [全部/-1].
        for (moreBean in houseMoreList.indices) {

            // A key gets a real selection only when it is Status or Private and its temp list is
            // non-empty; every other case takes the default branch.
            if ((houseMoreList[moreBean] == "Status" && listTempState.size != 0) || (houseMoreList[moreBean] == "Private" && listTempPrivate.size != 0)) {

                var listState = mutableListOf<BaseOptionBean>()
                var listPrivate = mutableListOf<BaseOptionBean>()

                // Both lists are built for every matching key, and the conditional below keeps the
                // one for the current key.
                if(listTempState.size > 0){
                    for (subBean in listTempState.indices ) {
                        if (listTempState[subBean].isSelected == 1) {
                            // These are fresh beans with an empty sub list and true in the fourth
                            // argument, the slot that HousePriceFragment's submit fills from flag,
                            // so getTitle treats them as flagged.
                            listState.add(BaseOptionBean(mutableListOf(),listTempState[subBean].text,listTempState[subBean].value,true))
                        }
                    }
                }

                if(listTempPrivate.size > 0){
                    for (subBean in listTempPrivate.indices ) {
                        if (listTempPrivate[subBean].isSelected == 1) {

                            listPrivate.add(BaseOptionBean(mutableListOf(),listTempPrivate[subBean].text,listTempPrivate[subBean].value,true))
                        }
                    }
                }

                listSelected.add(
                        BaseOptionBean(
                                if (houseMoreList[moreBean] == "Status") listState else listPrivate,
                                "",
                                houseMoreList[moreBean], false
                        ))
            } else {

                var listSubBean = mutableListOf<BaseOptionBean>()
                // The default option is flagged, so getTitle still sends "-1" for this key but
                // does not count it toward the title.
                listSubBean.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))
                listSelected.add(
                        BaseOptionBean(
                                listSubBean,
                                "",
                                houseMoreList[moreBean], false
                        ))
            }

        }

    }

    override fun resetDataStatus() {
        resetDataStatus(listSelected)
    }

    /**
     * Each adapter option's flag becomes whether its value is listed under the same group key in
     * list; adapter groups absent from list keep their flags. Example: {Status: [1, 3]} flags
     * Status options 1 and 3 and unflags the rest of Status, "-1" included.
     */
    fun resetDataStatus(list: MutableList<BaseOptionBean>) {

        var map = mutableMapOf<String, MutableList<String>>()
        for (index in list.indices) {
            var listValue = mutableListOf<String>()
            for (indexSub in list[index].subParam.indices) {
                listValue.add(list[index].subParam[indexSub].value)
            }
            map[list[index].value] = listValue
        }

        for (index in houseMoreAdapter.data.indices) {
            if (map.containsKey(houseMoreAdapter.data[index].value)) {

                for (index_subIndex in houseMoreAdapter.data[index].subParam.indices) {
                    houseMoreAdapter.data[index].subParam[index_subIndex].flag = map[houseMoreAdapter.data[index].value]?.contains(houseMoreAdapter.data[index].subParam[index_subIndex].value)!!
                }

            }
        }
        // Redraws every row after the in-place flag changes.
        houseMoreAdapter.notifyDataSetChanged()
    }

    /**
     * Dates live only in the adapter and never enter listSelected or httpParams.
     */
    fun startDate(): String {
        return houseMoreAdapter.startDate
    }

    fun endDate(): String {
        return houseMoreAdapter.endDate
    }

    override fun initChildView() {
        // 重置
        (view?.findViewById<View>(R.id.textCancel) as TextView).setOnClickListener {
            // One default group per adapter group, so only "-1" stays flagged. listSelected is
            // untouched until submit.
            var listTemp = mutableListOf<BaseOptionBean>()

            for (parentBean in houseMoreAdapter.data.indices) {
                var listSubBean = mutableListOf<BaseOptionBean>()
                listSubBean.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))
                listTemp.add(BaseOptionBean(listSubBean, houseMoreAdapter.data[parentBean].text, houseMoreAdapter.data[parentBean].value, false))
            }

            // Dates are cleared together with the flags.
            houseMoreAdapter.clearDate()
            resetDataStatus(listTemp)

        }
        // 提交
        (view?.findViewById<View>(R.id.textSubmit) as TextView).setOnClickListener {

            // Rebuilt from scratch. It holds the adapter's own option objects, so later flag
            // changes in the adapter show through until the next submit.
            listSelected.clear()

            for (parentBean in houseMoreAdapter.data.indices) {

                var listSubBean = mutableListOf<BaseOptionBean>()

                for (index in houseMoreAdapter.data[parentBean].subParam.indices) {
                    if (houseMoreAdapter.data[parentBean].subParam[index].flag) {
                        listSubBean.add(houseMoreAdapter.data[parentBean].subParam[index])
                    }
                }
                // Every adapter group is kept even with nothing flagged; getTitle then sends an
                // empty string for that key.
                listSelected.add(BaseOptionBean(listSubBean, houseMoreAdapter.data[parentBean].text, houseMoreAdapter.data[parentBean].value, true))
            }
            dismissFragment(true)
        }
    }

    fun setData(list: MutableList<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        houseMoreAdapter.setNewData(listBase)
    }

    fun showBaseTitle() {
        showTitle()
    }

    /**
     * 更多页中的条件
     */
    fun getMoreAllParams(): MutableList<BaseOptionBean> {
        // Returns the live list, so callers see later submits and clears.
        return listSelected
    }

    /**
     * 获取要发给服务器的参数
     */
    fun getHttpParams(): MutableMap<String, String> {
        // Once non-empty, the map is returned as is, so it reflects the last getTitle call rather
        // than the current listSelected.
        if (httpParams.isEmpty()) {
            getTitle()
        }
        return httpParams
    }

    fun getHeadParam(): MutableList<BaseOptionBean> {
        return listHead
    }

    /**
     * 只是清除私有优势二级菜单的选中状态
     */
    fun clearHeadParamsP() {
        // Only OnlyPrivilege changes here; listSelected is left as it is, and the close passes
        // false.
        OnlyPrivilege = 0
        dismissFragment(false)
    }

    fun clearHeadParams(baseOptionBean: BaseOptionBean) {
        dismissFragment(true)
    }

    /**
     * 清除更多列表中的某个条件
     */
    fun clearMoreParams(baseOptionBean: BaseOptionBean) {
        // The group is matched by the option's parentValue, the option by its value. A group with
        // exactly one option is reset to the default, whatever that option is; otherwise the first
        // option with a matching value is removed. Example: Status [1, 3] minus 3 leaves [1];
        // removing 1 then resets Status to [全部/-1].
        for (index in listSelected.indices) {
            if (listSelected[index].value == baseOptionBean.parentValue) {
                // 集合中item只有一个
                if (listSelected[index].subParam.size == 1) {

                    var listSubBean = mutableListOf<BaseOptionBean>()
                    listSubBean.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))

                    listSelected[index] = BaseOptionBean(listSubBean, "", listSelected[index].value, false)
                    break
                }
                // 集合中有多个item
                for (indexSub in listSelected[index].subParam.indices) {
                    if (listSelected[index].subParam[indexSub].value == baseOptionBean.value) {
                        listSelected[index].subParam.removeAt(indexSub)
                        break
                    }
                }
                break
            }
        }
        dismissFragment(true)
    }

    /**
     * 重置所有更多筛选条件
     */
    fun clearAllPriceParams(refresh: Boolean) {
        // Same shape as a fresh no-argument instance: one default group per houseMoreList key.
        listSelected.clear()
        for (parentBean in houseMoreList.indices) {
            var listSubBean = mutableListOf<BaseOptionBean>()
            listSubBean.add(BaseOptionBean(mutableListOf(), "全部", "-1", true))
            listSelected.add(BaseOptionBean(listSubBean, "", houseMoreList[parentBean], false))
        }
        dismissFragment(refresh)
    }

    /**
     * Example: Status flagged 1 and 3 and Private flagged only -1 give httpParams {Status: "1,3",
     * Private: "-1"}. selectCount is 2, so the title is "多选"; with one real option the title is
     * that option's text, and with none it stays titleList[position].
     */
    override fun getTitle(): String {
        var selectCount = 0
        var title = titleList[position]

        //根据listSelected重新生成提交参数
        httpParams.clear()
        for (parentIndex in listSelected.indices) {
            var sub = StringBuilder()
            for (subIndex in listSelected[parentIndex].subParam.indices) {
                if (listSelected[parentIndex].subParam[subIndex].flag) {
                    if (listSelected[parentIndex].subParam[subIndex].value != "-1") {
                        selectCount += 1
                        title = listSelected[parentIndex].subParam[subIndex].text
                    }
                    sub.append("${listSelected[parentIndex].subParam[subIndex].value},")

                }
            }


            if (sub.isNotEmpty())
                // Drops the trailing comma left by the append above.
                httpParams[listSelected[parentIndex].value] = sub.substring(0, sub.length - 1) as String
            else
                httpParams[listSelected[parentIndex].value] = ""

        }

        if (selectCount > 1) {
            title = "多选"
        }
        return title

    }

}

/**
 * The list goes straight to the constructor, so it shapes only the initial listSelected.
 */
fun newHouseMoreFragmentInstance(list: List<BaseOptionBean>): HouseMoreFragment {
    return HouseMoreFragment(list)
}
