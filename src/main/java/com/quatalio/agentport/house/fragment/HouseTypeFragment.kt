/*
 * Runs a multi-group filter panel. setData fills a BaseMoreAdapter with option groups, and the
 * user toggles sub-options and may type a floor range. These edits stay in the adapter's objects
 * until the submit button copies every flagged option into listSelected; cancel and
 * resetDataStatus push a selection back into the adapter's flags. getTitle reads listSelected to
 * build the tab title and, as a side effect, rebuilds httpParams (one comma-joined value string
 * per group) and floorArray. getHttpParams and getHttpParamsFloorRange therefore return what the
 * last getTitle call produced. Only the group whose value is "Floor" accepts a typed range, stored
 * as a "min:max" entry.
 */
package com.quatalio.agentport.house.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HousePriceBaseFragment
import com.quatalio.agentport.customer.fragment.userDefined
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.view.DividerDecoration

open class HouseTypeFragment : HousePriceBaseFragment() {

    /**
     * Committed selection, one entry per group keyed by value. Each entry's subParam holds the
     * chosen sub-options; an untouched group holds only a flagged "全部"/"-1" placeholder.
     */
    private val listSelected: MutableList<BaseOptionBean> = ArrayList()

    /**
     * Backing list handed to the adapter by setData.
     */
    private var listBase: MutableList<BaseOptionBean> = ArrayList()

    /**
     * Holds the uncommitted state: sub-option flags and the typed textMinFloor/textMaxFloor.
     */
    private val housePriceAdapter = BaseMoreAdapter()

    /**
     * Seeds one placeholder entry per houseFloorList key at construction, so getTitle works before
     * anything is submitted.
     */
    init {
        if (houseFloorList.isNotEmpty()) {
            for (i in houseFloorList.indices) {
                listSelected.add(

                    BaseOptionBean(ArrayList<BaseOptionBean>().apply { add(BaseOptionBean(ArrayList(), "全部", "-1", true)) }, "", houseFloorList[i], false)
                )
            }
        }

    }

    // 楼层自定义范围：[最小, 最大]
    val floorArray = arrayOf("0", "0")

    /**
     * Cleared and refilled on every getTitle call; maps each group value to its selected values
     * joined by commas.
     */
    private val httpParams: MutableMap<String, String> = HashMap()

    /**
     * Restores the adapter to the committed selection, which throws away any toggles that were
     * never submitted.
     */
    override fun resetDataStatus() {
        resetDataStatus(listSelected);
    }

    /**
     * First builds a map from group value to selected sub-values, then sets each adapter
     * sub-option's flag to whether its value appears in that group's list. Adapter groups missing
     * from the map keep their flags. For example, a Floor entry holding only "-1" leaves just the
     * adapter's "-1" option flagged under Floor.
     */
    fun resetDataStatus(currentList: List<BaseOptionBean>) {

        // 通过设置的原始数据进行重置
        // 通过遍历设置adapter数据
        var userDefined = "" // 楼层手动输入

        val callback = LinkedHashMap<String, MutableList<String>>()

        if (currentList.isNotEmpty()) {

            for (i in currentList.indices) {

                val list = ArrayList<String>()

                if (currentList[i].subParam.isNotEmpty()) {
                    for (j in currentList[i].subParam.indices) {
                        list.add(currentList[i].subParam[j].value)
                        // The custom floor entry is recognised by the userDefined value from the
                        // customer.fragment package; its text carries the "min:max" range.
                        if ("Floor" == currentList[i].value && com.quatalio.agentport.customer.fragment.userDefined == currentList[i].subParam[j].value) {
                            userDefined = currentList[i].subParam[j].text
                        }
                    }
                }
                // If two entries share a group value, the later one overwrites the earlier.
                callback[currentList[i].value] = list

            }

        }



        if (housePriceAdapter.data.size > 0) {

            for (i in housePriceAdapter.data.indices) {
                if (callback.containsKey(housePriceAdapter.data[i].value)) {
                    for (j in housePriceAdapter.data[i].subParam.indices) {
                        // containsKey was checked just above, so the lookup returns a list and the
                        // !! does not throw.
                        housePriceAdapter.data[i].subParam[j].flag =
                            callback[housePriceAdapter.data[i].value]?.contains(housePriceAdapter.data[i].subParam[j].value)!!

                    }
                }

            }
        }


        // Splits the stored range on ":", so "3:10" gives min "3" and max "10", and ":10" gives
        // min "" and max "10".
        if (!StringUtils.isEmpty(userDefined)) {
            housePriceAdapter.textMinFloor = userDefined.split(":")[0]
            housePriceAdapter.textMaxFloor = userDefined.split(":")[1]

        } else {
            housePriceAdapter.textMinFloor = ""
            housePriceAdapter.textMaxFloor = ""
        }

        housePriceAdapter.notifyDataSetChanged()

    }

    override fun contentFull(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initChildView()
    }

