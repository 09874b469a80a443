/*
 * Drives the price and area filter panel for house listings, where the adapter shows preset
 * options plus free min/max inputs and listSelected holds the committed choice. Submit copies the
 * flagged options into listSelected and turns any filled min/max inputs into an extra option whose
 * value is userDefined and whose text is "min-max". resetDataStatus goes the other way: it
 * restores the flags and splits that text back into the inputs. getTitle walks listSelected to
 * build httpParams, fill areaArray and priceArray, and produce the panel title. Where the trade
 * argument is read, 2 selects the sale list, the "万" unit and the SalePrice key, and anything else
 * the rent versions.
 */
package com.quatalio.agentport.house.fragment

import android.os.Bundle
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HousePriceBaseFragment
import com.quatalio.agentport.customer.fragment.userDefined
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.view.DividerDecoration

/**
 * trade travels in the arguments bundle under "trade"; a missing key reads as 0 and so counts as
 * rent.
 */
fun newPriceFragmentInstance( trade: Int): HousePriceFragment {
    val detailFragment = HousePriceFragment()
    val bundle = Bundle()
    bundle.putInt("trade", trade)
    detailFragment.arguments = bundle
    return detailFragment
}


class HousePriceFragment : HousePriceBaseFragment() {
    override fun contentFull(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_house_more_wrap

    /**
     * One group bean per price-list key, holding the chosen options plus, at most, one userDefined
     * range option per range group.
     */
    private val listSelected = ArrayList<BaseOptionBean>()
    private var listBase = ArrayList<BaseOptionBean>()
    /**
     * Holds the uncommitted state: option flags, the four min/max text fields and priceUnit.
     */
    private val housePriceAdapter = BaseMoreAdapter()

    // 面积范围 最小 最大
    private var areaArray = arrayOf("0", "0")

    // 价格范围 最小 最大
    private var priceArray = arrayOf("0", "0")

    // 所有选项 请求参数
    private val httpParams = HashMap<String, String>()

    /**
     * Seeds one default "全部"/"-1" group per key, the same shape that clearAllPriceParams rebuilds.
     */
    init {
        val priceList = if (arguments != null && arguments!!.getInt("trade") == 2) {
            housePriceListS
        } else {
            housePriceListR
        }
        for (i in priceList.indices) {
            val listSub = ArrayList<BaseOptionBean>()
            listSub.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
            val beanBig = BaseOptionBean(listSub, "", priceList[i], false)
            listSelected.add(beanBig)
        }
    }

    override fun resetDataStatus() {
        resetDataStatus(listSelected)
    }

    /**
     * Besides setting each adapter option's flag to whether its value is listed under the same
     * group key, this also takes the userDefined option's text from the MJ group and from the
     * SalePrice or RentPrice group, and puts it back into the min/max fields.
     */
    fun resetDataStatus(list: List<BaseOptionBean>) {
        val listData = HashMap<String, ArrayList<String>>()
        var userDefinedSquare = ""
        var userDefinedPrice = ""
        for (i in list.indices) {
            val listSub = ArrayList<String>()
            for (j in list[i].subParam.indices) {
                listSub.add(list[i].subParam[j].value)
                if (list[i].value == "MJ" && list[i].subParam[j].value == userDefined) {
                    userDefinedSquare = list[i].subParam[j].text
                } else if ((list[i].value == "SalePrice" && list[i].subParam[j].value == userDefined) || list[i].value == "RentPrice" && list[i].subParam[j].value == userDefined) {
                    userDefinedPrice = list[i].subParam[j].text
                }
            }
            listData[list[i].value] = listSub
        }
        // Adapter groups missing from list keep their current flags.
        for (i in housePriceAdapter.data.indices) {
            if (listData.containsKey(housePriceAdapter.data[i].value)) {
                for (j in housePriceAdapter.data[i].subParam.indices) {
                    housePriceAdapter.data[i].subParam[j].flag = listData[housePriceAdapter.data[i].value]?.contains(housePriceAdapter.data[i].subParam[j].value)!!
                }
            }
        }
        // The text has the "min-max" form built on submit, and either side may be empty: "50-120"
        // gives 50 and 120, and "-120" gives "" and 120. Without a userDefined option, both fields
        // are cleared.
        if (!StringUtils.isEmpty(userDefinedSquare)) {
            housePriceAdapter.textMinSquare = userDefinedSquare.split("-")[0]
            housePriceAdapter.textMaxSquare = userDefinedSquare.split("-")[1]
        } else {
            housePriceAdapter.textMinSquare = ""
            housePriceAdapter.textMaxSquare = ""
        }
        if (!StringUtils.isEmpty(userDefinedPrice)) {
            housePriceAdapter.textMinPrice = userDefinedPrice.split("-")[0]
            housePriceAdapter.textMaxPrice = userDefinedPrice.split("-")[1]
        } else {
            housePriceAdapter.textMinPrice = ""
            housePriceAdapter.textMaxPrice = ""
        }
        // Redraws every row so the flags and restored fields appear.
        housePriceAdapter.notifyDataSetChanged()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initChildView()
    }

    override fun initChildView() {
        // The unit is shown in the adapter, stored as parentText on custom price options and
        // appended to the title by getTitle.
        if (arguments != null && arguments!!.getInt("trade") == 2) {
            housePriceAdapter.priceUnit = "万"
        } else {
            housePriceAdapter.priceUnit = "元/月"
        }
        view!!.findViewById<RecyclerView>(R.id.recycleViewMore).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycleViewMore).layoutManager = LinearLayoutManager(lifecycleActivity as Context)
        view!!.findViewById<RecyclerView>(R.id.recycleViewMore).adapter = housePriceAdapter
        view!!.findViewById<RecyclerView>(R.id.recycleViewMore).addItemDecoration(
            DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f))
        )
        // Resets only the adapter: every group goes back to "-1", and because the default list has
        // no userDefined option, all four range fields are emptied too. listSelected changes only
        // on submit.
        view!!.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            val listDefault = ArrayList<BaseOptionBean>()
            for (i in housePriceAdapter.data.indices) {
                val listSub = ArrayList<BaseOptionBean>()
                listSub.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                listDefault.add(
                    BaseOptionBean(
                        listSub,
                        housePriceAdapter.data[i].text,
                        housePriceAdapter.data[i].value,
                        false
                    )
                )
            }
            resetDataStatus(listDefault)
        }
        view!!.findViewById<TextView>(R.id.textSubmit).setOnClickListener {
            // The new selection is built in listNew and committed only at the end, so a failed
            // range check leaves listSelected as it was.
            val listNew = ArrayList<BaseOptionBean>()
            for (i in housePriceAdapter.data.indices) {
                val listSub = ArrayList<BaseOptionBean>()
                for (j in housePriceAdapter.data[i].subParam.indices) {
                    if (housePriceAdapter.data[i].subParam[j].flag) {
                        val option = housePriceAdapter.data[i].subParam[j]
                        // A copy, so later flag changes in the adapter do not reach the committed
                        // beans; parentText and parentValue are carried over by hand.
                        val optionCopy = BaseOptionBean(ArrayList(option.subParam), option.text, option.value, option.flag)
                        optionCopy.parentText = option.parentText
                        optionCopy.parentValue = option.parentValue
                        listSub.add(optionCopy)
                    }
                }
                // A custom area range is added only when at least one side is filled.
                if (housePriceAdapter.data[i].value == "MJ") {
                    if (!StringUtils.isEmpty(housePriceAdapter.textMinSquare) || !StringUtils.isEmpty(
                            housePriceAdapter.textMaxSquare
                        )
                    ) {
                        // When both sides are filled and min > max, the fields are swapped in the
                        // adapter itself. Example: min 120 and max 50 become 50 and 120.
                        if (!StringUtils.isEmpty(housePriceAdapter.textMinSquare) && !StringUtils.isEmpty(
                                housePriceAdapter.textMaxSquare
                            )
                        ) {
                            val min: Double = AndUtils.getDouble(housePriceAdapter.textMinSquare)
                            val max: Double = AndUtils.getDouble(housePriceAdapter.textMaxSquare)
                            if (min > max) {
                                val textMin = housePriceAdapter.textMinSquare
                                housePriceAdapter.textMinSquare = housePriceAdapter.textMaxSquare
                                housePriceAdapter.textMaxSquare = textMin
                            }
                        }
                        // Each filled side must lie within 0.01 to 999999.99, or a toast appears
                        // and the click returns without dismissing; min 0 is rejected, for
                        // example. Any swap above is already written to the adapter by then.
                        if (!StringUtils.isEmpty(housePriceAdapter.textMinSquare)) {
                            if (AndUtils.getDouble(housePriceAdapter.textMinSquare) < 0.01) {
                                ToastUtils.showShort("面积输入限制0.01-999999.99")
                                return@setOnClickListener
                            } else if (AndUtils.getDouble(housePriceAdapter.textMinSquare) > 999999.99) {
                                ToastUtils.showShort("面积输入限制0.01-999999.99")
                                return@setOnClickListener
                            }
                        }
                        if (!StringUtils.isEmpty(housePriceAdapter.textMaxSquare)) {
                            if (AndUtils.getDouble(housePriceAdapter.textMaxSquare) < 0.01) {
                                ToastUtils.showShort("面积输入限制0.01-999999.99")
                                return@setOnClickListener
                            } else if (AndUtils.getDouble(housePriceAdapter.textMaxSquare) > 999999.99) {
                                ToastUtils.showShort("面积输入限制0.01-999999.99")
                                return@setOnClickListener
                            }
                        }
                        // Empty sides stay empty in the text: only min 80 gives "80-", which
                        // getTitle shows as 80 plus the area unit and 以上.
                        val userDefinedBean = BaseOptionBean(
                            ArrayList(),
                            "${housePriceAdapter.textMinSquare}-${housePriceAdapter.textMaxSquare}",
                            userDefined,
                            true
                        )
                        userDefinedBean.parentText = houseAreaUnit
                        // parentValue ties the option to its group so clearPriceParams can find
                        // it.
                        userDefinedBean.parentValue = housePriceAdapter.data[i].value
                        listSub.add(userDefinedBean)
                    }
                } else if (housePriceAdapter.data[i].value == "SalePrice" || housePriceAdapter.data[i].value == "RentPrice") {
                    if (!StringUtils.isEmpty(housePriceAdapter.textMinPrice) || !StringUtils.isEmpty(
                            housePriceAdapter.textMaxPrice
                        )
                    ) {
                        if (!StringUtils.isEmpty(housePriceAdapter.textMinPrice) && !StringUtils.isEmpty(
                                housePriceAdapter.textMaxPrice
                            )
                        ) {
                            val min: Double = AndUtils.getDouble(housePriceAdapter.textMinPrice)
                            val max: Double = AndUtils.getDouble(housePriceAdapter.textMaxPrice)
                            if (min > max) {
                                val textMin = housePriceAdapter.textMinPrice
                                housePriceAdapter.textMinPrice = housePriceAdapter.textMaxPrice
                                housePriceAdapter.textMaxPrice = textMin
                            }
                        }
                        // Built the same way as the area option, but with priceUnit as parentText.
                        val userDefinedBean = BaseOptionBean(
                            ArrayList(),
                            "${housePriceAdapter.textMinPrice}-${housePriceAdapter.textMaxPrice}",
                            userDefined,
                            true
                        )
                        userDefinedBean.parentText = housePriceAdapter.priceUnit
                        userDefinedBean.parentValue = housePriceAdapter.data[i].value
                        listSub.add(userDefinedBean)
                    }
                }
                // Every adapter group is kept even with nothing flagged, and the group bean gets
                // true as its last argument.
                listNew.add(
                    BaseOptionBean(
                        listSub,
                        housePriceAdapter.data[i].text,
                        housePriceAdapter.data[i].value,
                        true
                    )
                )
            }
            // Replaced in place, so callers holding the list from getPriceAllParams see the new
            // content.
            listSelected.clear()
            listSelected.addAll(listNew)
            dismissFragment(true)
        }
    }

    /**
     * setData clears and refills listBase, so the same list object is handed to setNewData on
     * every call.
     */
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        housePriceAdapter.setNewData(listBase)
    }

    // 获取所有选中参数
    fun getPriceAllParams(): List<BaseOptionBean> {
        // Returns the live list, not a copy.
        return listSelected
    }

    // 获取该窗口所有请求参数
    fun getHttpParams(): Map<String, String> {
        // Once non-empty, the map is returned as is, so it reflects the last getTitle call rather
        // than the current listSelected.
        if (httpParams.isEmpty()) {
            getTitle()
        }
        return httpParams
    }

    // 获取面积范围 最小 最大
    fun getAreaArray(): Array<String> {
        // All four getters return the same arrays that getTitle writes in place, not copies. Each
        // side is "0" until getTitle has processed that group, and a side left empty in a custom
        // range comes back as an empty string.
        return areaArray
    }

    // 获取价格范围 最小 最大
    fun getPriceArray(): Array<String> {
        return priceArray
    }

    // 获取面积范围 最小 最大 -> 接口使用
    fun getHttpParamsAreaRange(): Array<String> {
        return areaArray
    }

    // 获取价格范围 最小 最大 -> 接口使用
    fun getHttpParamsPriceRange(): Array<String> {
        return priceArray
    }

    // 清除单个参数
    fun clearPriceParams(baseOptionBean: BaseOptionBean) {
        // The group is matched by parentValue, the option by value. Example: MJ holding [option 2,
        // userDefined "50-120"] minus the userDefined option leaves [option 2]. A group with
        // exactly one option is reset to the default, whichever option was passed.
        for (i in listSelected.indices) {
            if (listSelected[i].value == baseOptionBean.parentValue) {
                if (listSelected[i].subParam.size == 1) {
                    val listSub = ArrayList<BaseOptionBean>()
                    listSub.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                    listSelected[i] = BaseOptionBean(listSub, "", listSelected[i].value, false)
                } else {
                    val it = listSelected[i].subParam.iterator()
                    while (it.hasNext()) {
                        val subParam = it.next()
                        if (subParam.value == baseOptionBean.value) {
                            it.remove()
                            break
                        }
                    }
                }
                break
            }
        }
        dismissFragment(true)
    }

    // 清除所有选中参数
    fun clearAllPriceParams(refresh: Boolean) {
        // Unlike init, this picks the key list from the trade argument, then closes with the given
        // refresh flag.
        listSelected.clear()
        val priceList = if (arguments != null && arguments!!.getInt("trade") == 2) {
            housePriceListS
        } else {
            housePriceListR
        }
        for (i in priceList.indices) {
            val listSub = ArrayList<BaseOptionBean>()
            listSub.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
            listSelected.add(BaseOptionBean(listSub, "", priceList[i], false))
        }
        dismissFragment(refresh)
    }

    /**
     * Only CountF, SalePrice/RentPrice and MJ groups produce parameters; any other key is skipped.
     * isMultiple counts real selections across all groups and text keeps the last one seen, so two
     * choices anywhere give "多选".
     */
    override fun getTitle(): String {
        var isMultiple = 0
        var text = titleList[position]
        httpParams.clear()
        if (listSelected.size > 0) {
            for (i in listSelected.indices) {
                when (listSelected[i].value) {
                    "CountF" -> {
                        // CountF adds up the integer values of the flagged options instead of
                        // joining them, and the default "-1" is added as well: flagged 1 and 2
                        // give "3", while only "-1" gives "-1". With nothing flagged, "0" is sent.
                        var count = 0
                        if (listSelected[i].subParam.size > 0) {
                            for (j in listSelected[i].subParam.indices) {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") {
                                        text = listSelected[i].subParam[j].text
                                        isMultiple++
                                    }
                                    count += listSelected[i].subParam[j].value.toInt()
                                }
                            }
                        }
                        httpParams["CountF"] = count.toString()
                    }
                    "SalePrice", "RentPrice" -> {
                        // Reset first, so a group without a custom range reports "0" and "0".
                        priceArray[0] = "0"
                        priceArray[1] = "0"
                        val sb = StringBuilder()
                        if (listSelected[i].subParam.size > 0) {
                            for (j in listSelected[i].subParam.indices) {
                                // The userDefined option is handled whether or not it is flagged.
                                // It counts as one selection, never goes into sb, and sends its
                                // range only through priceArray.
                                if (listSelected[i].subParam[j].value == userDefined) {
                                    isMultiple++
                                    val min = listSelected[i].subParam[j].text.split("-")[0]
                                    val max = listSelected[i].subParam[j].text.split("-")[1]
                                    // With unit 万: "100-300" gives "100-300万", "100-" gives
                                    // "100万以上", "-300" gives "300万以下", and "-" gives "无数据".
                                    text = if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)) {
                                        listSelected[i].subParam[j].text + housePriceAdapter.priceUnit
                                    } else if (!StringUtils.isEmpty(min)) {
                                        min + housePriceAdapter.priceUnit + "以上"
                                    } else if (!StringUtils.isEmpty(max)) {
                                        max + housePriceAdapter.priceUnit + "以下"
                                    } else {
                                        "无数据"
                                    }
                                    priceArray[0] = min
                                    priceArray[1] = max
                                } else {
                                    if (listSelected[i].subParam[j].flag) {
                                        if (listSelected[i].subParam[j].value != "-1") {
                                            text = listSelected[i].subParam[j].text
                                            isMultiple++
                                        }
                                        sb.append(listSelected[i].subParam[j].value).append(",")
                                    }
                                }
                            }
                        }
                        // The key comes from trade rather than from the group's own value; when
                        // nothing is flagged, the value is "0".
                        if (arguments != null && arguments!!.getInt("trade") == 2) {
                            if (sb.isNotEmpty()) {
                                httpParams["SalePrice"] = sb.substring(0, sb.length - 1)
                            } else {
                                httpParams["SalePrice"] = "0"
                            }
                        } else {
                            if (sb.isNotEmpty()) {
                                httpParams["RentPrice"] = sb.substring(0, sb.length - 1)
                            } else {
                                httpParams["RentPrice"] = "0"
                            }
                        }
                    }
                    "MJ" -> {
                        // Same handling as the price branch, using houseAreaUnit and areaArray.
                        areaArray[0] = "0"
                        areaArray[1] = "0"
                        val sb = StringBuilder()
                        if (listSelected[i].subParam.size > 0) {
                            for (j in listSelected[i].subParam.indices) {
                                if (listSelected[i].subParam[j].value == userDefined) {
                                    isMultiple++
                                    val min = listSelected[i].subParam[j].text.split("-")[0]
                                    val max = listSelected[i].subParam[j].text.split("-")[1]
                                    text = if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)) {
                                        listSelected[i].subParam[j].text + houseAreaUnit
                                    } else if (!StringUtils.isEmpty(min)) {
                                        min + houseAreaUnit + "以上"
                                    } else if (!StringUtils.isEmpty(max)) {
                                        max + houseAreaUnit + "以下"
                                    } else {
                                        "无数据"
                                    }
                                    areaArray[0] = min
                                    areaArray[1] = max
                                } else {
                                    if (listSelected[i].subParam[j].flag) {
                                        if (listSelected[i].subParam[j].value != "-1") {
                                            text = listSelected[i].subParam[j].text
                                            isMultiple++
                                        }
                                        sb.append(listSelected[i].subParam[j].value).append(",")
                                    }
                                }
                            }
                        }
                        // Here an empty selection sends an empty string, where the price branch
                        // sends "0".
                        if (sb.isNotEmpty()) {
                            httpParams["MJ"] = sb.substring(0, sb.length - 1)
                        } else {
                            httpParams["MJ"] = ""
                        }
                    }
                }
            }
        }
        // A single selection shows its own text; with none, text is still titleList[position].
        return if (isMultiple > 1) "多选" else text
    }

}