    override fun initChildView() {

        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).layoutManager = LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).adapter = housePriceAdapter
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1f)
            )
        )


        // Builds a selection where each adapter group holds only its "-1" placeholder and feeds it
        // to resetDataStatus. This clears the adapter flags and the floor text but leaves
        // listSelected untouched until submit.
        requireView().findViewById<TextView>(R.id.textCancel).setOnClickListener {
            // 按全部未选重置列表状态
            val cancelSelect = ArrayList<BaseOptionBean>();
            if (housePriceAdapter.data.size > 0) {
                for (i in housePriceAdapter.data.indices) {
                    cancelSelect.add(
                        BaseOptionBean(
                            ArrayList<BaseOptionBean>().apply { add(BaseOptionBean(ArrayList(), "全部", "-1", true)) },
                            housePriceAdapter.data[i].text,
                            housePriceAdapter.data[i].value,
                            false
                        )
                    )
                }
            }

            resetDataStatus(cancelSelect)
        }

        // Rebuilds listSelected from scratch, adding one flagged entry per adapter group even when
        // that group has nothing selected.
        requireView().findViewById<TextView>(R.id.textSubmit).setOnClickListener {
            listSelected.clear()

            if (housePriceAdapter.data.size > 0) {
                for (i in housePriceAdapter.data.indices) {

                    val selectItem = ArrayList<BaseOptionBean>()
                    if (housePriceAdapter.data[i].subParam.isNotEmpty()) {
                        for (j in housePriceAdapter.data[i].subParam.indices) {
                            if (housePriceAdapter.data[i].subParam[j].flag) {
                                val source = housePriceAdapter.data[i].subParam[j]
                                // Stores new BaseOptionBean objects with a copied subParam list,
                                // so toggling the adapter later does not change what was
                                // committed.
                                selectItem.add(BaseOptionBean(ArrayList(source.subParam), source.text, source.value, true).apply {
                                    parentText = source.parentText
                                    parentValue = source.parentValue
                                })

                            }
                        }
                    }

                    // 处理楼层自定义数据
                    if (housePriceAdapter.data[i].value == "Floor" && (!StringUtils.isEmpty(housePriceAdapter.textMinFloor) 
                                || !StringUtils.isEmpty(housePriceAdapter.textMaxFloor))) {

                        // 最小值大于最大值时交换
                        if (!StringUtils.isEmpty(housePriceAdapter.textMinFloor)
                            && !StringUtils.isEmpty(housePriceAdapter.textMaxFloor)) {
                            val minFloor = AndUtils.getInteger(housePriceAdapter.textMinFloor)
                            val maxFloor = AndUtils.getInteger(housePriceAdapter.textMaxFloor)
                            LogUtils.d("=$minFloor=$maxFloor")
                            // Swaps a reversed range, so min "12" and max "3" are stored as "3"
                            // and "12". Both are rewritten from the integers that
                            // AndUtils.getInteger returns.
                            if (minFloor > maxFloor) {
                                housePriceAdapter.textMinFloor = maxFloor.toString()
                                housePriceAdapter.textMaxFloor = minFloor.toString()
                            }
                        }

                        // 自定义楼层 格式为 最小:最大
                        val baseOptionBean = BaseOptionBean(
                            ArrayList(),
                            housePriceAdapter.textMinFloor + ":" + housePriceAdapter.textMaxFloor,
                            value = userDefined,
                            flag = true
                        )
                        // parentValue "Floor" lets clearPriceParams find the group this entry
                        // belongs to.
                        baseOptionBean.parentText = housePriceAdapter.floorUnit
                        baseOptionBean.parentValue = housePriceAdapter.data[i].value
                        selectItem.add(
                            baseOptionBean
                        )


                    }

                    listSelected.add(
                        BaseOptionBean(
                            selectItem,
                            housePriceAdapter.data[i].text,
                            housePriceAdapter.data[i].value,
                            true
                        )
                    )
                }

            }

            dismissFragment(true)

        }

    }


    /**
     * Copies the references into listBase, so adding or removing items in the caller's list later
     * does not change the adapter's list.
     */
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        housePriceAdapter.setNewData(listBase)
    }

    /**
     * Returns the live list rather than a copy.
     */
    fun getPriceAllParams(): List<BaseOptionBean> {

        return listSelected
    }

    /**
     * Removes one committed choice. It finds the first group whose value equals
     * childBean.parentValue. If that group has a single sub-option, the group is replaced by a
     * placeholder with empty text; otherwise the first sub-option with a matching value is
     * removed. For example, Floor ["3","5"] minus "5" leaves ["3"], and removing "3" afterwards
     * restores the placeholder.
     */
    fun clearPriceParams(childBean: BaseOptionBean) {

        // 通过选中的子选项数据确定当前选中的信息进行重置
        if (listSelected.size > 0) {

            for (i in listSelected.indices) {
                if (listSelected[i].value == childBean.parentValue) {

                    if (listSelected[i].subParam.size == 1) {

                        listSelected[i] = BaseOptionBean(
                            ArrayList<BaseOptionBean>().apply { add(BaseOptionBean(ArrayList(), "全部", "-1", true)) },
                            "",
                            listSelected[i].value,
                            false
                        )
                    } else {

                        // 删除该对象
                        for (k in listSelected[i].subParam.indices) {
                            if (listSelected[i].subParam[k].value == childBean.value) {
                                listSelected[i].subParam.removeAt(k)
                                break
                            }
                        }
                    }
                    break
                }

            }

        }

        dismissFragment(true)
    }

    /**
     * Re-seeds listSelected exactly like the init block, then forwards init to dismissFragment.
     */
    fun clearAllPriceParams(init: Boolean) {
        // 全部置为默认
        listSelected.clear()
        // 初始化全部lisSelected
        if (houseFloorList.isNotEmpty()) {
            for (i in houseFloorList.indices) {
                listSelected.add(
                    BaseOptionBean(
                        ArrayList<BaseOptionBean>().apply { add(BaseOptionBean(ArrayList(), "全部", "-1", true)) },
                        "",
                        houseFloorList[i], false
                    )
                )
            }
        }
        dismissFragment(init)
    }


    /**
     * Derives the title from listSelected and, while doing so, refills httpParams and floorArray.
     * The title starts as titleList[position]; every flagged value other than "-1" (and every
     * custom floor entry) bumps dataCount and replaces the title with that option's text.
     */
    override fun getTitle(): String {

        // 默认使用当前位置的标题
        val position = position
        var typeName = titleList[position]


        var mark: String
        var dataCount = 0
        httpParams.clear()


        // 有本地筛选，这时候标题跟着变化
        if (listSelected.size > 0) {

            for (i in listSelected.indices) {

                // Reset on each pass, so floorArray stays "0","0" when no custom range is present.
                if (listSelected[i].value == "Floor") {
                    // 默认为0
                    floorArray[0] = "0"
                    floorArray[1] = "0"
                    val builder = StringBuilder()

                    if (listSelected[i].subParam.isNotEmpty()) {

                        for (j in listSelected[i].subParam.indices) {

                            // 对用于输入的楼层做处理
                            if (com.quatalio.agentport.customer.fragment.userDefined == listSelected[i].subParam[j].value) {
                                dataCount++
                                val minStr = listSelected[i].subParam[j].text.split(":")[0]
                                val maxStr = listSelected[i].subParam[j].text.split(":")[1]
                                floorArray[0] = minStr
                                floorArray[1] = maxStr

                                // "3:10" becomes "3-10" plus floorUnit, "3:" becomes "3" plus
                                // floorUnit plus "以上", ":10" becomes "10" plus floorUnit plus
                                // "以下", and ":" becomes "无数据".
                                typeName = when {
                                            !StringUtils.isEmpty(minStr) && !StringUtils.isEmpty(maxStr) -> listSelected[i].subParam[j].text.replace(
                                        ":",
                                        "-"
                                    ) + housePriceAdapter.floorUnit
                                    !StringUtils.isEmpty(minStr) -> minStr + housePriceAdapter.floorUnit + "以上"
                                    !StringUtils.isEmpty(maxStr) -> maxStr + housePriceAdapter.floorUnit + "以下"
                                    else -> "无数据"
                                }

                            } else {
                                if (listSelected[i].subParam[j].flag) {
                                    val param = listSelected[i].subParam[j].value

                                    if (param != "-1") {
                                        dataCount++
                                        typeName = listSelected[i].subParam[j].text
                                    }

                                    // A flagged placeholder is appended too, so a group with no
                                    // real choice sends "-1".
                                    builder.append(param).append(",")
                                }
                            }
                        }

                    }

                    if (builder.isNotEmpty()) {
                        // Drops the trailing comma: "2,5," becomes "2,5".
                        mark = builder.substring(0, builder.length - 1)
                        httpParams["Floor"] = mark
                    } else {
                        httpParams["Floor"] = ""
                    }


                } else {

                    val builder = StringBuilder()

                    if (listSelected[i].subParam.isNotEmpty()) {

                        for (j in listSelected[i].subParam.indices) {

                            if (listSelected[i].subParam[j].flag) {
                                val param = listSelected[i].subParam[j].value

                                if (param != "-1") {
                                    dataCount++
                                    typeName = listSelected[i].subParam[j].text
                                }

                                builder.append(param).append(",")
                            }
                        }

                    }

                    if (builder.isNotEmpty()) {
                        mark = builder.substring(0, builder.length - 1)
                        httpParams[listSelected[i].value] = mark
                    } else {
                        httpParams[listSelected[i].value] = ""
                    }

                }

            }


        }


        // dataCount spans all groups, so one choice in each of two groups also produces "多选".
        typeName = if (dataCount > 1) {
            "多选"
        } else {
            typeName
        }

        return typeName
    }

    /**
     * Runs getTitle only when the map is empty; otherwise it returns the map built by the last
     * getTitle call, and the map itself is live.
     */
    fun getHttpParams(): MutableMap<String, String> {
        if (httpParams.isEmpty()) {
            getTitle()
        }
        return httpParams
    }

    /**
     * Returns the live array, which holds "0","0" unless the last getTitle call found a custom
     * floor range.
     */
    fun getHttpParamsFloorRange(): Array<String> {
        return floorArray
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_more_wrap
    }
}


fun newHouseTypeFragmentInstance(): HouseTypeFragment {
    return HouseTypeFragment()
}
